/*
 * Shows a dialog that cannot be cancelled and offers to open PowerAccountActivity. Only the power
 * account button starts that activity, passing "filter". Each of the three buttons closes the
 * dialog, and back presses or outside taps do not.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PowerAccountBinding
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.poweraccount.PowerAccountActivity

class PowerAccountDialog : BaseDialogFragment(), View.OnClickListener {
    /** [ViewDataBinding] instance to this [Fragment]  */
    lateinit var binding: PowerAccountBinding
    /**
     * The three buttons share this fragment as their click listener, and onClick tells them apart
     * by identity.
     */
    override fun onCreateDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PowerAccountBinding.inflate(inflater, container, false)
        binding.cancelButton.setOnClickListener(this)
        binding.powerAccountButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(v: View) {
        if (v === binding.cancelButton) {
            dismiss()
        } else if (v === binding.powerAccountButton) {
            // Starts the activity only while the fragment is attached and added, so a late click
            // does not launch from a detached fragment.
            if (activity != null && isAdded) {
                startActivity(PowerAccountActivity.createIntent(activity, "filter"))
            }
            // Runs whether or not the activity was started.
            dismiss()
        } else if (v === binding.closeButton) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.MediumDialogFragmentStyle)
        // With these flags, one of the three buttons is the only way to close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(): PowerAccountDialog {
            return PowerAccountDialog()
        }
    }
}
