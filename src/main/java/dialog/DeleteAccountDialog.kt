package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DialogDeleteAccountBinding
import com.mingle.SwedishCupid.R

/**
 * Asks the user to confirm deleting the account. Delete closes the dialog and runs the listener,
 * which does the deletion; cancel only closes it.
 */
class DeleteAccountDialog : DialogFragment() {

    private var onDeleteClickListener: (() -> Unit)? = null

    fun setOnDeleteClickListener(listener: () -> Unit) {
        onDeleteClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: DialogDeleteAccountBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_delete_account, null, false)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnDelete.setOnClickListener {
            dismiss()
            onDeleteClickListener?.invoke()
        }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DeleteAccountDialog = DeleteAccountDialog()
    }
}
