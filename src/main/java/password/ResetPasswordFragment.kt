/*
 * Checks the two password fields locally. When both checks pass, it hands the token from the
 * fragment arguments and the new password to the activity-scoped LoginViewModel.
 * LoginFragment.observe is attached to this fragment and the same view model before the save
 * button is wired.
 */
package password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentSetPasswordBinding
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.onboarding.password.ResetPasswordActivity
import login.LoginFragment
import viewmodel.LoginViewModel

/**
 * Sets a new password with the reset token of the link (argument ResetPasswordActivity.ARG_TOKEN).
 * The server signs the user in with it, and the main screen opens.
 */
class ResetPasswordFragment : Fragment() {

    private lateinit var binding: FragmentSetPasswordBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        LoginFragment.observe(this, viewModel)
        binding.btnSave.setOnClickListener {
            // The password is not trimmed, so spaces count toward the length and must match in the
            // confirmation.
            val password = binding.etPassword.text?.toString().orEmpty()
            val confirm = binding.etConfirmPassword.text?.toString().orEmpty()
            // Both checks run on every tap, so both errors can show at once, and each error is
            // cleared when its check passes. For example, "abc" and "abd" fail both checks: 3 is
            // below MIN_PASSWORD_LENGTH, and the strings differ.
            binding.textLayoutPassword.error =
                if (password.length >= MIN_PASSWORD_LENGTH) null else getString(R.string.fragment_set_password_too_short)
            binding.textLayoutConfirmPassword.error =
                if (password == confirm) null else getString(R.string.fragment_set_password_mismatch)
            // The errors set just above serve as the result of the checks, so the request goes out
            // only when both were cleared.
            if (binding.textLayoutPassword.error == null && binding.textLayoutConfirmPassword.error == null) {
                // With no arguments or no token, null is passed on as is.
                viewModel.resetPassword(arguments?.getString(ResetPasswordActivity.ARG_TOKEN), password)
            }
        }
    }

    companion object {
        /**
         * The minimum is inclusive: 6 characters pass and 5 fail.
         */
        const val MIN_PASSWORD_LENGTH = 6
    }
}
