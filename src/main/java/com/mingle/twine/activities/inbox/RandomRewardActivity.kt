package com.mingle.twine.activities.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import app.databinding.ActivityRandomRewardBinding
import rewards.RandomRewardFragment

/**
 * Activity to show the Random Reward screen
 *
 * */
class RandomRewardActivity : TwineBaseActivity() {

    lateinit var binding: ActivityRandomRewardBinding

    // Pass through screen name for tracking
    private var trackingScreenName: String? = null

    companion object {
        /**
         * Creates an intent to launch the Random Reward
         *
         * @param context the [Context] to launch the activity
         * @param trackingScreenName the screen name passed through for tracking only
         * @return the [Intent] to launch the [RandomRewardActivity]
         * */
        @JvmStatic
        fun createIntent(context: Context?, trackingScreenName: String?): Intent {
            return Intent(context, RandomRewardActivity::class.java).apply {
                // The key must match the one read in initViews.
                putExtra("KEY_TRACKING_SCREEN_NAME", trackingScreenName)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun initViews(bundle: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_random_reward)

        // This is null when the activity is launched without the extra. It is only passed on to
        // the fragment.
        trackingScreenName = intent.extras?.getString("KEY_TRACKING_SCREEN_NAME")

        setupToolbar()

        var randomRewardFragment: RandomRewardFragment? = null
        // On recreation the restored fragment is looked up by tag. The safe cast yields null if it
        // is absent or of another type.
        if (bundle != null) {
            randomRewardFragment =
                supportFragmentManager.findFragmentByTag(RandomRewardFragment::class.java.simpleName) as? RandomRewardFragment?
        }

        // A new fragment is created only when none was restored, so recreation never adds a
        // duplicate.
        if (randomRewardFragment == null) {
            randomRewardFragment =
                RandomRewardFragment.getInstance(trackingScreenName)
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.layoutContent,
                    randomRewardFragment,
                    RandomRewardFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
        }
    }
}
