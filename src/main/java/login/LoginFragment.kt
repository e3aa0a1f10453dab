package login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentLoginBinding
import app.injection.ActivitiesComponent
import app.support.CacheFileHelper
import app.support.DialogNavigator
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.MainActivity
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.activities.onboarding.LoginActivity
import com.mingle.twine.activities.onboarding.SignUpActivity
import com.mingle.twine.activities.onboarding.password.ForgotPasswordActivity
import modules.EditProfileInjector
import viewmodel.LoginViewModel

/**
 * The sign-in form: email and password. An empty or malformed email and an empty password are
 * marked on their fields; a refused sign-in shows the server's message. Once signed in, the main
 * screen replaces every screen before it.
 */
class LoginFragment : Fragment() {

    private lateinit var binding: FragmentLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as LoginActivity
        // The injection gives the activity its view-model store; the fragment shares its model.
        ActivitiesComponent.builder().appComponent(TwineApplication.getInstance().appComponent).build()
            .injector(EditProfileInjector(this)).injectLoginActivity(activity)
        viewModel = activity.viewModelProvider.get(LoginViewModel::class.java)

        observe(this, viewModel)
        binding.btnLogin.setOnClickListener { login() }
        binding.tvForgotPassword.setOnClickListener {
            startActivity(Intent(activity, ForgotPasswordActivity::class.java))
        }
        binding.tvSignUp.setOnClickListener {
            startActivity(Intent(activity, SignUpActivity::class.java))
        }
    }

    private fun login() {
        val email = binding.etEmail.text?.toString()?.trim().orEmpty()
        val password = binding.etPassword.text?.toString().orEmpty()
        binding.textLayoutEmail.error =
            if (CacheFileHelper.isValidEmail(email)) null else getString(R.string.tw_setting_invalid_email)
        binding.textLayoutPassword.error =
            if (password.isNotEmpty()) null else getString(R.string.fragment_login_password_empty)
        if (binding.textLayoutEmail.error == null && binding.textLayoutPassword.error == null) {
            viewModel.login(email, password)
        }
    }

    companion object {
        /**
         * What every sign-in screen shows while its call runs, on a refusal and once the user is
         * signed in (the main screen, on a new task).
         */
        @JvmStatic
        fun observe(fragment: Fragment, viewModel: LoginViewModel) {
            val activity = fragment.requireActivity() as TwineBaseActivity
            viewModel.loading.observe(fragment.viewLifecycleOwner) {
                if (it == true) activity.showProgress(false) else activity.hideProgress()
            }
            viewModel.error.observe(fragment.viewLifecycleOwner) { message ->
                if (message != null) DialogNavigator.showOkDialog(activity, message, null)
            }
            viewModel.signedInUser.observe(fragment.viewLifecycleOwner) { user ->
                if (user != null) openMainScreen(activity)
            }
        }

        @JvmStatic
        fun openMainScreen(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }
}
