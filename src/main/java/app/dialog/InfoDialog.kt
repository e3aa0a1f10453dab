package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.InfoDialogBinding
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication

/**
 * Generic info dialog
 * Note: This dialog handles a single click only, which dismisses it and notifies the listener
 */
class InfoDialog : BaseDialogFragment() {
    interface ClickListener {
        fun onClick()
    }

    private lateinit var binding: InfoDialogBinding

    var listener: ClickListener? = null

    private fun onDismissClick(view: View) {
        // The state-loss variant still dismisses if the click arrives after state was saved. The
        // listener is notified after dismissal.
        dismissAllowingStateLoss()
        listener?.onClick()
    }

    /**
     * Creates the dialog Layout
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InfoDialogBinding.inflate(inflater, container, false)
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
        // OK is the only control wired, and it both dismisses and notifies the listener.
        binding.btnOk.setOnClickListener { view -> onDismissClick(view) }
    }
}
