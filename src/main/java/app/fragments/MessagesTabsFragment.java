package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.mingle.global.widgets.AnimatedTabBarIndicator;
import com.mingle.inbox.model.eventbus.InboxUnreadMessagesCountChangedEvent;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.RandomRewardStatus;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.DiscountPackageUpdateEvent;
import com.mingle.twine.models.eventbus.DiscountRandomRewardUpdateEvent;
import com.mingle.twine.models.eventbus.UnreadCharmsCountChangedEvent;

import app.adapters.InboxPagerAdapter;

import inbox.InboxHistoryFragment;
import inbox.FeedItemWrapper;

import app.support.AppContainer;
import app.support.CacheFileHelper;

import data.UserManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import viewmodel.PositionViewModel;

import app.databinding.FragmentMessagesTabsBinding;

import app.injection.ActivitiesComponent;

import modules.EditProfileInjector;

/**
 * Hosts the messages and history tabs with unread badges on both the pager and this layout.
 */
public class MessagesTabsFragment extends BaseBannerFragment implements ViewPager.OnPageChangeListener, AnimatedTabBarIndicator.OnTabSelected {

    private FragmentMessagesTabsBinding binding;
    private TwineApplication application;

    private InboxPagerAdapter pagerAdapter;
    private int currentPage;
    private String pendingSelection;

    private PositionViewModel scrollToCurrentPageViewModel;
    androidx.lifecycle.ViewModelProvider viewModelStore;

    private void scrollToCurrentPage() {
        pagerAdapter.updateTabColors(currentPage);
        binding.viewPager.setCurrentItem(currentPage);
    }

    private void setupPager(FragmentActivity activity) {
        application = (TwineApplication) activity.getApplication();
        pagerAdapter = new InboxPagerAdapter(getChildFragmentManager(), activity);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // Posted so the page stored in currentPage, possibly set earlier by selectPage, is applied
        // after the adapter is attached.
        binding.viewPager.post(this::scrollToCurrentPage);

        if (activity.getResources() != null) {
            binding.tabIndicator.setTabs(pagerAdapter.getTabView(0), pagerAdapter.getTabView(1));
            binding.tabIndicator.setListener(this);
            binding.tabIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void updateTabSelection() {
        if (scrollToCurrentPageViewModel != null) {
            binding.tabIndicator.setSelectedItem(scrollToCurrentPageViewModel.getPosition());
        }
    }

    private void refreshBadges() {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        // application is set by setupPager, so badges stay unchanged until the pager is set up.
        if (currentUser != null && application != null && application.getInboxManager() != null) {
            int messages = application.getInboxManager().getUnreadCount();

            RandomRewardStatus rewards = AppContainer.getInstance().getRandomRewardStatus();
            // An unclaimed, unexpired random reward counts as one extra unread message. For
            // example, 4 unread plus a live reward shows 5.
            if (rewards != null
                    && !rewards.isClaimed()
                    && !rewards.isExpired()) {
                ++messages;
            }

            pagerAdapter.setMessagesBadge(messages);

            int charms = currentUser.getUnreadCharmsCount();
            pagerAdapter.setHistoryBadge(charms);

            CacheFileHelper.setBadgeCount(binding.messagesBadge, messages);
            CacheFileHelper.setBadgeCount(binding.charmsBadge, charms);
        }

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessagesTabsBinding.inflate(inflater, container, false);
        // setupTabs runs first because refreshBadges needs application and pagerAdapter from
        // setupPager. When detached, both are skipped.
        setupTabs();
        refreshBadges();
        return binding.getRoot();
    }

    public Fragment getCurrentFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getItem(binding.viewPager.getCurrentItem());
        }
        return null;
    }

    public boolean handlesBackPress() {

        // Only the first tab's FeedItemWrapper can consume a back press.
        if (binding != null && binding.tabIndicator.getCurrentSelectedItem() == 0) {
            if (pagerAdapter.getItem(0) instanceof FeedItemWrapper) {
                return ((FeedItemWrapper) pagerAdapter.getItem(0)).handleBackPress();
            }
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InboxUnreadMessagesCountChangedEvent response) {
        refreshBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadCharmsCountChangedEvent response) {
        refreshBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DiscountPackageUpdateEvent response) {
        refreshBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DiscountRandomRewardUpdateEvent response) {
        refreshBadges();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

        if (scrollToCurrentPageViewModel != null) {
            scrollToCurrentPageViewModel.setPosition(position);
        }

        binding.tabIndicator.setSelectedItem(position);

        Fragment fragment = getCurrentFragment();
        if (fragment instanceof FeedItemWrapper) {
            ((FeedItemWrapper) fragment).onPageShown();
        } else if (fragment instanceof InboxHistoryFragment) {
            // Reload when the selected filter differs from the loaded one
            InboxHistoryFragment historyFragment = (InboxHistoryFragment) fragment;
            // Reloads history only when the selected filter differs from the loaded one, and marks
            // it loaded first.
            if (historyFragment.getLoadedFilter() != historyFragment.getSelectedFilter()) {
                historyFragment.setLoadedFilter(historyFragment.getSelectedFilter());
                historyFragment.reload();
            }
        }
        currentPage = position;
        pagerAdapter.updateTabColors(currentPage);
        // The pending selection goes to the newly selected page and is cleared, so it is used at
        // most once.
        pagerAdapter.setSearchQuery(currentPage, pendingSelection);
        pendingSelection = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActivitiesComponent.builder()
                .appComponent(TwineApplication.getInstance().getAppComponent())
                .build()
                .injector(new EditProfileInjector(this))
                .injectTutorialActivity(this);

        // Keeps the selected position across recreation so updateTabSelection can restore the
        // indicator.
        scrollToCurrentPageViewModel = viewModelStore.get(PositionViewModel.class);
        CacheFileHelper.runOnViewReady(binding.tabIndicator, this::updateTabSelection);
    }

    public void selectPage(int page, String pendingSelection) {
        // Before the pager exists this only stores the page, which the posted scrollToCurrentPage
        // applies later.
        currentPage = page;
        if (pagerAdapter != null) {
            pagerAdapter.updateTabColors(currentPage);
            binding.viewPager.setCurrentItem(currentPage);
        }
        // Held until the next onPageSelected passes it to that page.
        this.pendingSelection = pendingSelection;
    }

    public boolean isFirstTabSelected() {
        // Needs binding, so call this only while the view exists.
        return binding.tabIndicator.getCurrentSelectedItem() == 0;
    }

    @Override
    public void onTabSelected(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    private void setupTabs() {
        runWithActivity(this::setupPager);
    }

    public static MessagesTabsFragment newInstance() {
        return new MessagesTabsFragment();
    }

}
