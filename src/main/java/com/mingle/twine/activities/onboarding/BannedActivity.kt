/*
 * Shows the banned-account screen with a link to the code of conduct and, when the channel is
 * enabled, a button to delete the account. launch clears the task, so nothing remains beneath this
 * screen. Deletion goes through a confirmation dialog whose delete action calls fetchChannel on
 * ChannelViewModel. The view model's loading LiveData shows and hides progress. Its error LiveData
 * carries the outcome: a throwable is passed to CacheFileHelper.handleError, while a null value is
 * taken as success and shows a toast and clears the cache.
 */
package com.mingle.twine.activities.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.activities.settings.CodeOfConductActivity
import app.databinding.ActivityBannedBinding
import dialog.DeleteAccountDialog
import span.TypefaceSpan
import app.support.CacheFileHelper
import app.support.DebouncedClickListener
import viewmodel.ChannelViewModel

class BannedActivity : TwineBaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // The banned screen is the only one left: the screens under it close.
            val starter = Intent(context, BannedActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityBannedBinding
    private lateinit var viewModel: ChannelViewModel

    override fun initViews(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_banned)
        viewModel = ViewModelProvider(this).get(ChannelViewModel::class.java)

        val content = getString(R.string.code_of_conduct)
        val ss = SpannableStringBuilder(content)

        // Every span runs from 0 to the full length, so the whole text is one underlined, bold
        // link.
        ss.setSpan(UnderlineSpan(), 0, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(TypefaceSpan(Typeface.DEFAULT_BOLD), 0, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(currentActivity, CodeOfConductActivity::class.java))
            }
        }, 0, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Pins the text to the view's current color, so the link looks like the surrounding text.
        ss.setSpan(ForegroundColorSpan(binding.codeOfConductText.currentTextColor), 0,
                ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.codeOfConductText.movementMethod = LinkMovementMethod.getInstance()
        binding.codeOfConductText.text = ss

        viewModel.loading.observe(this) {
            // A null value is treated the same as false and hides progress.
            if (it != null && it) {
                showProgress(true)
            } else {
                hideProgress()
            }
        }

        // Null here is not "no error" but the success signal for the deletion.
        viewModel.error.observe(this) { throwable ->
            if (throwable != null) {
                CacheFileHelper.handleError(this@BannedActivity, throwable)
            } else {
                Toast.makeText(this@BannedActivity,
                        getString(R.string.tw_account_deleted), Toast.LENGTH_LONG).show()
                CacheFileHelper.clearCache(false, false)
            }
        }

        // When the channel is disabled the button is removed from layout, so deletion cannot
        // start.
        if (viewModel.isChannelEnabled()) {
            binding.deleteButton.visibility = View.VISIBLE
            binding.deleteButton.setOnClickListener(deleteClickListener)
        } else {
            binding.deleteButton.visibility = View.GONE
        }
    }

    private val deleteClickListener = object : DebouncedClickListener(300L) {
        override fun onDebouncedClick(v: View?) {
            when (v) {
                binding.deleteButton -> {
                    showDeleteDialog()
                }

            }
        }

    }

    /**
     * The dialog is shown with a null tag; the deletion result arrives later through the loading
     * and error observers.
     */
    private fun showDeleteDialog() {
        val alertDialogFragment = DeleteAccountDialog.newInstance()
        alertDialogFragment.setOnDeleteClickListener {
            viewModel.fetchChannel()
        }
        alertDialogFragment.show(supportFragmentManager, null)
    }

}
