/*
 * Hosts the login flow by keeping a single LoginFragment in the container under the tag
 * "javaClass".
 */
package com.mingle.twine.activities.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.SwedishCupid.R
import app.databinding.ActivityLoginBinding
import login.LoginFragment

class LoginActivity : TwineBaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    /** Set by LoginActivityInjector (activity-level store); LoginFragment gets LoginViewModel from it. */
    lateinit var viewModelProvider: ViewModelProvider

    private fun showLoginFragment() {
        // After recreation the fragment manager has already restored the fragment, so it is found
        // by tag and shown again; otherwise a new one is added under that tag, and no second copy
        // is created.
        val loginFragment = supportFragmentManager.findFragmentByTag("javaClass") as? LoginFragment

        if (loginFragment == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, LoginFragment(), "javaClass")
                    .commit()
        } else {
            supportFragmentManager.beginTransaction()
                    .show(loginFragment)
                    .commit()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        showLoginFragment()
    }
}
