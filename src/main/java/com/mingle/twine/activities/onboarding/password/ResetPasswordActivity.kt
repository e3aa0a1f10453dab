/*
 * Shows the password-reset screen and chooses between a reset form and a fallback screen based on
 * the current user. initViews inflates the layout, then navigateByUser picks the fragment. The
 * reset fragment receives the token that launched the activity, copied from the intent extra into
 * its arguments.
 */
package com.mingle.twine.activities.onboarding.password

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import data.UserManager
import app.databinding.ActivityResetPasswordBinding
import password.ResetFallbackFragment
import password.ResetPasswordFragment

class ResetPasswordActivity : TwineBaseActivity() {

  private lateinit var binding: ActivityResetPasswordBinding

  private fun createArgs(): Bundle {
    val args = Bundle()
    // Passes the token extra through under the same key; if the intent has no such extra, a null
    // string is stored.
    args.putString(ARG_TOKEN, intent.getStringExtra(ARG_TOKEN))
    return args
  }

  /**
   * With no signed-in user, the reset form is shown directly; a signed-in user sees it only when
   * isCanLogout is true, and otherwise gets the fallback fragment.
   */
  private fun navigateByUser() {
    val user = UserManager.getCurrentUser()
    if (user != null) {
      if (user.isCanLogout) {
        showPasswordFragment()
      } else {
        showFallbackFragment()
      }
    } else {
      showPasswordFragment()
    }
  }

  fun showPasswordFragment() {
    val tag = "javaClass"
    val resetFragment = supportFragmentManager.findFragmentByTag(tag) as? ResetPasswordFragment
    // A new fragment with token arguments is added only when none is found; an existing one is
    // shown again and keeps the arguments it was created with.
    if (resetFragment == null) {
      supportFragmentManager.beginTransaction()
          .add(R.id.container, ResetPasswordFragment().apply { arguments = createArgs() }, tag)
          .commit()
    } else {
      supportFragmentManager.beginTransaction()
          .show(resetFragment)
          .commit()
    }
  }

  fun showFallbackFragment() {
    val tag = "javaClass"
    val fallbackFragment = supportFragmentManager.findFragmentByTag(tag) as? ResetFallbackFragment
    if (fallbackFragment == null) {
      supportFragmentManager.beginTransaction()
          .add(R.id.container, ResetFallbackFragment(), tag)
          .commit()
    } else {
      supportFragmentManager.beginTransaction()
          .show(fallbackFragment)
          .commit()
    }
  }

  override fun initViews(savedInstanceState: Bundle?) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
    navigateByUser()
  }

  companion object {
    const val ARG_TOKEN = "token"
  }
}
