/*
 * Shows the notification list with a toolbar clear button whose state follows
 * NotificationsViewModel. initViews must inject the ViewModelProvider through the Dagger component
 * before it reads the view model. The clearEnabled LiveData then drives setClearEnabled, and a
 * click on the clear button calls clearNotifications. A NotificationListFragment is attached under
 * its class name only when none was restored.
 */
package com.mingle.twine.activities.notification

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.TwineBaseActivity
import app.databinding.ActivityNotificationsBinding
import app.injection.ActivitiesComponent as DaggerActivitiesComponent
import javax.inject.Inject
import modules.ActivityModule
import notifications.NotificationListFragment
import app.support.DebouncedClickListener
import colors.ColorUtils
import viewmodel.NotificationsViewModel

class NotificationsActivity : TwineBaseActivity() {

    private lateinit var binding: ActivityNotificationsBinding
    private var listFragment: NotificationListFragment? = null

    @Inject
    lateinit var viewModelProvider: ViewModelProvider
    private var viewModel: NotificationsViewModel? = null

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)
        setupToolbar()

        // Fills the lateinit viewModelProvider; reading it before this line would throw.
        DaggerActivitiesComponent.builder()
                .appComponent(TwineApplication.getInstance().appComponent)
                .build()
                .settingsSubcomponent(ActivityModule(this))
                .injectNotificationsActivity(this)

        viewModel = viewModelProvider.get(NotificationsViewModel::class.java)
        viewModel?.apply {
            // Null emissions are skipped, so the button keeps its previous state.
            clearEnabled.observe(this@NotificationsActivity) {
                it?.let {
                    setClearEnabled(it)
                }
            }
        }

        listFragment = if (savedInstanceState != null) {
            val fragment = supportFragmentManager
                    .findFragmentByTag(NotificationListFragment::class.java.simpleName)
            fragment as? NotificationListFragment
        } else {
            null
        }

        // Covers both a fresh start and a restored state where the tag lookup found nothing.
        if (listFragment == null) {
            listFragment = NotificationListFragment().also {
                supportFragmentManager.beginTransaction()
                        .add(R.id.layoutContent, it, NotificationListFragment::class.java.simpleName)
                        .commit()
            }
        }

        // The listener is a property set at construction, so it exists here even though it is
        // declared below.
        binding.clearButton.setOnClickListener(backClickListener)
    }

    /**
     * Clicks pass through DebouncedClickListener with 300L; only the clear button reacts.
     */
    private val backClickListener = object : DebouncedClickListener(300L) {
        override fun onDebouncedClick(v: View?) {
            when (v) {
                binding.clearButton -> {
                    viewModel?.clearNotifications()
                }
            }
        }
    }

    /**
     * Both states use the navigation icon color through SRC_IN; disabled passes it through
     * ColorUtils.withAlpha with 0.4f for a dimmed look.
     */
    private fun setClearEnabled(enabled: Boolean) {
        if (enabled) {
            binding.clearButton.isEnabled = true
            binding.clearButton.setColorFilter(
                    ContextCompat.getColor(
                            this@NotificationsActivity,
                            R.color.tw_navigationIconColor
                    ),
                    PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.clearButton.isEnabled = false
            binding.clearButton.setColorFilter(
                    ColorUtils.withAlpha(ContextCompat.getColor(
                            this@NotificationsActivity,
                            R.color.tw_navigationIconColor
                    ), 0.4f),
                    PorterDuff.Mode.SRC_IN
            )
        }
    }
}
