/*
 * Checks the typed email locally and, only when it passes, asks the activity-scoped LoginViewModel
 * to send the reset mail. The view model's resetEmailSent value then opens the confirmation
 * dialog. Because the view model lives in the activity's store, it is the same instance that
 * LoginFragment.observe is attached to.
 */
package password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ForgotEmailSentDialogBinding
import app.databinding.FragmentForgotPasswordBinding
import app.support.CacheFileHelper
import login.LoginFragment
import com.mingle.SwedishCupid.R
import viewmodel.LoginViewModel

/**
 * Asks the server to mail a reset link to the email entered. Once it is sent, a dialog says so
 * and closing it closes the screen.
 */
class ForgotPasswordFragment : Fragment() {

    private lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taken from the activity's store, so this instance and its resetEmailSent value outlive
        // this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        LoginFragment.observe(this, viewModel)
        // Only true opens the dialog, and null or false is ignored. LiveData hands its last value
        // to a new observer, so a recreated view shows the dialog again while the value is still
        // true.
        viewModel.resetEmailSent.observe(viewLifecycleOwner) { if (it == true) showEmailSent() }
        binding.btnSend.setOnClickListener {
            // A null text becomes an empty string, which fails validation. Surrounding spaces are
            // trimmed before both the check and the request.
            val email = binding.etEmail.text?.toString()?.trim().orEmpty()
            if (CacheFileHelper.isValidEmail(email)) {
                // Clears an error left by an earlier failed attempt.
                binding.textLayoutEmail.error = null
                viewModel.forgotPassword(email)
            } else {
                binding.textLayoutEmail.error = getString(R.string.tw_setting_invalid_email)
            }
        }
    }

    private fun showEmailSent() {
        val dialogBinding: ForgotEmailSentDialogBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.forgot_email_sent_dialog, null, false)
        // The dialog is not cancelable, so OK is the only way out, and it finishes the whole
        // activity rather than just this fragment.
        AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.tw_ok) { _, _ -> requireActivity().finish() }
            .setCancelable(false)
            .show()
    }
}
