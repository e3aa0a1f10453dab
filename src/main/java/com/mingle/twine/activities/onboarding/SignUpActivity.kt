package com.mingle.twine.activities.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ActivitySignUpBinding
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import login.SignUpInfoFragment

/**
 * Sign-up, in two steps: email and password (SignUpInfoFragment), then name, gender and year of
 * birth (NameAgeSelectionFragment), which creates the account.
 */
class SignUpActivity : TwineBaseActivity() {

    private lateinit var binding: ActivitySignUpBinding

    override fun initViews(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, SignUpInfoFragment())
                .commit()
        }
    }
}
