/*
 * Shows a swipeable stack of feed-user cards, pages more users in from the repository, and slips
 * ad and promotion cards in between them. Cached users are loaded first through loadUsers and
 * handleUsersLoaded. Further pages go through loadFeed, which drops already-liked users, stores
 * the rest in the database and passes them to onFeedUsersLoaded and addCards. The remaining-card
 * callback asks for the next page once eight or fewer cards are left. The fields page, cardIndex,
 * lastAdIndex, loading and the once-only shown flags are shared across that path; refreshCards and
 * resetFeed clear different subsets of them. On startup a delayed check chains dialogs in order:
 * warning, then daily bonus, then sale event, then the stored dialog, each started from the
 * previous one's dismissal or skip.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.dialog.AutoDismissDialog;
import app.dialog.DailyBonusDialog;
import app.dialog.PulsingDialog;
import app.dialog.SaleEventDialog;
import app.dialog.SayHiConfirmDialog;
import app.dialog.WarningInfoDialog;

import app.databinding.MeetCardBinding;
import app.fragments.BaseBannerFragment;
import app.support.AppContainer;
import app.support.CacheFileHelper;
import app.support.DebouncedClickListener2;
import app.support.DialogNavigator;
import app.support.FragmentQueue;
import app.request.BlockChecker;
import app.request.ErrorHandler;
import user.AppRepository;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.google.android.gms.common.util.CollectionUtils;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.activities.feedusers.DailySetOfLikeActivity;
import com.mingle.twine.activities.feedusers.FeedFilterActivity;
import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.activities.inbox.InboxConversationActivity;
import com.mingle.twine.activities.poweraccount.PowerAccountActivity;
import com.mingle.twine.fragments.dialog.report.ReportDialog;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.MeetCardPlayableEvent;
import com.mingle.twine.models.SaleEventCampaign;
import com.mingle.twine.models.User;
import com.mingle.twine.models.WarningInfo;
import com.mingle.twine.models.eventbus.FeedSearchHiddenChanged;
import com.mingle.twine.models.eventbus.FeedUserFilterChanged;
import com.mingle.twine.models.eventbus.FeedUserRemindedEvent;
import com.mingle.twine.models.eventbus.FeedUsersLikedEvent;
import com.mingle.twine.models.eventbus.InteractedUserEvent;
import com.mingle.twine.models.eventbus.NewMatchedNotificationEvent;
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent;
import com.mingle.twine.models.eventbus.ReloadRewardVideoEvent;
import com.mingle.twine.models.eventbus.RemoveFeedUserEvent;
import com.mingle.twine.models.eventbus.UserReloadedEvent;
import com.mingle.twine.room.TwineRoomDatabase;
import com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardCallback;
import com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser;
import com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardNative;
import com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardRewardVideo;
import com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardSaleEventCampaign;
import com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardUpgradeAccount;

import sync.ConversationSyncer;

import tutorial.TutorialDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import tasks.AbstractTask;
import ads.AdManager;
import ads.AdRefresher;
import app.support.DateUtils2;
import schedulers.BackgroundScheduler;
import analytics.AnalyticsTracker;
import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import data.AppPreferences;
import data.UserDataStore;
import data.UserManager;

public class MeetCardFragment extends BaseBannerFragment implements MeetCardHost.FeedActionListener {


    /**
     * Number of feed cards between two inserted ad or special cards, read once when the fragment
     * is constructed.
     */
    private final int adInterval = AdManager.getCardInterval(AdManager.Placement.MEET);
    /**
     * Handed to every card added to the stack; its onCardShown is the only place currentFeedUser
     * is set, and it is where the interstitial counting starts.
     */
    private final MeetCardCallback meetCardCallback;
    private MeetCardBinding binding;
    /**
     * Next server page to request. It is increased only by a successful load, so a failed request
     * retries the same page. It is reset to 1 only by resetFeed.
     */
    private int page = 1;
    /**
     * The user on the card most recently reported as shown; it can be null when the shown card
     * carries no user. Block and report act on this value.
     */
    private FeedUser currentFeedUser;
    /**
     * Index of the feed card after which the last ad or special card was inserted; 0 is read as
     * "none inserted yet" by maybeAddNativeAd.
     */
    private int lastAdIndex = 0;
    /**
     * Count of feed-user cards added since the last refreshCards or resetFeed; ad and special
     * cards do not increase it.
     */
    private int cardIndex = 0;
    /**
     * The three shown flags limit each special card to one insertion until resetFeed, or for the
     * sale and upgrade flags until UserReloadedEvent, clears them.
     */
    private boolean rewardVideoShown;
    private boolean needsReload;
    private boolean upgradeShown;
    private boolean saleEventShown;
    /**
     * True while a page request is in flight; it guards loadFeed against duplicate requests and
     * tells onCardsRemaining whether to show progress or the empty state.
     */
    private boolean loading;
    /**
     * Kept so resetFeed can dispose a pending page request before rebuilding the stack.
     */
    private Disposable feedRequest;
    /**
     * Cards shown since the last interstitial; compared against the interstitial-after-swipes
     * setting in maybeShowInterstitial.
     */
    private int swipeCount = 0;
    /**
     * Interstitials counted in this fragment instance, compared against the interstitial limit
     * setting.
     */
    private int interstitialCount = 0;

    /**
     * Runs the delayed undo from scheduleRefresh and the delayed pending-dialog check from sendHi.
     */
    private final Handler handler2 = new Handler();

    /**
     * Makes checkStoredDialog start its background read at most once per fragment instance.
     */
    private boolean storedDialogChecked;

    /**
     * A single Runnable instance so sendHi posts the same object each time.
     */
    private final Runnable refreshRunnable2 = this::showPendingDialog;

    /**
     * The callback is built in the constructor because its method captures this fragment's fields.
     */
    public MeetCardFragment() {

        meetCardCallback = new MeetCardCallback() {
            @Override
            public void onCardShown(@Nullable FeedUser feedUser) {
                currentFeedUser = feedUser;
                if (currentFeedUser != null) {
                    maybeShowInterstitial();
                }
            }

        };
    }


    /**
     * Entry point of the startup dialog chain, called by scheduleWarningCheck two seconds after
     * the view is created; nothing happens without a current user.
     */
    private void checkWarning() throws Exception {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser != null) {
            runWithActivity(h -> checkWarningInfo(currentUser, h));
        }
    }

    /**
     * Levels are 1-based positions in warningLevels, scanned from the highest down, so only the
     * highest reached level above the stored one gets a dialog. For example, with levels [3, 10,
     * 20], stored level 1 and a block count of 12: index 2 (level 3) fails because 12 < 20, and
     * index 1 (level 2) passes because 2 > 1 and 12 ≥ 10. When no level qualifies, or there is no
     * warning data, the chain moves straight on to the daily bonus.
     */
    private void checkWarningInfo(User currentUser, FragmentActivity h) {
        WarningInfo warningInfo = currentUser.getWarningInfo();
        ArrayList<Integer> warningLevels = currentUser.getWarningLevels();
        if (warningInfo != null && !CollectionUtils.isEmpty(warningLevels)) {
            int shownLevel = UserDataStore.getInstance().getWarningLevel(h, currentUser.getId());
            // look for the highest level whose threshold has been reached and not shown yet
            for (int index = warningLevels.size() - 1; index >= 0; index--) {
                int level = index + 1;
                if (shownLevel < level && (warningInfo.getBlockCount() >= warningLevels.get(index)
                        || warningInfo.getReportCount() >= warningLevels.get(index)
                        || warningInfo.getFlagCount() >= warningLevels.get(index))) {
                    // The second argument is true only when the matched level is the last, highest
                    // entry of warningLevels.
                    WarningInfoDialog warningInfoDialog = WarningInfoDialog.newInstance(level, index == warningLevels.size() - 1);
                    // The daily bonus check continues the chain only after the non-cancelable
                    // warning dialog is dismissed.
                    warningInfoDialog.setOnDismissed(this::checkDailyBonus);
                    warningInfoDialog.setCancelable(false);
                    // pushFront places the warning ahead of dialogs already queued, while the
                    // later dialogs in the chain use enqueue.
                    FragmentQueue.getInstance().pushFront(warningInfoDialog);
                    return;
                }
            }
        }
        checkDailyBonus();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without attaching, because the returned root is attached by the base class.
        binding = MeetCardBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    /**
     * Routes card button and swipe actions by the action value; each action matches at most one
     * branch. Nothing happens when the event or its user is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent event) {
        if (event != null && event.getFeedUser() != null) {
            if (event.action == com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent.ACTION.VIEW_PROFILE) {
                // requireContext throws if the fragment is no longer attached when the event
                // arrives.
                FeedProfileActivity.start(requireContext(), event.getFeedUser().getId(), "meet");
            }
            if (event.action == com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent.ACTION.REWIND) {
                handleRewindClick(event.getFeedUser());
            }
            if (event.action == com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent.ACTION.SKIP) {
                // A skip marks the user seen and then swipes the top card out through
                // setSwipeEnabled(false).
                markUserInteracted(event.getFeedUser());
                setSwipeEnabled(false);
            }
            if (event.action == com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent.ACTION.MESSAGE) {
                openConversationFor(event.getFeedUser());
            }

            if (event.action == com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent.ACTION.LIKE) {

                // The true flag tells handleLikeClick that the card still has to be swiped in by
                // code.
                handleLike(event.getFeedUser(), event.getLikeView(), true);

            }

            if (event.action == com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent.ACTION.HI) {
                handleHi(event.getFeedUser(), event.getLikeView(), event.ivSwipeIn);
            }
            // A manual swipe out only records the user as seen; no server action is taken here.
            if (event.action == com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent.ACTION.SWIPED_OUT) {
                markUserInteracted(event.getFeedUser());
            }
            if (event.action == com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser.MeetCardInteractEvent.ACTION.SWIPED_IN) {
                // A manual swipe in counts as a like, with false because the card has already left
                // the stack.
                handleLike(event.getFeedUser(), event.getLikeView(), false);
            }
        }

    }


    /**
     * needsReload is set from outside through setNeedsReload and consumed here once, re-applying
     * the swipe settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            needsReload = false;
            configureSwipe();
        }
    }

    /**
     * The loading flag keeps only one page request in flight, because onCardsRemaining calls this
     * on every count at or below 8. The flag is cleared by the success handler, the error handler,
     * refreshCards and resetFeed.
     */
    private void loadFeed() {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (loading || user == null) {
            return;
        }
        loading = true;


        // show the progress on the first page while no card is displayed
        if (page == 1 && binding.swipeView.getChildCount() <= 0) {
            binding.progressView.setVisibility(View.VISIBLE);
        }


        Analytics.trackScreen("meet");
        // User ids stored on the device for this account are sent with the request so the server
        // can leave them out.
        List<Long> excludeTimeList = UserDataStore.getInstance().getExcludedUserIds(getContext(), user.getId());
        // The fetched page is reduced to users not yet liked, then written to the database on a
        // background scheduler; the same list continues downstream.
        Single<List<FeedUser>> request = AppRepository.getInstance().getMeetUsers(page, excludeTimeList)
                .compose(BackgroundScheduler.applySchedulers())
                .map((ArrayList<FeedUser> it) -> filterHiddenUsers(it))
                .flatMap(MeetCardFragment::saveFeedUsersAsync);
        // The subscription is disposed at ON_DESTROY, so neither handler touches the binding after
        // the view owner is destroyed.
        feedRequest = request.as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(MeetCardFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(feedUsersList -> MeetCardFragment.this.onFeedUsersLoaded(feedUsersList), refreshThrowable -> MeetCardFragment.this.onFeedLoadError(refreshThrowable));

    }


    /**
     * Compares whole hours since account creation with the interstitial cooldown. For example, an
     * account created 30.9 hours ago gives 30 by integer division, which passes a 24-hour
     * cooldown. An unparseable creation date falls back to the epoch, which passes any realistic
     * cooldown, while missing settings or an empty date return false.
     */
    private boolean hasCooldownPassed(User currentUser) {
        if (currentUser == null || currentUser.getAppSettings() == null) {
            return false;
        }
        Date startDate;
        Date endDate;
        long diffHours;
        endDate = Calendar.getInstance().getTime();

        if (TextUtils.isEmpty(currentUser.getCreatedAt())) {
            return false;
        }

        Date d = DateUtils2.parse(currentUser.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        startDate = d != null ? d : new Date(0);
        diffHours = (endDate.getTime() - startDate.getTime()) / 3600000L;
        return diffHours >= currentUser.getAppSettings().getInterstitialCooldownHours();
    }

    /**
     * Each feed user gets its card first, then a possible ad at that card's index. The first user
     * of a fresh stack is index 0, so the ad decision follows the user count rather than the stack
     * size. A null list adds nothing.
     */
    private void addCards(List<FeedUser> feedUsersList) {
        if (feedUsersList == null) {
            return;
        }
        for (FeedUser item : feedUsersList) {
            binding.swipeView.addView(new MeetCardFeedUser(binding.swipeView, item, meetCardCallback));
            maybeAddNativeAd(cardIndex);
            cardIndex++;
        }
        // When a swiped card can still be restored, the first feed-user card in the stack is told
        // to refresh its rewind control; the loop stops at that first match.
        if (binding.swipeView.getRestoreResolverOnUndo() != null) {
            for (Object resolver : binding.swipeView.getAllResolvers()) {
                if (resolver instanceof MeetCardFeedUser) {
                    ((MeetCardFeedUser) resolver).updateRewindStatus();
                    break;
                }
            }
        }
    }

    /**
     * The first insertion happens at index adInterval − 1 and the next ones adInterval cards after
     * the last. With an interval of 5: indices 0–3 are skipped, a card is tried at 4, and the next
     * try comes at 9. A special card takes precedence over a native ad. If neither is available,
     * lastAdIndex is unchanged, so the attempt repeats on each later card until one is added.
     */
    private void maybeAddNativeAd(int cardIndex) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null) {
            return;
        }

        // lastAdIndex == 0 means no ad has been shown yet in this session
        if (lastAdIndex == 0) {
            if (cardIndex < adInterval - 1) {
                return;
            }
            // A special card fills the ad slot, so the native ad is not added in the same slot.
            if (maybeAddSpecialCard()) {
                lastAdIndex = cardIndex;
                return;
            }
            if (AdManager.isNativeAdReady()) {
                NativeAd nativeAd = AdManager.getNativeAd();
                if (nativeAd != null) {
                    lastAdIndex = cardIndex;
                    binding.swipeView.addView(new MeetCardNative(nativeAd, meetCardCallback));
                }
            }
        } else {
            // Later slots are measured from the last insertion, not from the start of the stack.
            if (cardIndex < lastAdIndex + adInterval) {
                return;
            }
            if (maybeAddSpecialCard()) {
                lastAdIndex = cardIndex;
                return;
            }
            if (AdManager.isNativeAdReady()) {
                NativeAd ad = AdManager.getNativeAd();
                if (ad != null) {
                    lastAdIndex = cardIndex;
                    binding.swipeView.addView(new MeetCardNative(ad, meetCardCallback));
                }
            }
        }

    }

    /**
     * Add sale event/upgrade or reward video to the cards once.
     *
     * @return true if add card successful
     */
    private boolean maybeAddSpecialCard() {
        // Order of preference is reward video, then sale event, then upgrade card; the first one
        // that qualifies is added and true is returned. The reward and upgrade cards require the
        // special-card cooldown since account creation, while the sale-event card does not.
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null) {
            return false;
        }

        boolean hasSettings = user.getAppSettings() != null;


        if (!hasSettings) {
            return false;
        }

        Date startDate;
        Date endDate;
        endDate = Calendar.getInstance().getTime();

        if (TextUtils.isEmpty(user.getCreatedAt())) {
            return false;
        }

        Date d = DateUtils2.parse(user.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        // A missing parse result becomes the epoch, so the elapsed-hours value becomes very large
        // and the cooldown is treated as passed.
        startDate = d != null ? d : new Date(0);

        // elapsed hours
        long diff = (endDate.getTime() - startDate.getTime()) / 3600000L;

        // Example: an account 47.5 hours old gives diff 47, which fails a 48-hour special-card
        // cooldown and passes a 24-hour one.
        boolean isRewardCooldownPassed = diff >= user.getAppSettings().getSpecialCardCooldownHours();
        boolean isAvailable = isRewardCooldownPassed // reward cooldown
                && !rewardVideoShown // only show once
                && user.isFreeUser()
                && AppContainer.getInstance().getRewardVideoCount() > 0
                && !AppContainer.getInstance().isRewardVideoLimitReached()
                && user.isRewardVideoEnabled()
                && !AppContainer.getInstance().isRewardVideoDisabled();
        if (isAvailable) {
            // The card receives the current count of available reward videos.
            binding.swipeView.addView(new MeetCardRewardVideo(binding.swipeView, AppContainer.getInstance().getRewardVideoCount(), meetCardCallback));
            rewardVideoShown = true;
            return true;
        }

        if (!saleEventShown
                && user.isFreeUser()
                && AppContainer.getInstance().isSaleEventActive()
                && !AppContainer.getInstance().isSaleEventCardDisabled()) {
            SaleEventCampaign saleEventCampaign = AppContainer.getInstance().getSaleEventCampaign();
            binding.swipeView.addView(new MeetCardSaleEventCampaign(binding.swipeView, saleEventCampaign, meetCardCallback));
            saleEventShown = true;
            return true;
        }

        // The upgrade card is held back while a sale event is active, so that a free user sees the
        // sale card instead.
        isAvailable = isRewardCooldownPassed // reward cooldown
                && !upgradeShown
                && Boolean.TRUE.equals(user.isFreeUser())
                && !AppContainer.getInstance().isSaleEventActive()
                && !AppContainer.getInstance().isUpgradeCardDisabled();
        if (isAvailable) {
            binding.swipeView.addView(new MeetCardUpgradeAccount(binding.swipeView, meetCardCallback));
            upgradeShown = true;
            return true;
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedUserFilterChanged event) {
        // A filter change clears the conversation cache and rebuilds the feed from page 1.
        reloadFilteredFeed();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PowerAccountUpdatedEvent event) {
        // The stack is rebuilt only when it holds at least one ad or promotion card; the break
        // limits it to one rebuild per event.
        for (Object resolver : binding.swipeView.getAllResolvers()) {
            // ad and promotion cards
            if (resolver instanceof MeetCardNative ||
                    resolver instanceof MeetCardRewardVideo ||
                    resolver instanceof MeetCardSaleEventCampaign ||
                    resolver instanceof MeetCardUpgradeAccount) {
                refreshCards();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedUsersLikedEvent event) {
        // Rebuilds the stack when any user card in it belongs to a user in the liked ids; a single
        // match is enough.
        for (Object resolver : binding.swipeView.getAllResolvers()) {
            if (resolver instanceof MeetCardFeedUser) {
                FeedUser feedUser = ((MeetCardFeedUser) resolver).getFeedUser();
                // check if have interacted
                if (event.getUserIds().contains(feedUser.getId())) {
                    refreshCards();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserReloadedEvent event) {
        boolean isSaleEventCampaignActive = AppContainer.getInstance().isSaleEventActive();
        // Resets both promotion flags when the sale-event state no longer matches the card already
        // used. For example, a sale becoming active after an upgrade card was shown lets the sale
        // card be inserted. The stack is rebuilt only if such a card is present.
        if ((isSaleEventCampaignActive && upgradeShown)
                || (!isSaleEventCampaignActive && saleEventShown)) {
            upgradeShown = false;
            saleEventShown = false;
            for (Object resolver : binding.swipeView.getAllResolvers()) {
                if (resolver instanceof MeetCardSaleEventCampaign ||
                        resolver instanceof MeetCardUpgradeAccount) {
                    refreshCards();
                    break;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedSearchHiddenChanged event) {
        // Only the change to not hidden triggers the stored-dialog check.
        if (!event.isHidden()) {
            checkStoredDialogTrigger();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InteractedUserEvent event) {
        // When the top card's user has just been liked or charmed elsewhere, the card is swiped in
        // by code.
        if (currentFeedUser != null && currentFeedUser.getId() == event.getUserId()) {
            // enable swipe if it matches
            if (event.getInteraction().isLiked() || event.getInteraction().isCharmed()) {
                setSwipeEnabled(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveFeedUserEvent event) {
        // Only acts when the removed user is on the top card. That card stops being undoable and
        // is then swiped out.
        if (currentFeedUser != null && currentFeedUser.getId() == event.getUserId()) {
            for (Object resolver : binding.swipeView.getAllResolvers()) {
                if (resolver instanceof MeetCardFeedUser) {
                    MeetCardFeedUser card = (MeetCardFeedUser) resolver;
                    FeedUser user = card.getFeedUser();
                    if (user != null && user.getId() == event.getUserId()) {
                        card.setEnabledForUndo(false);
                        break;
                    }
                }
            }
            setSwipeEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedUserRemindedEvent event) {
        // A reminded user can no longer be restored by undo, so the saved resolver is dropped when
        // it belongs to that user.
        Object resolver = binding.swipeView.getRestoreResolverOnUndo();
        if (resolver instanceof MeetCardFeedUser) {
            MeetCardFeedUser card = (MeetCardFeedUser) resolver;
            FeedUser user = card.getFeedUser();
            if (user != null && user.getId() == event.getUserId()) {
                binding.swipeView.discardRestoreResolverOnUndo();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewMatchedNotificationEvent event) {
        // A new match involving the restorable user clears undo; the stack is rebuilt as well if
        // either matched user still has a card.
        Object resolver = binding.swipeView.getRestoreResolverOnUndo();
        if (resolver instanceof MeetCardFeedUser) {
            MeetCardFeedUser card = (MeetCardFeedUser) resolver;
            FeedUser user = card.getFeedUser();
            if (user != null && (user.getId() == event.getSenderId() || user.getId() == event.getReceiverId())) {
                binding.swipeView.discardRestoreResolverOnUndo();
            }
        }

        for (Object result : binding.swipeView.getAllResolvers()) {
            if (result instanceof MeetCardFeedUser) {
                MeetCardFeedUser card = (MeetCardFeedUser) result;
                FeedUser user = card.getFeedUser();
                if (user != null && (user.getId() == event.getSenderId() || user.getId() == event.getReceiverId())) {
                    // Found the card, refresh cards
                    refreshCards();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadRewardVideoEvent event) {
        // A reward-video card already in the stack triggers a rebuild so the card can be added
        // again.
        for (Object result : binding.swipeView.getAllResolvers()) {
            if (result instanceof MeetCardRewardVideo) {
                refreshCards();
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Playability is announced as true on start and false on stop.
        EventBus.getDefault().post(new MeetCardPlayableEvent(true));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().post(new MeetCardPlayableEvent(false));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The swipe settings use the stack's measured width and height, so they are applied only
        // after layout; before that both sizes are zero.
        CacheFileHelper.doOnLayout(binding.swipeView, this::configureSwipe);
        // The listener receives the number of cards left after each removal and drives paging and
        // the empty state.
        binding.swipeView.addItemRemoveListener(this::onCardsRemaining);
        // Cached users load first; the server is asked only when the cache is empty or short.
        loadUsers();
        scheduleWarningCheck();
        checkDailySetEntry();
        // Clicks closer together than 300 ms are ignored.
        binding.filterButton.setOnClickListener(new DebouncedClickListener2(300L) {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                runWithActivity(h -> openFilter(h));

            }

            private void openFilter(FragmentActivity h) {
                // Hosts that are not the base activity class ignore the click; otherwise opening
                // the filter screen is handed to the activity's runInterstitialOnUi.
                if (h instanceof TwineBaseActivity) {
                    ((TwineBaseActivity) h).runInterstitialOnUi(new AbstractTask() {
                        @Override
                        public void execute() {
                            Intent intent = new Intent(h, FeedFilterActivity.class);
                            MeetCardFragment.this.startActivity(intent);

                        }
                    });
                }
            }
        });
    }

    /**
     * Example: a removal leaving 8 cards starts a page load (a no-op if one is pending). Reaching
     * 0 shows progress while that load runs, or the empty state if none is pending.
     */
    private void onCardsRemaining(int count) {

        //if remaining number is less than 9 - get more page
        if (count <= 8) {
            loadFeed();
        }

        //if reached the last card: show loading while a page is pending, else the empty state
        if (count <= 0) {
            if (loading) {
                binding.progressView.setVisibility(View.VISIBLE);
            } else {
                showEmptyState(true);
            }
        }
    }

    /**
     * Rebuilds the stack from the cache while keeping the undo resolver across removeAllViews. Ad
     * counters and the loading flag are reset, but page and the shown flags keep their values.
     */
    private void refreshCards() {
        if (null == binding) {
            return;
        }
        Object resolver = binding.swipeView.getRestoreResolverOnUndo();

        binding.swipeView.removeAllViews();

        binding.swipeView.setRestoreResolverOnUndo(resolver);
        loading = false;
        cardIndex = 0;
        lastAdIndex = 0;
        loadUsers();
    }

    /**
     * Full reset for a new filter. The pending request is disposed so its result cannot reach the
     * new stack, page returns to 1 and every promotion card becomes available again. Page 1 is
     * then requested from the server rather than the cache.
     */
    private void resetFeed() {
        if (feedRequest != null) {
            feedRequest.dispose();
        }
        loading = false;
        page = 1;
        cardIndex = 0;
        lastAdIndex = 0;
        rewardVideoShown = false;
        upgradeShown = false;
        saleEventShown = false;
        binding.swipeView.removeAllViews();

        loadFeed();

    }

    /**
     * Only deactivates the put-back state of the stack, and only while the view binding exists.
     */
    public void resetCards() {
        if (null != binding) {
            binding.swipeView.deactivatePutBack();
        }
    }

    /**
     * Page advances even when the returned list is empty. The empty state follows the stack's
     * child count, which includes ad and promotion cards. loading is cleared last.
     */
    private void onFeedUsersLoaded(List<FeedUser> feedUsersList) throws Exception {
        page++;
        binding.progressView.setVisibility(View.GONE);
        addCards(feedUsersList);
        showEmptyState(!(binding.swipeView.getChildCount() > 0));
        loading = false;
    }

    /**
     * Runs for each shown user card. The ad refresh depends only on the cooldown; the interstitial
     * also needs a free user. Example with after-swipes 3 and limit 2: the counter reaches 4 on
     * the fourth card, and if an interstitial is loaded a 2-second auto-dismiss dialog is shown;
     * its dismissal counts one interstitial and zeroes the counter. After two, counting stops. A
     * limit of 0 means no limit.
     */
    private void maybeShowInterstitial() {

        User user = UserManager.INSTANCE.getCurrentUser();

        boolean isUntilGoneEnabled = hasCooldownPassed(user);

        if (isUntilGoneEnabled) {
            AdRefresher.refresh();
        }

        if (user == null || !Boolean.TRUE.equals(user.isFreeUser()) || user.getAppSettings() == null) {
            return;
        }
        if (!isUntilGoneEnabled) {
            return;
        }
        int showAfterSwipe = user.getAppSettings().getInterstitialAfterSwipes();
        int showInterval = user.getAppSettings().getInterstitialLimit();

        if (showAfterSwipe <= 0 || (showInterval != 0 && interstitialCount >= showInterval)) {
            return;
        }
        // The counter is increased before the context and ad-ready checks, so cards shown while no
        // interstitial is loaded still count.
        swipeCount++;

        if (getContext() == null || swipeCount <= showAfterSwipe || !Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            return;
        }
        AutoDismissDialog dialog = AutoDismissDialog.newInstance(2000L);
        dialog.setCancelable(false);
        dialog.setOnDismissed(() -> onInterstitialShown());
        dialog.show(getChildFragmentManager(), AutoDismissDialog.class.getName());
    }

    private void markUserInteracted(FeedUser feedUser) {
        // Clears the unviewed mark and saves the user through AppContainer; a null user is
        // ignored.
        if (feedUser != null) {
            feedUser.setUnviewFeed(false);
            AppContainer.getInstance().saveFeedUser(feedUser, false);
        }
    }

    private void onFeedLoadError(Throwable refreshThrowable) throws Exception {
        // Clearing loading lets the next remaining-count callback retry; page is unchanged, so the
        // same page is asked for again.
        loading = false;
        ErrorHandler.d(refreshThrowable);
        binding.progressView.setVisibility(View.GONE);
        showEmptyState(binding.swipeView.getChildCount() <= 0);

    }

    /**
     * Keeps users with no interaction record or one that is not liked; an empty page gives an
     * empty list.
     */
    private static List<FeedUser> filterHiddenUsers(ArrayList<FeedUser> it) throws Exception {
        List<FeedUser> feedUsers = new ArrayList<>();
        for (FeedUser feedUser : it) {
            if (feedUser.getInteraction() == null || !feedUser.getInteraction().isLiked()) {
                feedUsers.add(feedUser);
            }
        }
        return feedUsers;
    }

    /**
     * Stamps each user as unviewed, with load and cache times one millisecond apart in list order.
     * For a base time T the three users get T, T+1 and T+2, so sorting by time keeps server order.
     * The list is then inserted and returned as is.
     */
    private static List<FeedUser> saveFeedUsers(List<FeedUser> list) throws Exception {
        int i = 0;
        for (FeedUser u : list) {
            u.setUnviewFeed(true);
            long time = System.currentTimeMillis() + i;
            u.setLoadedTime(time);
            u.setCacheTime(time);
            i++;
        }
        TwineRoomDatabase.getInstance(TwineApplication.getInstance()).feedUserDao().insertAll(list);
        return list;
    }

    /**
     * Wraps the database write so it runs through the background scheduler inside the flatMap.
     */
    private static SingleSource<List<FeedUser>> saveFeedUsersAsync(List<FeedUser> list) throws Exception {
        return Single.fromCallable(() -> saveFeedUsers(list))
                .compose(BackgroundScheduler.applySchedulers());
    }

    @Override
    public void onBlockSelected() {
        // Blocking uses the user from the most recently shown card and does nothing when there is
        // none.
        if (currentFeedUser != null) {
            toggleBlock(currentFeedUser);
        }
    }

    @Override
    public void onReportSelected() {
        runWithActivity(h -> showReportDialog(h));
    }

    private void showReportDialog(FragmentActivity h) {
        // Reads id, name and thumbnail from currentFeedUser.
        ReportDialog.show(h, currentFeedUser.getId(), currentFeedUser.getName(), currentFeedUser.getThumbnail());
    }

    /**
     * Read and cleared by the next onResume.
     */
    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    private void onInterstitialShown() {
        // Called on dismissal of the dialog shown by maybeShowInterstitial.
        interstitialCount++;
        // reset the swipe count after the ad is shown
        swipeCount = 0;
    }


    private void showPendingDialog() {
        runWithActivity(h -> showPendingDialogIfAllowed(h));
    }

    /**
     * Shows queued dialogs only when the pending-match flag is set, then clears that flag so they
     * are not shown twice for the same flag.
     */
    private static void showPendingDialogIfAllowed(FragmentActivity h) {
        if (AppPreferences.getInstance().hasPendingMatchedDialog(h)) {
            DialogNavigator.showEnqueuedDialogs();

            // reset the pending flag after showing
            AppPreferences.getInstance().setPendingMatchedDialog(h, false);
        }
    }

    /**
     * An empty cache goes straight to the server. A short cache is shown and topped up: for
     * example, 5 cached users become cards and a page request starts, while 20 cached users need
     * no request yet.
     */
    private void handleUsersLoaded(List<FeedUser> list) throws Exception {
        if (CacheFileHelper.isEmpty(list)) {
            loadFeed();
            return;
        }
        addCards(list);
        if (list.size() <= 8) {
            loadFeed();
        }
    }


    /**
     * Handle toggle like. Called from both like_button and swipe-in
     *
     * @param feedUser  The feed user in the current card
     * @param imageView The like imageview
     * @param isLikeButtonClick True is toggled by a like button
     */
    private void handleLike(FeedUser feedUser, ImageView imageView, boolean isLikeButtonClick) {
        runWithActivity(h -> handleLikeClick(feedUser, isLikeButtonClick, imageView, h));
    }

    /**
     * Outcomes: an already liked user is only swiped in for a button press. Without permission to
     * interact, the tutorial is prompted. A blocked user gets the unblock prompt. Otherwise the
     * user is marked seen, liked through the activity and the heart icon is set. In the first two
     * refusal cases a manual swipe is undone 600 ms later.
     */
    private void handleLikeClick(FeedUser feedUser, boolean isLikeButtonClick, ImageView imageView, FragmentActivity h) {
        User user = UserManager.INSTANCE.getCurrentUser();

        if (user != null && feedUser != null) {

            // return if already liked
            if (feedUser.isLiked()) {
                if (isLikeButtonClick) {
                    // A swipe-in event means the card is already gone, so only a button press
                    // needs the code-driven swipe.
                    binding.swipeView.doSwipe(true);
                }
                return;
            }

            // The cast of the host activity in the like branch assumes it is the base activity
            // class.
            if (user.canInteract() == true) {
                if (BlockChecker.isBlocked(user.getBlockedUserIds(), feedUser.getId())) {
                    DialogNavigator.showTwoButtonDialog(h,
                            "",
                            getString(R.string.tw_unblock_required),
                            v -> openUserFromDialog(h, feedUser, v),
                            null);
                    //if it is a swipe event, undo the swipe
                    if (!isLikeButtonClick) {
                        scheduleRefresh();
                    }
                } else {
                    if (isLikeButtonClick) {
                        binding.swipeView.doSwipe(true);
                    }

                    // Mark swiped user interacted
                    markUserInteracted(feedUser);

                    // The analytics source is a static field set just before the like call so the
                    // like is attributed to this screen.
                    AnalyticsTracker.source = "meet";

                    ((TwineBaseActivity) h).likeFeedUser(
                            feedUser, true, "ALL_SCREEN");
                    // Set icon
                    imageView.setImageResource(R.drawable.ic_heart_active);
                }
            } else {
                //if it is a swipe event, undo the swipe
                if (!isLikeButtonClick) {
                    scheduleRefresh();
                }
                promptTutorial();
            }
        }
    }

    /**
     * The dialog's positive action unblocks the user through the activity with both ids.
     */
    private static void openUserFromDialog(FragmentActivity h, FeedUser feedUser, View v) {
        TwineBaseActivity activity = (TwineBaseActivity) h;
        activity.unblockUser(feedUser.getId(), feedUser.getInboxUserId());
    }


    /**
     * Free users are sent to the upgrade screen instead of rewinding. For others, the restorable
     * card's user has its interaction flags cleared and is reported to the activity, then the last
     * swipe is undone. The undo also runs when the restorable card is an ad or promotion card.
     */
    private void handleRewind(FragmentActivity h) {

        User user = UserManager.INSTANCE.getCurrentUser();

        if (user == null) {
            return;
        }

        if (Boolean.TRUE.equals(user.isFreeUser())) {
            startActivity(PowerAccountActivity.createIntent(h, "meet_card_rewind"));
        } else {
            Object r = binding.swipeView.getRestoreResolverOnUndo();

            if (r instanceof MeetCardFeedUser) {
                FeedUser feedUser = ((MeetCardFeedUser) r).getFeedUser();
                feedUser.setInteractionSaved(false);
                feedUser.setInteractionActive(false);

                ((TwineBaseActivity) h).rewindFeedUser(feedUser, "ALL_SCREEN");
            }

            binding.swipeView.undoLastSwipe();
        }
    }

    private void handleRewindClick(FeedUser feedUser) {
        runWithActivity(h -> handleRewind(h));
    }


    private void setSwipeEnabled(boolean enabled) {
        // Not a toggle: it swipes the top card by code, in when true and out when false.
        binding.swipeView.doSwipe(enabled);
    }

    private void scheduleRefresh() {
        // The 600 ms delay is longer than the 350 ms swipe animation set in configureSwipe, so the
        // undo follows a finished swipe.
        handler2.postDelayed(this::undoLastSwipe, 600);
    }

    private void undoLastSwipe() {
        runWithActivity(h -> performUndo(h));
    }

    private void performUndo(FragmentActivity h) {
        binding.swipeView.undoLastSwipe();
    }

    /**
     * Opens the conversation only with a current user and a non-null card user; the host is cast
     * to the base activity class.
     */
    private static void openConversation(FeedUser feedUser, FragmentActivity h) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null && feedUser != null) {
            InboxConversationActivity.open((TwineBaseActivity) h,
                    feedUser.getId(),
                    feedUser.getName(),
                    feedUser.getThumbnail(),
                    feedUser.getAge(),
                    feedUser.getLocation(),
                    feedUser.isOnline(),
                    true, "meet");
        }
    }

    private void openConversationFor(FeedUser feedUser) {
        runWithActivity(h -> openConversation(feedUser, h));
    }

    /**
     * Needs permission to interact and app settings. Enough coins (for example 10 coins against a
     * cost of 5) sends the hi with coins, after a one-time confirmation whose counter is stored in
     * preferences. Too few coins opens the say_hi dialog, whose callback sends the hi via ads. A
     * blocked user gets the unblock prompt, with no undo, since no swipe was involved.
     */
    private void handleHiClick(FeedUser feedUser, ImageView imageView, ImageView imageView1, FragmentActivity h) {
        User user = UserManager.INSTANCE.getCurrentUser();

        if (user != null && feedUser != null) {
            if (user.canInteract() == true) {
                if (user.getAppSettings() == null) {
                    return;
                }
                // If the coins cover the price of a hi, send it with coins
                if (user.getCoins() >= user.getAppSettings().getSayHiCost().getAmount()) {

                    if (BlockChecker.isBlocked(user.getBlockedUserIds(), feedUser.getId())) {
                        DialogNavigator.showTwoButtonDialog(h,
                                "",
                                getString(R.string.tw_unblock_required),
                                v -> openUserFromDialogAlt(h, feedUser, v),
                                null);
                    } else {
                        // Ask for confirmation only the first time
                        int sayHiCount = AppPreferences.getInstance().getSayHiConfirmCount(h);
                        // Only the first coin hi asks; the count is raised before the dialog
                        // appears, so cancelling still uses up the one confirmation.
                        if (sayHiCount < 1) {
                            // increase sayhi count
                            AppPreferences.getInstance().setSayHiConfirmCount(h, sayHiCount + 1);
                            DialogNavigator.showUserActionDialog(h, feedUser,
                                    new SayHiConfirmDialog.SayHiListener() {
                                        @Override
                                        public void onPositive() {
                                            sendHiWithSource(feedUser, "coin", imageView, imageView1);
                                        }

                                        @Override
                                        public void onNegative() {
                                            // Do nothing
                                        }
                                    });
                        } else {
                            sendHiWithSource(feedUser, "coin", imageView, imageView1);
                        }
                    }
                } else {
                    DialogNavigator.showReportDialog(h, "say_hi",
                            () -> handleAdHi(feedUser, imageView, imageView1));
                }
            } else {
                promptTutorial();
            }
        }
    }

    private static void openUserFromDialogAlt(FragmentActivity h, FeedUser feedUser, View v) {
        ((TwineBaseActivity) h).unblockUser(feedUser.getId(), feedUser.getInboxUserId());
    }

    /**
     * The ads path differs from the coin path only in the source string passed on.
     */
    private void handleAdHi(FeedUser feedUser, ImageView imageView, ImageView imageView1) {
        sendHiWithSource(feedUser, "ads", imageView, imageView1);
    }

    /**
     * Arguments arrive swapped by sendHiWithSource: imageView is the hi view and imageView1 the
     * like view. Tracing from the event, getLikeView goes to imageView1 and ivSwipeIn to
     * imageView. Nothing happens unless the host is the base activity class.
     */
    private void sendHi(ImageView imageView, FeedUser feedUser, String from, ImageView imageView1, FragmentActivity h) {
        if (h instanceof TwineBaseActivity) {
            // The pending matched-dialog check runs 400 ms after the hi.
            handler2.postDelayed(refreshRunnable2, 400);

            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_hi_inactive);
            }

            // The card is swiped in before the charm is sent, so the stack moves on right away.
            binding.swipeView.doSwipe(true);

            // Mark as interacted
            markUserInteracted(feedUser);

            AnalyticsTracker.source = "meet";

            // Send hi through the activity
            ((TwineBaseActivity) h).sendCharmWithOption(
                    feedUser, from, "ALL_SCREEN");

            // If the user is already liked, show the like icon as active
            if (UserManager.INSTANCE.hasLiked(feedUser.getId())) {
                imageView1.setImageResource(R.drawable.ic_heart_active);
            }
        }
    }

    private void sendHiWithSource(FeedUser feedUser, String from, ImageView imageView1, ImageView imageView12) {
        // Passes imageView12 first, which puts the hi view in sendHi's first slot.
        runWithActivity(h -> sendHi(imageView12, feedUser, from, imageView1, h));
    }

    /**
     * Handle charm. Called from the hi action
     *
     * @param feedUser  The feed user in the current card
     * @param imageView The like imageview
     * @param imageView1 The hi imageview
     */
    private void handleHi(FeedUser feedUser, ImageView imageView, ImageView imageView1) {
        // imageView is the like view and imageView1 the hi view, in that order.
        runWithActivity(h -> handleHiClick(feedUser, imageView, imageView1, h));
    }


    /**
     * The tutorial's continue action checks uploads through the activity, and only in the base
     * activity class.
     */
    private static void onDialogAction(FragmentActivity h, View v) {
        if (h instanceof TwineBaseActivity) {
            TwineBaseActivity activity = (TwineBaseActivity) h;
            activity.checkUploadsBeforeAction();
        }
    }

    /**
     * Show tutorial dialog.
     */
    private static void showTutorialDialog(FragmentActivity h) {
        TutorialDialog tutorialDialog = new TutorialDialog();
        tutorialDialog.setOnContinue(v -> onDialogAction(h, v));
        FragmentTransaction tr = h.getSupportFragmentManager().beginTransaction();
        tr.add(tutorialDialog, TutorialDialog.class.getName());
        tr.commitAllowingStateLoss();
    }

    private void promptTutorial() {
        runWithActivity(h -> showTutorialDialog(h));
    }

    /**
     * Starts the once-a-day check for the daily set screen when the view is created.
     */
    private void checkDailySetEntry() {
        runWithActivity(h -> checkDailySet(h));
    }


    private void checkSaleEvent() {
        runWithActivity(h -> checkSaleEventPopup(h));
    }


    private void checkStoredDialogTrigger() {
        runWithActivity(h -> checkStoredDialog(h));
    }

    /**
     * The guard is set before the background read starts, so a second trigger during the read
     * returns at once. Users flagged to skip it never start the read.
     */
    private void checkStoredDialog(FragmentActivity activity) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (storedDialogChecked || user == null || Boolean.TRUE.equals(user.shouldSkipStoredDialog())) {
            return;
        }

        storedDialogChecked = true;

        Single.fromCallable(() -> consumeStoredFlag(activity))
                .compose(BackgroundScheduler.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this,
                                Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        shouldShowStoredDialog -> showStoredDialog(activity, shouldShowStoredDialog), Throwable::printStackTrace);
    }

    /**
     * Reads the stored flag and clears it in the same background call, so a true result is
     * returned only once.
     */
    private static Boolean consumeStoredFlag(FragmentActivity activity) throws Exception {
        boolean shouldShowStoredDialog = AppPreferences.getInstance().shouldShowStoredDialog(activity);
        if (shouldShowStoredDialog) {
            AppPreferences.getInstance().setShowStoredDialog(activity, false);
        }
        return shouldShowStoredDialog;
    }

    /**
     * The dialog is enqueued behind any already queued dialogs.
     */
    private static void showStoredDialog(FragmentActivity activity, Boolean shouldShowStoredDialog) throws Exception {
        if (shouldShowStoredDialog) {
            PulsingDialog pulsingDialog = new PulsingDialog();

            FragmentQueue.getInstance().enqueue(pulsingDialog);
        }
    }

    /**
     * Needs a non-null active campaign, the popup enabled, and no stored dismissal for this user
     * id.
     */
    private static Boolean shouldShowSaleEvent(SaleEventCampaign campaign, FragmentActivity h, User user) throws Exception {
        return campaign != null &&
                campaign.isActive() &&
                AppContainer.getInstance().isSaleEventPopupEnabled() &&
                !AppContainer.getInstance().isSaleEventPopupDismissed(h, user.getId());
    }


    /**
     * Both outcomes continue to the stored-dialog check, on the popup's dismissal or right away.
     */
    private void showSaleEventPopup(SaleEventCampaign campaign, FragmentActivity h, User user, Boolean shouldShow) throws Exception {
        if (shouldShow) {
            SaleEventDialog dialog = SaleEventDialog.newInstance(campaign.getColor(),
                    campaign.getBannerUrl(), campaign.getEndDate());

            dialog.setPrimaryClickListener(view -> onSaleEventUpgrade(h, dialog, view));
            dialog.setSecondaryClickListener(view -> onSaleEventDismiss(h, user, dialog, view));
            dialog.setDismissListener(this::checkStoredDialogTrigger);

            FragmentQueue.getInstance().enqueue(dialog);
        } else {
            checkStoredDialogTrigger();
        }
    }

    private static void onSaleEventDismiss(FragmentActivity h, User user, SaleEventDialog dialog, View view) {
        // Stores the dismissal for this user so shouldShowSaleEvent rejects the popup later.
        AppContainer.getInstance().dismissSaleEventPopup(h, user.getId());
        dialog.dismissAllowingStateLoss();
    }

    private void onSaleEventUpgrade(FragmentActivity h, SaleEventDialog dialog, View view) {
        // Opens the upgrade screen with the sale_event_popup source before closing the popup.
        startActivity(PowerAccountActivity.createIntent(h, "sale_event_popup"));
        dialog.dismissAllowingStateLoss();
    }

    private void checkSaleEventPopup(FragmentActivity h) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null) {
            return;
        }

        // The campaign is read on the calling thread and the same object is used for both the
        // check and the dialog.
        final SaleEventCampaign campaign = AppContainer.getInstance().getSaleEventCampaign();

        Single.fromCallable(() -> shouldShowSaleEvent(campaign, h, user))
                .compose(BackgroundScheduler.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this,
                                Lifecycle.Event.ON_DESTROY)))
                .subscribe(shouldShow -> showSaleEventPopup(campaign, h, user, shouldShow),
                        error -> error.printStackTrace());

    }

    /**
     * Base activities open the daily set screen through runInterstitialOnUi; other hosts start it
     * directly.
     */
    private void showDailySetIfNeeded(FragmentActivity h, Boolean shouldShow) throws Exception {
        if (shouldShow) {
            if (h instanceof TwineBaseActivity) {
                ((TwineBaseActivity) h).runInterstitialOnUi(new AbstractTask() {
                    @Override
                    public void execute() {
                        DailySetOfLikeActivity.start(h);
                    }
                });
            } else {
                DailySetOfLikeActivity.start(h);
            }
        }
    }

    /**
     * Compares only day-of-year. The day is stored before returning true, so the screen opens at
     * most once per calendar day. For example, a stored 41 and today 42 gives true and stores 42.
     */
    private static Boolean checkDailySetToday(FragmentActivity h) throws Exception {
        boolean shouldShow = false;
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            int userId = user.getId();
            if (UserDataStore.getInstance().isDailySetEnabled(h, userId)) {
                int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

                if (UserDataStore.getInstance().getDailySetDay(h, userId) != day) {
                    shouldShow = true;
                    UserDataStore.getInstance().setDailySetDay(h, userId, day);
                }
            }
        }
        return shouldShow;
    }


    private void checkDailySet(FragmentActivity h) {
        // Runs the preference read on the io scheduler and the result on the main thread; the
        // callable returns a non-null Boolean, so a value is always emitted.
        io.reactivex.Maybe.fromCallable(() -> checkDailySetToday(h))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(),
                                Lifecycle.Event.ON_DESTROY)))
                .subscribe(shouldShow -> showDailySetIfNeeded(h, shouldShow));

    }


    /**
     * Shows three stacked cards with undo enabled. Swipe distance factors are 15 and the decor
     * uses the stack's current size, a 350 ms animation, a 15-degree rotation and separate
     * swipe-in and swipe-out message layouts.
     */
    private void configureSwipe() {

        binding.swipeView.enableTouchSwipe();

        binding.swipeView.getBuilder()
                .setDisplayViewCount(3)
                .setIsUndoEnabled(true)
                .setWidthSwipeDistFactor(15f)
                .setHeightSwipeDistFactor(15f)
                .setSwipeDecor(new com.mindorks.placeholderview.SwipeDecor()
                        .setViewWidth(binding.swipeView.getWidth())
                        .setViewHeight(binding.swipeView.getHeight())
                        .setPaddingTop(48)
                        .setSwipeAnimTime(350)
                        .setSwipeAnimFactor(1f)
                        .setSwipeRotationAngle(15)
                        .setRelativeScale(0f)
                        .setSwipeOutMsgLayoutId(R.layout.meet_card_swipe_out)
                        .setSwipeInMsgLayoutId(R.layout.meet_card_swipe_in));

    }

    private void showEmptyState(boolean isEmpty) {
        // The stack and the empty view are exclusive: one is visible and the other gone.
        if (isEmpty) {
            binding.swipeView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.swipeView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }

    }


    private void scheduleWarningCheck() {
        // Waits two seconds, then starts the warning dialog chain on the main thread unless the
        // fragment is destroyed first.
        io.reactivex.Completable.timer(
                2000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this.getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(() -> checkWarning());

    }

    private void reloadFilteredFeed() {
        // The cache is cleared on the background scheduler and resetFeed runs only after that
        // succeeds; a failure is logged and the feed stays as it was.
        io.reactivex.Completable.fromAction(ConversationSyncer::clearCache)
                .compose(BackgroundScheduler.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this,
                                Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        this::resetFeed,
                        ErrorHandler::log
                );
    }

    private void loadUsers() {
        // Cached users go to handleUsersLoaded, which decides whether a server page is needed.
        ConversationSyncer.getCachedUsers()
                .compose(BackgroundScheduler.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this,
                                Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::handleUsersLoaded);
    }

    private void checkDailyBonus() {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser != null) {
            runWithActivity(h -> claimDailyBonus(currentUser, h));
        }
    }

    /**
     * Shows the bonus once per day-of-year when the user has a positive bonus, storing the day
     * first. Its dismissal starts the sale event check; without a bonus the check starts right
     * away.
     */
    private void claimDailyBonus(User currentUser, FragmentActivity h) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        if (currentUser.getDailyBonus() > 0 && UserDataStore.getInstance().getDailyBonusDay(h, currentUser.getId()) != today) {
            UserDataStore.getInstance().setDailyBonusDay(h, currentUser.getId(), today);

            DailyBonusDialog dailyBonusDialog = DailyBonusDialog.newInstance(currentUser.getDailyBonus());
            dailyBonusDialog.setOnDismissed(this::checkSaleEvent);
            FragmentQueue.getInstance().enqueue(dailyBonusDialog);
        } else {
            checkSaleEvent();
        }
    }


}
