/*
 * The second sign-up step. It validates the name and birth year and passes them with a gender to
 * the activity-scoped LoginViewModel. The model already holds the email and password from the
 * first step. The progress, error and signed-in reactions are those of LoginFragment.observe.
 */
package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentNameAgeSelectionBinding
import com.mingle.SwedishCupid.R
import java.util.Calendar
import viewmodel.LoginViewModel

/**
 * The last sign-up step: name, gender and year of birth. It creates the account with the email and
 * password of the first step; the new user is signed in and the main screen opens.
 */
class NameAgeSelectionFragment : Fragment() {

    private lateinit var binding: FragmentNameAgeSelectionBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_name_age_selection, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity scope gives the same model that SignUpInfoFragment filled with email and
        // password.
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        LoginFragment.observe(this, viewModel)
        binding.btnSignUp.setOnClickListener { signUp() }
    }

    private fun signUp() {
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        // An empty or non-numeric year becomes 0, which gives an age far above MAX_AGE, so the
        // field is marked.
        val year = binding.etYearOfBirth.text?.toString()?.toIntOrNull() ?: 0
        // A plain year difference that ignores the birthday: a birth year 18 below the current one
        // gives 18 and is accepted.
        val age = Calendar.getInstance().get(Calendar.YEAR) - year
        binding.textLayoutName.error =
            if (name.isNotEmpty()) null else getString(R.string.fragment_name_age_selection_name_empty)
        // Both limits are inclusive: 18 and 99 pass, while 17 and 100 fail.
        binding.textLayoutYearOfBirth.error = if (age in MIN_AGE..MAX_AGE) null
            else getString(R.string.tw_setting_invalid_user_age, MIN_AGE, MAX_AGE)
        if (binding.textLayoutName.error == null && binding.textLayoutYearOfBirth.error == null) {
            // Any checked button other than rbMan, or none at all, gives "female".
            val gender = if (binding.rgGender.checkedRadioButtonId == R.id.rbMan) "male" else "female"
            viewModel.signUp(name, gender, year)
        }
    }

    companion object {
        private const val MIN_AGE = 18
        private const val MAX_AGE = 99
    }
}
