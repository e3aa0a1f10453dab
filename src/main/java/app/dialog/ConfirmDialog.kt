/*
 * Shows a yes/no confirmation dialog that calls `ConfirmListener.onConfirm` only when the confirm
 * button is pressed. Either button then dismisses it. Clicks go through a debounced listener. The
 * listener is set with `setListener` after `createInstance`, and it is not stored in the
 * arguments.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentConfirmBinding
import app.support.DebouncedClickListener
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication

class ConfirmDialog: BaseDialogFragment() {

    private var listener: ConfirmListener? = null
    private lateinit var binding: FragmentConfirmBinding

    /**
     * Both buttons share this one debounced handler and tell each other apart by comparing the
     * view.
     */
    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            if (v == binding.btnCancel) {
                dismiss()
            } else if (v == binding.btnConfirm) {
                // The listener is called before dismissing, while the fragment still holds it.
                getListener()?.onConfirm()
                dismiss()
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConfirmBinding.inflate(inflater, container, false)
        // A transparent window background lets only the layout's own drawing show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        // Uses the activity with the medium dialog style when one is attached. Otherwise it uses a
        // plain dialog on the application instance.
        return if (activity != null) {
            Dialog(activity, R.style.MediumDialogFragmentStyle)

        } else {
            Dialog(TwineApplication.getInstance())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener(clickListener)
        binding.btnCancel.setOnClickListener(clickListener)
    }

    fun setListener(listener: ConfirmListener?) { this.listener = listener }
    fun getListener(): ConfirmListener? { return this.listener }

    companion object {
        @JvmStatic
        fun createInstance() = ConfirmDialog().apply {
            // Unlike the answer dialog, this one may be closed by back or an outside tap without
            // notifying the listener.
            setCancelable(true)
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
