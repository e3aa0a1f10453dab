/*
 * Edits push-notification settings. The activity injects a ViewModelProvider through a Dagger
 * settings subcomponent, obtains a PushConfigViewModel from it, and embeds PushSettingsFragment
 * for the controls. The view model drives the screen through three LiveData streams: whether
 * saving is allowed toggles the toolbar save item, the save result either shows an error dialog or
 * closes the screen, and the loading flag shows or hides progress. Tapping save calls
 * saveSettings, and its outcome comes back through those streams.
 */
package com.mingle.twine.activities.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.TwineBaseActivity
import app.databinding.ActivityPushNotificationConfigBinding
import app.injection.ActivitiesComponent
import javax.inject.Inject
import modules.ActivityModule
import app.edit.PushSettingsFragment
import app.support.DialogNavigator
import viewmodel.PushConfigViewModel

class PushNotificationConfigActivity : TwineBaseActivity() {

  private lateinit var binding: ActivityPushNotificationConfigBinding

  private var configViewModel: PushConfigViewModel? = null
  private var configFragment: PushSettingsFragment? = null
  private var saveMenuItem: MenuItem? = null

  @Inject
  lateinit var viewModelProvider: ViewModelProvider

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
    }
  }

  override fun initViews(savedInstanceState: Bundle?) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_push_notification_config)
    setupToolbar()

    // Injection has to run before viewModelProvider is read just below, because that lateinit
    // field stays unset until then.
    var daggerActivitiesComponent = ActivitiesComponent.builder()
        .appComponent(TwineApplication.getInstance().getAppComponent())
        .build()
        .settingsSubcomponent(ActivityModule(this))
    daggerActivitiesComponent.injectPushNotificationConfigActivity(this)

    configViewModel = viewModelProvider[PushConfigViewModel::class.java]
    configViewModel?.apply {
      // This can fire before the menu is inflated, so the item reference may still be null;
      // onCreateOptionsMenu applies the current value once the item exists.
      saveEnabled().observe(this@PushNotificationConfigActivity, Observer {
        saveMenuItem?.isVisible = (it == true)
      })
      saveResult().observe(this@PushNotificationConfigActivity, Observer {
        // A non-null result is treated as an error and keeps the screen open; null means the save
        // finished, and the activity closes.
        if (it != null) {
          DialogNavigator.showTwoOptionDialog(currentActivity, getString(R.string.tw_error),
              getString(R.string.tw_error_unknown), null)
        } else {
          finish()
        }
      })
      loading().observe(this@PushNotificationConfigActivity, Observer { loading ->
        if (loading == true) {
          showProgress(false)
        } else {
          hideProgress()
        }
      })
    }

    // On recreation the fragment manager restores the fragment, so it is looked up by its
    // class-name tag rather than being added a second time.
    if (savedInstanceState != null) {
      configFragment =
          supportFragmentManager.findFragmentByTag(PushSettingsFragment::class.java.simpleName) as? PushSettingsFragment
    }
    if (configFragment == null) {
      val fragment = PushSettingsFragment()
      supportFragmentManager.beginTransaction()
          .add(R.id.container, fragment, PushSettingsFragment::class.java.simpleName)
          .commit()
      configFragment = fragment
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.tw_activity_account_setting, menu)
    saveMenuItem = menu.findItem(R.id.action_save)
    saveMenuItem?.apply {
      // Reads the latest saveEnabled value because the observer may have fired before this item
      // existed; a null or false value hides the item.
      isVisible = (configViewModel?.saveEnabled()?.value == true)
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_save) {
      configViewModel?.saveSettings()
    }
    return super.onOptionsItemSelected(item)
  }
}
