/*
 * Hosts a PeopleILikedFragment under a toolbar that shows the current user's credit balance, with
 * back and get-coins buttons. initViews binds the layout and wires the toolbar and buttons. It
 * then reuses a fragment restored by tag after recreation, or adds a new one. The credit label is
 * re-read from UserManager on every onStart and on each UserCreditsUpdatedEvent. Activity re-entry
 * is passed on to the fragment.
 */
package com.mingle.twine.activities.feedusers

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.activities.coin.GetCoinsActivity
import com.mingle.twine.models.eventbus.UserCreditsUpdatedEvent
import data.UserManager
import app.databinding.ActivityPeopleILikedBinding
import org.greenrobot.eventbus.Subscribe
import app.feed.PeopleILikedFragment
import org.greenrobot.eventbus.ThreadMode
import app.support.DebouncedClickListener

class PeopleILikedActivity : TwineBaseActivity() {

    private lateinit var binding: ActivityPeopleILikedBinding

    /**
     * Set only in initViews, either to a restored instance or to a new one; later callers use safe
     * calls.
     */
    private var likedFragment: PeopleILikedFragment? = null

    private val optionClickListener: View.OnClickListener = object : DebouncedClickListener(300) {
        override fun onDebouncedClick(view: View?) {
            when (view) {
                // Opens the coin screen, with "people_i_liked" given as the source string to
                // GetCoinsActivity.createIntent.
                binding.btnGetCoins -> { // Get more coins
                    startActivity(GetCoinsActivity.createIntent(this@PeopleILikedActivity, "people_i_liked"))
                }
                binding.btnBack -> finish()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The up arrow and the default title are both off; navigation back goes through btnBack
        // instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun bindListeners() {
        binding.btnBack.setOnClickListener(optionClickListener)
        binding.btnGetCoins.setOnClickListener(optionClickListener)
    }

    private fun updateCredits() {
        val user = UserManager.getCurrentUser()
        // With no current user, the label keeps whatever it showed before.
        user?.let {
            binding.tvCredits.text = it.credits.toString()
        }
    }

    override fun initViews(bundle: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_people_i_liked)

        setupToolbar()
        bindListeners()

        // A non-null bundle means the activity is being recreated, so the fragment manager may
        // already hold the fragment under its class-name tag. Reusing it avoids adding a second
        // copy.
        if (bundle != null) {
            val fragment = supportFragmentManager.findFragmentByTag(PeopleILikedFragment::class.java.simpleName)
            if (fragment is PeopleILikedFragment) {
                likedFragment = fragment
            }
        }

        if (likedFragment == null) {
            likedFragment = PeopleILikedFragment()
            // The tag matches the lookup above, so a later recreation finds this instance.
            // commitAllowingStateLoss lets the commit run even after state has been saved.
            supportFragmentManager.beginTransaction().replace(
                R.id.layoutContent,
                likedFragment!!,
                PeopleILikedFragment::class.java.simpleName
            ).commitAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        updateCredits()
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        likedFragment?.onReenter()
    }

    /**
     * MAIN mode runs the handler on the main thread, so it can set the label directly. The event's
     * contents are not read; the balance is fetched again from UserManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserCreditsUpdatedEvent?) {
        updateCredits()
    }
}
