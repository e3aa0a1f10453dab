package com.mingle.twine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.notification.NotificationsActivity;
import com.mingle.twine.models.InAppUpdateManager;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.OpenMeetEvent;
import com.mingle.twine.models.eventbus.OpenWhoOnlineEvent;
import com.mingle.twine.models.eventbus.OpenWhoViewedMe;
import com.mingle.twine.models.eventbus.UserReloadedEvent;
import com.mingle.twine.models.eventbus.ViewedMeCountUpdatedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.AppBarMainBinding;
import app.fragments.HomeTabsFragment;
import app.fragments.MeFragment;
import app.dialog.ProfilePromptManager;
import app.fragments.MessagesTabsFragment;
import app.fragments.VideoFeedFragment;
import data.UserManager;

/**
 * The main screen: the home tabs, the video feed, the messages and the Me tab behind a bottom
 * navigation, and a toolbar action that opens the notifications. Each tab's fragment is added the
 * first time it is picked and only hidden afterwards, so it keeps its state.
 */
public class MainActivity extends TwineBaseActivity {

    private static final String KEY_SELECTED_TAB = "selected_tab";

    private AppBarMainBinding binding;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.app_bar_main);
        setSupportActionBar(binding.toolbar);
        // Checks the store for an update of the app when the screen is created.
        getLifecycle().addObserver(new InAppUpdateManager(this, 1001));

        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item);
            return true;
        });
        int selected = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_SELECTED_TAB, R.id.tab_action_home)
                : R.id.tab_action_home;
        // Calls the listener even for the item already selected, so the first tab is added here.
        binding.bottomNavigation.setSelectedItemId(selected);
        new ProfilePromptManager(this).schedulePrompts();
    }

    /**
     * Null before initViews has set the layout.
     */
    public BottomNavigationView getBottomNavigation() {
        return binding != null ? binding.bottomNavigation : null;
    }

    /**
     * True while the messages tab, where the conversations are listed, is shown.
     */
    public boolean isInboxPanelOpen() {
        return resumed && binding != null
                && binding.bottomNavigation.getSelectedItemId() == R.id.tab_action_messages;
    }

    /**
     * The badge on the home tab, which holds the who-viewed-me list; 0 hides it.
     */
    public void setViewedCount(int count) {
        if (binding == null) {
            return;
        }
        if (count > 0) {
            BadgeDrawable badge = binding.bottomNavigation.getOrCreateBadge(R.id.tab_action_home);
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            binding.bottomNavigation.removeBadge(R.id.tab_action_home);
        }
    }

    private void showTab(MenuItem item) {
        int id = item.getItemId();
        binding.toolbar.setTitle(item.getTitle());
        String tag = "tab_" + id;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("tab_")
                    && !tag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            transaction.add(R.id.container, createTab(id), tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    private Fragment createTab(int id) {
        if (id == R.id.tab_action_videos) {
            return new VideoFeedFragment();
        } else if (id == R.id.tab_action_messages) {
            return MessagesTabsFragment.newInstance();
        } else if (id == R.id.tab_action_me) {
            return MeFragment.Companion.create2();
        }
        return HomeTabsFragment.newInstance();
    }

    private void updateViewedCount() {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            setViewedCount(user.getWhoViewedMeCount());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateViewedCount();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            outState.putInt(KEY_SELECTED_TAB, binding.bottomNavigation.getSelectedItemId());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            startActivity(new Intent(this, NotificationsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewedMeCountUpdatedEvent event) {
        updateViewedCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserReloadedEvent event) {
        updateViewedCount();
    }

    /**
     * The home tabs pick their own tab on these events; this brings the home tabs to the front.
     */
    private void showHomeTabs() {
        if (binding != null && binding.bottomNavigation.getSelectedItemId() != R.id.tab_action_home) {
            binding.bottomNavigation.setSelectedItemId(R.id.tab_action_home);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenMeetEvent event) {
        showHomeTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenWhoOnlineEvent event) {
        showHomeTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenWhoViewedMe event) {
        showHomeTabs();
    }
}
