package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ConfirmDialogBinding
import app.support.DebouncedClickListener
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication

/**
 * Generic confirmation dialog with transparent background
 */
class ConfirmDialog4 : BaseDialogFragment() {
    companion object {

        /**
         * Create a new instance of the confirm dialog
         */
        @JvmStatic
        fun newInstance(): ConfirmDialog4 {
            val dialog = ConfirmDialog4()
            dialog.isCancelable = true // Allow back key / outside touch to dismiss
            return dialog
        }
    }

    /**
     * Listener contract for button click events
     */
    interface ConfirmListener {

        fun onConfirm()
    }

    private lateinit var binding: ConfirmDialogBinding

    var listener: ConfirmListener? = null

    /**
     * Debounced so a quick double tap cannot confirm twice.
     */
    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            // Cancel only dismisses. The listener is not notified.
            if (view === binding.btnCancel) {
                dismiss()
            } else if (view === binding.btnConfirm) {
                // The listener runs before dismiss, while the dialog is still attached.
                listener?.onConfirm()
                dismiss()
            }
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmDialogBinding.inflate(inflater, container, false)
        // A transparent window lets the layout's own background define the visible shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }
    /**
     * Creates the dialog with the medium dialog style
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the application context when no activity is attached.
        return activity?.let {
            Dialog(it, R.style.MediumDialogFragmentStyle)
        } ?: Dialog(TwineApplication.getInstance())
    }

    /**
     * Assign views and perform listeners related tasks
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply click listeners
        binding.btnConfirm.setOnClickListener(clickListener)
        binding.btnCancel.setOnClickListener(clickListener)
    }
}
