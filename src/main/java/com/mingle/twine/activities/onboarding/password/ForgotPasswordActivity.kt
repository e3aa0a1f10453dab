/*
 * Hosts the forgot-password flow by placing one ForgotPasswordFragment in the container view;
 * initViews must set the content view first so that R.id.container exists when showFragment runs.
 */
package com.mingle.twine.activities.onboarding.password

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import app.databinding.ActivityForgotPasswordBinding
import password.ForgotPasswordFragment

class ForgotPasswordActivity : TwineBaseActivity() {

  private lateinit var binding: ActivityForgotPasswordBinding

  private fun showFragment() {
    val tag = "javaClass"
    // Reuses a fragment already registered under the tag instead of stacking a second copy; the
    // safe cast yields null for any other fragment type.
    val forgotFragment = supportFragmentManager.findFragmentByTag(tag) as? ForgotPasswordFragment
    if (forgotFragment == null) {
      supportFragmentManager.beginTransaction()
          .add(R.id.container, ForgotPasswordFragment(), tag)
          .commit()
    } else {
      supportFragmentManager.beginTransaction()
          .show(forgotFragment)
          .commit()
    }
  }

  override fun initViews(savedInstanceState: Bundle?) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
    showFragment()
  }
}
