/*
 * The first sign-up step. It checks the email, the password length and the confirmation, and marks
 * every failing field at once. When all pass, it stores email and password in the activity-scoped
 * LoginViewModel and pushes the name and age step onto the back stack.
 */
package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.SignUpBinding
import app.support.CacheFileHelper
import com.mingle.SwedishCupid.R
import password.ResetPasswordFragment
import viewmodel.LoginViewModel

/**
 * The first sign-up step: email, password and its confirmation. Valid ones are kept in the
 * activity's LoginViewModel and the name and age step follows.
 */
class SignUpInfoFragment : Fragment() {

    private lateinit var binding: SignUpBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_info, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Activity-scoped, so the next step reads the same model.
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // Back here closes the whole sign-up activity, not just this step.
        binding.layoutBack.setOnClickListener { requireActivity().finish() }
        binding.btnSave.setOnClickListener { next() }
    }

    private fun next() {
        val email = binding.etEmail.text?.toString()?.trim().orEmpty()
        // Unlike the email, the password is not trimmed, so spaces count toward its length and the
        // match.
        val password = binding.etPassword.text?.toString().orEmpty()
        val confirm = binding.etConfirmPassword.text?.toString().orEmpty()
        val emailValid = CacheFileHelper.isValidEmail(email)
        // The icon and the field error both follow email validity.
        binding.ivError.visibility = if (emailValid) View.GONE else View.VISIBLE
        binding.textLayoutEmail.error = if (emailValid) null else getString(R.string.tw_setting_invalid_email)
        // The minimum length is the one ResetPasswordFragment uses.
        binding.textLayoutPassword.error = if (password.length >= ResetPasswordFragment.MIN_PASSWORD_LENGTH) null
            else getString(R.string.fragment_set_password_too_short)
        // Checked even when the password is too short, so both errors can show together.
        binding.textLayoutConfirmPassword.error =
            if (password == confirm) null else getString(R.string.fragment_set_password_mismatch)
        if (emailValid && binding.textLayoutPassword.error == null && binding.textLayoutConfirmPassword.error == null) {
            // Stored before the step changes, so the next step's signUp can use them.
            viewModel.signUpEmail = email
            viewModel.signUpPassword = password
            // The back-stack entry lets back return to this filled-in form.
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, NameAgeSelectionFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
