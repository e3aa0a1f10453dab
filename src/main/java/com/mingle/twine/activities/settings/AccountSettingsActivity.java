/*
 * Hosts the account settings fragment under a toolbar and connects it to a view model. The view
 * model decides whether the save action is shown and reports load and save outcomes. Dependencies
 * are injected in initViews before the view model is fetched, and LiveData observers then drive
 * the menu and the error and success messages. Dialog fragments of two types get button listeners
 * as they attach, and those buttons switch the view model's editable flag.
 */
package com.mingle.twine.activities.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import app.dialog.FeedbackDialog;
import app.dialog.PrimaryToggleDialog;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;

import app.support.CacheFileHelper;

import settings.SettingsFragment;

import viewmodel.AccountSettingsViewModel2;

import app.databinding.AppBarContentBinding;
import app.injection.ActivitiesComponent;
import modules.ActivityModule;

/**
 * Use fragmentManager to show Account Setting page fragment
 */
public class AccountSettingsActivity extends TwineBaseActivity {

    private AppBarContentBinding v;

    private AccountSettingsViewModel2 viewModel;
    @Inject
    ViewModelProvider viewModelProvider;
    /**
     * Null until onCreateOptionsMenu runs; updateSaveVisibility ignores emissions that arrive
     * before then.
     */
    private MenuItem saveMenuItem;
    private SettingsFragment settingsFragment;

    private void setupToolbar() {
        setSupportActionBar(v.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Turns editing on only when the dialog's toggle state equals 1; any other state leaves
     * editing unchanged.
     */
    private void onPrimaryToggleOn(Fragment dialog, View v) {
        if ((((PrimaryToggleDialog)dialog).getToggleState()
            == 1)) {
            setEditable(true);
        }
    }

    /**
     * Turns editing off under the same toggle-state check.
     */
    private void onPrimaryToggleOff(Fragment dialog, View v) {
        if ((((PrimaryToggleDialog)dialog).getToggleState()
            == 1)) {
            setEditable(false);
        }
    }

    private final FragmentOnAttachListener fragmentCallback = this::attachFragmentListeners;

    /**
     * Both feedback-dialog buttons turn editing off, and only when the feedback type equals 1.
     */
    private void onSecondaryToggleOn(Fragment dialog, View v) {
        if (((FeedbackDialog)dialog).getFeedbackType()
            == 1) {
            setEditable(false);
        }
    }

    private void onSecondaryToggleOff(Fragment dialog, View v) {
        if (((FeedbackDialog)dialog).getFeedbackType()
            == 1) {
            setEditable(false);
        }
    }

    /**
     * Runs for every fragment attached to this manager, but only the two dialog types get button
     * listeners. Each listener is bound to its own dialog instance so the handlers can read that
     * dialog's state.
     */
    private void attachFragmentListeners(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof PrimaryToggleDialog) {
            ((PrimaryToggleDialog)fragment).setPositiveListener((v)-> onPrimaryToggleOn(fragment, v));
            ((PrimaryToggleDialog)fragment).setNegativeListener((v)-> onPrimaryToggleOff(fragment, v));
        } else if (fragment instanceof FeedbackDialog) {
            ((FeedbackDialog)fragment).setPositiveListener((v)-> onSecondaryToggleOn(fragment, v));
            ((FeedbackDialog)fragment).setNegativeListener((v) -> onSecondaryToggleOff(fragment, v));
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        v = DataBindingUtil.setContentView(this, R.layout.activity_account_settings);
        setupToolbar();

        // Registered before the settings fragment is added, so dialogs attached from then on
        // receive their listeners.
        getSupportFragmentManager().addFragmentOnAttachListener(fragmentCallback);

        // Dependency inject
        ActivitiesComponent.builder()
            .appComponent(TwineApplication.getInstance().getAppComponent())
            .build()
            .settingsSubcomponent(new ActivityModule(this)).injectAccountSettingsActivity(this);

        // Depends on the injection above, because viewModelProvider is only set by it.
        viewModel = viewModelProvider.get(AccountSettingsViewModel2.class);
        viewModel.getCanSave().observe(this, this::updateSaveVisibility);
        viewModel.getLoadError().observe(this, this::handleLoadError);
        viewModel.getSaveResult().observe(this, this::handleSaveResult);
        viewModel.getSaveError().observe(this, this::handleSaveError);

        // After recreation the fragment manager restores the old fragment, so it is looked up by
        // tag instead of adding a second copy to the container.
        if (savedInstanceState != null) {
            Fragment fragment
                = getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getSimpleName());
            if (fragment != null && fragment instanceof SettingsFragment) {
                settingsFragment = (SettingsFragment) fragment;
            }
        }

        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
            getSupportFragmentManager().beginTransaction()
                .add(R.id.container, settingsFragment, SettingsFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tw_activity_account_setting, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        // The menu may be created after canSave has already emitted, so its current value is read
        // here. A null or false value hides the item.
        saveMenuItem.setVisible(viewModel != null && Boolean.TRUE.equals(viewModel.getCanSave().getValue()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            if (viewModel != null) {
                viewModel.save();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleLoadError(Throwable t) {
        CacheFileHelper.showError(this, t);
    }

    private void updateSaveVisibility(Boolean canSave) {
        if (canSave != null && saveMenuItem != null) {
            saveMenuItem.setVisible(canSave);
        }
    }

    private void handleSaveResult(AccountSettingsViewModel2.SaveResult result) {
        if (result != null) {
            // An error message takes priority. Only a result without one shows the long toast and
            // passes the result's logged-out flag to setAccountDeleted.
            if (result.getErrorMessage() != null) {
                CacheFileHelper.showError(getCurrentActivity(), result.getErrorMessage());
            } else {
                Toast.makeText(AccountSettingsActivity.this,
                    getString(R.string.tw_account_deleted),
                    Toast.LENGTH_LONG).show();
                CacheFileHelper.setAccountDeleted(false, result.isLoggedOut());
            }
        }
    }

    private void handleSaveError(Throwable t) {
        if (t != null) {
            CacheFileHelper.showError(this, t);
        } else {
            CacheFileHelper.setAccountDeleted(false, false);
        }
    }

    /**
     * Ignored until initViews has fetched the view model.
     */
    public void setEditable(boolean isEditable) {
        if (viewModel != null) {
            viewModel.setEditable(isEditable);
        }
    }

    public void reloadData() {
        if (viewModel != null) {
            viewModel.reload();
        }
    }
}
