/*
 * Guides the user through photo verification and can first require agreement to a code of conduct.
 * newIntent records the launching screen as a serializable VerifySource extra and logs the
 * display. That source hides the up button for scammer-login entries and is passed to the view
 * model. The view model's verification result sets the title and decides whether the conduct panel
 * replaces the main content. The agree button, through a debounced listener, swaps the panels
 * back, while VerifyInfoFragment fills the content area.
 */
package com.mingle.twine.activities.verifyaccount

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.activities.settings.CodeOfConductActivity
import com.mingle.twine.models.response.VerificationResult
import app.databinding.ActivityVerifyPhotoBinding
import span.TypefaceSpan
import app.support.DebouncedClickListener2
import tasks.AbstractTask
import verification.VerifyInfoFragment
import viewmodel.VerifyPhotoViewModel

class VerifyPhotoActivity : TwineBaseActivity() {
  /**
   * Each constant carries the string value passed to analytics and to the view model; the enum
   * constant itself is what goes into the intent extra.
   */
  enum class VerifySource(val value: String) {
    ME("me"),
    CONVERSATION("conversation"),
    SCAMMER_LOGIN("scammer_login")
  }

  companion object {
    private const val EXTRA_SOURCE = "from_screen"

    @JvmStatic
    fun newIntent(context: Context, fromScreen: VerifySource?): Intent {
      // Logging happens when the intent is built, not when the activity opens, and a null source
      // logs a null value.
      Analytics.logVerifyPhotoShown(fromScreen?.value)
      return Intent(context, VerifyPhotoActivity::class.java).apply {
        putExtra(EXTRA_SOURCE, fromScreen)
      }
    }
  }

  private lateinit var binding: ActivityVerifyPhotoBinding
  private lateinit var viewModel: VerifyPhotoViewModel
  private var homeMenuItem: MenuItem? = null

  private fun updateVerificationState(result: VerificationResult?) {
    // Having no result yet, or a rejected one, counts as needing the conduct step. For example, a
    // pending result with conduct required still takes the else branch and keeps the normal
    // content visible.
    val shouldHide = result == null || result.isRejected()
    if (viewModel.shouldShowCodeOfConduct() && shouldHide) {
      binding.contentContainer.visibility = View.GONE
      binding.actionContainer.visibility = View.GONE

      binding.codeOfConductLayout.conductContainer.visibility = View.VISIBLE
      val conductText = getString(R.string.code_of_conduct)
      // Every span covers the whole string, from 0 to its length, so the entire text is
      // underlined, bold, clickable and tinted.
      val conductSpan = SpannableStringBuilder(conductText)
      val spanLength = conductSpan.length
      conductSpan.setSpan(UnderlineSpan(), 0, spanLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
      conductSpan.setSpan(TypefaceSpan(Typeface.DEFAULT_BOLD), 0, spanLength,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE)
      conductSpan.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
          runInterstitialOnUi(object : AbstractTask() {
            override fun execute() {
              startActivity(Intent(this@VerifyPhotoActivity, CodeOfConductActivity::class.java))
            }
          })
        }
      }, 0, spanLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
      conductSpan.setSpan(ForegroundColorSpan(binding.codeOfConductLayout.conductText.currentTextColor), 0, spanLength,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE)
      // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text would
      // not respond to touches.
      binding.codeOfConductLayout.conductText.movementMethod = LinkMovementMethod.getInstance()
      binding.codeOfConductLayout.conductText.text = conductSpan

      binding.codeOfConductLayout.agreeButton.setOnClickListener(clickListener)
    } else {
      binding.contentContainer.visibility = View.VISIBLE
      binding.actionContainer.visibility = View.VISIBLE

      binding.codeOfConductLayout.conductContainer.visibility = View.GONE
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setHomeAsUpIndicator(R.drawable.ic_close)
      // Entries from scammer login get no up button, so that screen cannot be dismissed from the
      // toolbar.
      setDisplayHomeAsUpEnabled(getFromScreen() != VerifySource.SCAMMER_LOGIN)
      setDisplayShowTitleEnabled(false)
    }
  }

  override fun initViews(savedInstanceState: Bundle?) {
    viewModel = ViewModelProvider(this).get(VerifyPhotoViewModel::class.java)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_photo)
    setupToolbar()
    // The checks run in order: verified clears the title, pending and rejected each get their own
    // string, and a null result falls through to the default title.
    viewModel.verificationResult().observe(this@VerifyPhotoActivity, Observer { result ->
      when {
        result?.isVerified() == true -> binding.titleText.text = null
        result?.isPending() == true -> binding.titleText.setText(getText(R.string.tw_verify_photo_title_verifying))
        result?.isRejected() == true -> binding.titleText.setText(getText(R.string.tw_verify_photo_title_do_it_again))
        else -> binding.titleText.setText(getText(R.string.tw_verify_photo_title))
      }
    })
    // Panel visibility is decided once, from the value present at this moment; the observer above
    // only updates the title.
    updateVerificationState(viewModel.verificationResult().value)

    val source = getFromScreen()
    if (source != null) {
      viewModel.updateFromScreen(source.value)
    }

    // Using replace instead of add means the layoutContent slot holds only this one
    // VerifyInfoFragment each time initViews runs.
    supportFragmentManager.beginTransaction()
        .replace(R.id.layoutContent, VerifyInfoFragment(), VerifyInfoFragment::class.java.simpleName)
        .commit()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    var consumed = false
    // The up button behaves like back, and any other item falls through to the base class.
    if (item.itemId == android.R.id.home) {
      consumed = true
      onBackPressed()
    }
    if (!consumed) {
      consumed = super.onOptionsItemSelected(item)
    }
    return consumed
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    val result = super.onPrepareOptionsMenu(menu)
    homeMenuItem = menu.findItem(android.R.id.home)
    return result
  }

  fun getFromScreen(): VerifySource? {
    // A missing extra or a value that is not a VerifySource yields null through the safe cast, and
    // setupToolbar treats null as a reason to show the up button.
    return intent?.getSerializableExtra(EXTRA_SOURCE) as? VerifySource
  }

  /**
   * Taps that come within 300 ms of each other are collapsed, so a quick double tap on agree is
   * handled once.
   */
  private val clickListener: DebouncedClickListener2 = object : DebouncedClickListener2(300L) {
    override fun onDebouncedClick(view: View?) {
      // Agreeing hides the conduct panel and restores the content and action areas, which reverses
      // the hide branch of updateVerificationState.
      if (view == binding.codeOfConductLayout.agreeButton) {
        binding.contentContainer.visibility = View.VISIBLE
        binding.actionContainer.visibility = View.VISIBLE

        binding.codeOfConductLayout.conductContainer.visibility = View.GONE
      }
    }
  }
}
