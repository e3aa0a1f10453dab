/*
 * Shows a feed user's media in a horizontally paged ViewPager2, opened at a chosen item, with a
 * back button and an "n/total" counter. start puts the FeedUser and the starting position into the
 * intent. initViews reads them back, builds the pager adapter from the user's media list, jumps to
 * that position and decides whether the counter is shown. A page callback, registered in
 * bindListeners and removed in onDestroy, keeps the counter in step as pages change.
 */
package com.mingle.twine.activities.feedusers

import app.adapters.UserMediaPagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.models.FeedUser
import app.databinding.ActivityFeedProfileMediasBinding
import app.support.DebouncedClickListener
import java.util.Locale

class FeedProfileMediasActivity : TwineBaseActivity() {
    private lateinit var binding: ActivityFeedProfileMediasBinding
    private lateinit var feedUser: FeedUser
    private var mediaPosition = 0

    private lateinit var feedUserMediasAdapter: UserMediaPagerAdapter

    private val backClickListener = object : DebouncedClickListener(300) {
        override fun onDebouncedClick(view: View?) {
            // Only the back button is acted on; any other view passed here is ignored.
            if (view == binding.btnBack) {
                finish()
            }
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions are zero-based, so one is added: the third page of five reads "3/5".
            // Locale.US keeps the digits the same on every device locale.
            binding.tvMediaIndex.text = String.format(
                Locale.US,
                "%d/%d",
                position + 1,
                feedUserMediasAdapter.itemCount
            )
        }
    }

    companion object {
        /**
         * Starts the feed user medias given [FeedUser] and medias' positions
         *
         * @param context the [Context] to start from
         * @param feedUser the [FeedUser] whose medias will be displayed
         * @param position the initial position of the specified feed user's medias
         * */
        fun start(
            context: Context,
            feedUser: FeedUser,
            position: Int
        ) {
            // These extra keys must match the ones initViews reads back, or the activity cannot
            // recover its arguments.
            Intent(context, FeedProfileMediasActivity::class.java).run {
                putExtra("feed_user", feedUser)
                putExtra("media_position", position)
                context.startActivity(this)
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_feed_profile_medias
            )

        // API 33 and up use the typed overload, older versions the untyped one. In both branches a
        // missing extra throws, from the cast or from !!, so the activity must be launched through
        // start.
        feedUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("feed_user", FeedUser::class.java) as FeedUser
        } else {
            intent.getParcelableExtra<FeedUser>("feed_user")!!
        }
        // Falls back to the first item when no position was passed.
        mediaPosition = intent.getIntExtra("media_position", 0)

        feedUserMediasAdapter =
            UserMediaPagerAdapter(supportFragmentManager, lifecycle, feedUser.mediaList)

        with(binding.viewPager) {
            adapter = feedUserMediasAdapter
            // Keeps two pages on each side of the visible one built ahead of time.
            offscreenPageLimit = 2
            // false jumps straight to the page with no scroll animation. The call comes after the
            // adapter is set because the pager needs an adapter before it can move to a page.
            setCurrentItem(mediaPosition, false)
        }

        // The counter appears only with two or more items. Its first text is set here because the
        // page callback is registered afterwards, in bindListeners, so it does not report this
        // initial selection.
        if (feedUserMediasAdapter.itemCount > 1) {
            binding.tvMediaIndex.text = String.format(
                Locale.US,
                "%d/%d",
                mediaPosition + 1,
                feedUserMediasAdapter.itemCount
            )
            binding.tvMediaIndex.visibility = View.VISIBLE
        } else {
            binding.tvMediaIndex.visibility = View.GONE
        }

        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback added in bindListeners, so the pager stops calling back into this
        // activity.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    private fun bindListeners() {
        binding.btnBack.setOnClickListener(backClickListener)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }
}
