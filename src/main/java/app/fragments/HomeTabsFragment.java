/*
 * Hosts the home tab pager: a ViewPager2 with swiping disabled whose pages are meet cards, search
 * and, when AppContainer enables it, an online tab, driven by a custom tab indicator.
 * createContentView builds the binding and adapter. onViewCreated runs injection, gets
 * UserRefreshViewModel, observes its loading and error data and applies banner rules. Tab changes
 * go through the page callback, which records the position, resets meet cards when another tab is
 * chosen, clears the online search and updates the banner. EventBus events from the base
 * registration update the viewed-me badge, search bar and selected tab.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.mingle.SwedishCupid.R;
import com.mingle.global.widgets.AnimatedTabBarIndicator;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.FeedSearchHiddenChanged;
import com.mingle.twine.models.eventbus.OpenMeetEvent;
import com.mingle.twine.models.eventbus.OpenWhoOnlineEvent;
import com.mingle.twine.models.eventbus.OpenWhoViewedMe;
import com.mingle.twine.models.eventbus.UserReloadedEvent;
import com.mingle.twine.models.eventbus.ViewedMeCountUpdatedEvent;

import app.feed.MeetCardFragment;
import app.feed.OnlineTabFragment;
import app.feed.SearchTabFragment;

import feedlist.FeedListFragment;

import app.support.AppContainer;
import app.support.CacheFileHelper;
import app.support.DebouncedClickListener;
import app.support.DialogNavigator;

import data.UserManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import viewmodel.UserRefreshViewModel;

import app.databinding.FragmentHomeTabsBinding;

import app.injection.ActivitiesComponent;

import modules.EditProfileInjector;

public class HomeTabsFragment extends BaseBannerFragment implements AnimatedTabBarIndicator.OnTabSelected {

    /**
     * Assigned in createContentView and still set during onDestroyView, which uses it to
     * unregister the page callback.
     */
    private FragmentHomeTabsBinding binding;
    private TabPagerAdapter pagerAdapter;
    /**
     * Copied from AppContainer in setupTabs; decides the page count, the tab labels and whether
     * the viewed-me badge shows.
     */
    private boolean onlineEnabled;

    private UserRefreshViewModel viewModel;
    /**
     * Package-private so HomeViewModelBinder can assign it; onViewCreated reads it right after
     * running the injector, so it must be set by then.
     */
    androidx.lifecycle.ViewModelProvider viewModelStore;

    /**
     * Fires for programmatic setCurrentItem calls from tab taps, events and openSearch, since
     * swipe input is disabled.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {

            if (viewModel != null) {
                // Stores the position under setRetries, which syncSelectedTab reads back to
                // restore the indicator.
                viewModel.setRetries(position);
            }

            binding.tabIndicator.setSelectedItem(position);
            pagerAdapter.setSelectedPage(position);
            // Runs after setSelectedPage, so the meet cards reset only when the new page is not
            // the feed tab.
            pagerAdapter.refreshFirstPage();
            pagerAdapter.searchOnline("");

            // Position 2 exists only when the online tab is enabled.
            if (position == TabPagerAdapter.TAB_ONLINE) {
                refreshOnlineTab();
            }
            updateTabDisplay();
        }
    };

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the base onCreateView returns this root as the fragment
        // view.
        binding = FragmentHomeTabsBinding.inflate(inflater, container, false);

        setupTabs();

        return binding.getRoot();
    }

    private void setSearchBarVisible(boolean visible) {
        if (!visible) {
            binding.header.searchBar.setVisibility(View.GONE);
        } else {
            binding.header.searchBar.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTabs() {
        // Without a current user nothing is set up and pagerAdapter stays null, which the getters
        // and badge handlers check for.
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser == null) {
            return;
        }

        // Consume all touches on the search bar
        binding.header.searchBar.setOnTouchListener((view, motionEvent) -> true);

        onlineEnabled = AppContainer.getInstance().isOnlineTabEnabled();

        // The child fragment manager and fragment lifecycle let the adapter find page fragments
        // that survive recreation.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getLifecycle(), onlineEnabled);
        binding.viewPager.setAdapter(pagerAdapter);

        // Pages change only through the indicator, events or openSearch.
        binding.viewPager.setUserInputEnabled(false);
        // Keeps every page created and attached, so the adapter's cached fragment fields refer to
        // live pages.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);

        // Debounced at 300 ms; a tap asks the view model to load, and onViewCreated observes the
        // resulting loading and error data.
        binding.header.searchButton.setOnClickListener(new DebouncedClickListener(300) {
            @Override
            public void onDebouncedClick(View v) {
                if (viewModel != null) {
                    viewModel.load();
                }
            }
        });

        // Seeds the adapter's selection from the pager before any page callback has run.
        pagerAdapter.setSelectedPage(binding.viewPager.getCurrentItem());
        updateBadge();

        setSearchBarVisible(currentUser.isFeedSearchHidden());

        if (getContext() != null && getContext().getResources() != null) {
            binding.tabIndicator.setListener(this);

            String[] tabs = getContext().getResources().getStringArray(R.array.tw_tab_text_with_online);
            // When online is off the last label is dropped, so the indicator has as many labels as
            // the adapter's two pages.
            if (!onlineEnabled) {
                List<String> list = new ArrayList<>(Arrays.asList(tabs));
                list.remove(list.size() - 1);
                tabs = list.toArray(new String[0]);
            }

            binding.tabIndicator.setTexts(getContext(), tabs);
            binding.tabIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passed to CacheFileHelper.runOnViewReady in onViewCreated; restores the indicator to the
     * position kept in the view model.
     */
    private void syncSelectedTab() {
        if (viewModel != null) {
            binding.tabIndicator.setSelectedItem(viewModel.getRetries());
        }
    }

    /**
     * Null emissions are ignored; true shows non-cancelable progress on the host, false hides it.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading != null) {
            if (loading) {
                showActivityProgress(false);
            } else {
                hideActivityProgress();
            }
        }
    }

    /**
     * Moves to position 2 and then forwards the query; the page callback also sends an empty query
     * to the online page on each page change.
     */
    public void openSearch(String query) {
        binding.viewPager.setCurrentItem(TabPagerAdapter.TAB_ONLINE);
        pagerAdapter.searchOnline(query);
    }

    /**
     * Shows the viewed-me count only when the online tab is enabled and hides the badge otherwise;
     * skipped with no user or no binding.
     */
    public void updateBadge() {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser != null && binding != null) {
            if (onlineEnabled) {
                int viewedMeCount = currentUser.getWhoViewedMeCount();
                CacheFileHelper.setBadgeCount(binding.viewedMeBadge, viewedMeCount);
            } else {
                binding.viewedMeBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the adapter's record, which the page callback updates; returns 0 before the tabs are
     * set up.
     */
    public int getCurrentTabIndex() {
        if (pagerAdapter != null) {
            return pagerAdapter.getSelectedPage();
        }
        return 0;
    }

    public MeetCardFragment getDiscoverFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.discoverFragment;
        }
        return null;
    }

    /**
     * Returns the search tab's fragment whichever page is shown.
     */
    public Fragment getCurrentFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.searchFragment;
        }
        return null;
    }

    public FeedListFragment getOnlineFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.onlineFragment;
        }
        return null;
    }

    /**
     * True only while the pager is at position 1 and the search fragment reports search mode.
     */
    public boolean isInSearchMode() {
        if (binding != null
                && binding.viewPager.getCurrentItem() == TabPagerAdapter.TAB_SEARCH
                && getCurrentFragment() instanceof SearchTabFragment) {
            return ((SearchTabFragment) getCurrentFragment()).isInSearchMode();
        }

        return false;
    }

    public void refreshOnlineTab() {
        // Refreshes the online page only when it is the adapter's selected page and has been
        // created.
        if (TabPagerAdapter.TAB_ONLINE == getCurrentTabIndex() && getOnlineFragment() != null) {
            ((OnlineTabFragment) getOnlineFragment()).refresh();
        }
    }

    public void updateTabDisplay() {
        if (binding != null) {
            // The feed tab hides the banner; other tabs apply refreshAd's user-based rules.
            if (binding.viewPager.getCurrentItem() == TabPagerAdapter.TAB_FEED) {
                hideBanner();
            } else {
                refreshAd();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserReloadedEvent event) {
        // Badge events are ignored until the adapter exists, since setupTabs may have returned
        // early.
        if (pagerAdapter != null) {
            updateBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewedMeCountUpdatedEvent event) {
        if (pagerAdapter != null) {
            updateBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedSearchHiddenChanged event) {
        // Uses the event's flag directly as the search bar visibility.
        setSearchBarVisible(event.isEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenWhoViewedMe event) {
        // Opens the online page with an empty query.
        openSearch("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenMeetEvent event) {
        // Selects position 0, the meet cards.
        binding.viewPager.setCurrentItem(TabPagerAdapter.TAB_FEED);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenWhoOnlineEvent event) {
        // Selects position 1, the search page.
        binding.viewPager.setCurrentItem(TabPagerAdapter.TAB_SEARCH);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs the activity component's injector for this fragment; viewModelStore is read on the
        // next statement, so this must come first.
        ActivitiesComponent
                .builder()
                .appComponent(TwineApplication.getInstance().getAppComponent())
                .build()
                .injector(new EditProfileInjector(this))
                .injectWelcomeActivity(this);

        viewModel = viewModelStore.get(UserRefreshViewModel.class);
        CacheFileHelper.runOnViewReady(binding.tabIndicator, this::syncSelectedTab);
        // Observers bound to the view lifecycle stop when the view is destroyed and are not
        // duplicated when it is recreated.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getError().observe(getViewLifecycleOwner(), this::onError);

        // Applies banner rules for the current page after the base onViewCreated already ran
        // refreshAd.
        updateTabDisplay();
    }

    private void onError(Throwable throwable) {
        // Ignores the throwable and shows the generic unknown-error dialog.
        DialogNavigator.showOkDialog(getContext(), getString(R.string.tw_error_unknown), null);
    }

    @Override
    public void onTabSelected(int position) {
        // Only moves the pager; the page callback handles the rest.
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Creates page fragments by position and keeps references to them, reusing existing instances;
     * a position outside the enabled tabs gets a plain empty Fragment.
     */
    public static class TabPagerAdapter extends FragmentStateAdapter {

        /**
         * Page positions: feed 0, search 1, online 2; online exists only when showOnline is set.
         */
        public static int TAB_FEED = 0;
        public static int TAB_SEARCH = 1;
        public static int TAB_ONLINE = 2;

        /**
         * Kept in step by the fragment through setSelectedPage; refreshFirstPage reads it.
         */
        private int selectedPage = 0;
        private final boolean showOnline;

        private MeetCardFragment discoverFragment;
        private SearchTabFragment searchFragment;
        private OnlineTabFragment onlineFragment;

        TabPagerAdapter(FragmentManager fm,
                        androidx.lifecycle.Lifecycle lifecycle,
                        boolean showOnline
        ) {
            super(fm, lifecycle);
            this.showOnline = showOnline;
            restoreCachedFragments(fm);
        }

        // Fragments restored from saved state skip createFragment, so the fields are filled here.
        private void restoreCachedFragments(FragmentManager fm) {
            // Walks all fragments in the child manager and keeps the last instance of each type;
            // online fragments are skipped when the tab is off.
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof MeetCardFragment) {
                    discoverFragment = (MeetCardFragment) fragment;
                } else if (fragment instanceof SearchTabFragment) {
                    searchFragment = (SearchTabFragment) fragment;
                } else if (showOnline && fragment instanceof OnlineTabFragment) {
                    onlineFragment = (OnlineTabFragment) fragment;
                }
            }
        }

        void refreshFirstPage() {
            if (selectedPage != TAB_FEED && discoverFragment != null) {
                discoverFragment.resetCards();
            }
        }

        void searchOnline(String query) {
            if (onlineFragment != null) {
                onlineFragment.search(query);
            }
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == TAB_FEED) {
                if (discoverFragment == null) {
                    discoverFragment = new MeetCardFragment();
                }
                return discoverFragment;
            } else if (position == TAB_SEARCH) {
                if (searchFragment == null) {
                    searchFragment = new SearchTabFragment();
                }
                return searchFragment;
            } else if (position == TAB_ONLINE && showOnline) {
                if (onlineFragment == null) {
                    onlineFragment = new OnlineTabFragment();
                }
                return onlineFragment;
            }
            return new Fragment();
        }

        int getSelectedPage() {
            return selectedPage;
        }

        void setSelectedPage(int selectedPage) {
            this.selectedPage = selectedPage;
        }

        @Override
        public int getItemCount() {
            // Two pages without the online tab, matching the label trimming in setupTabs.
            return showOnline ? 3 : 2;
        }
    }

    public static HomeTabsFragment newInstance() {
        return new HomeTabsFragment();
    }
}
