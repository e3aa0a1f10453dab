/*
 * Base activity shared by the app's screens, holding behavior common to all of them: in-app
 * top-sheet notifications for matches, fans, hi events, inbox messages and system broadcasts;
 * banner and interstitial ad gating; camera, media and location permission flows; and feed actions
 * such as like, charm, remind, rewind, block and unblock. It registers with EventBus in onCreate
 * and unregisters in onDestroy, so every live instance receives events, and most handlers act only
 * while the resumed flag (set in onResume, cleared in onPause) is true. Network work runs as Rx
 * streams bound to ON_DESTROY by AutoDispose, and optimistic local changes to credits and feed
 * users are rolled back in the matching error callbacks. Profile, fans and edit-profile navigation
 * goes through runInterstitialOnUi, which may show an interstitial dialog before running the task.
 * Subclasses supply initViews and may override the location, ad and current-activity hooks.
 */
package com.mingle.twine.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.AutoDismissDialog;
import app.dialog.ConfettiDialog;
import app.dialog.ErrorDialog;
import app.dialog.FeedbackOptionsDialog;
import app.dialog.TopSheetDialog;
import app.fragments.BaseBannerFragment;
import app.request.BlockChecker;
import app.request.ErrorHandler;
import app.support.AppContainer;
import app.support.CacheFileHelper;
import app.support.DeviceUtils;
import app.support.DialogNavigator;
import app.support.FragmentQueue;
import support.MediaUtils;
import support.PendingNotification;
import app.support.PermissionUtils;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.util.CollectionUtils;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessage;
import com.mingle.inbox.model.InboxUser;
import com.mingle.inbox.model.eventbus.InboxNullEvent;
import com.mingle.inbox.model.eventbus.net.InboxCreateUserEvent;
import com.mingle.inbox.model.eventbus.net.InboxLeaveConversationEvent;
import com.mingle.inbox.model.eventbus.pusher.InboxMessageCreatedEvent;
import com.mingle.inbox.model.response.CreateUserResponse;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.activities.feedusers.MyFansActivity;
import com.mingle.twine.activities.inbox.InboxConversationActivity;
import com.mingle.twine.activities.mymedia.CameraActivity;
import com.mingle.twine.activities.myprofile.EditProfileActivity;
import com.mingle.twine.activities.onboarding.BannedActivity;
import com.mingle.twine.activities.onboarding.SplashScreenActivity;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.LocalReceiverLifecycleAware;
import com.mingle.twine.models.Notification;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.BannedEvent;
import com.mingle.twine.models.eventbus.FeedUserChangeEvent;
import com.mingle.twine.models.eventbus.FeedUserRemindedEvent;
import com.mingle.twine.models.eventbus.InteractedUserEvent;
import com.mingle.twine.models.eventbus.LeaveConversationEvent;
import com.mingle.twine.models.eventbus.MyFanMatchedEvent;
import com.mingle.twine.models.eventbus.NewFanNotificationEvent;
import com.mingle.twine.models.eventbus.NewMatchedNotificationEvent;
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent;
import com.mingle.twine.models.eventbus.ReceivedHiEvent;
import com.mingle.twine.models.eventbus.ReceivedRewindEvent;
import com.mingle.twine.models.eventbus.RemoveFeedUserEvent;
import com.mingle.twine.models.eventbus.UnblockUserEvent;
import com.mingle.twine.models.eventbus.UserCreditsUpdatedEvent;
import com.mingle.twine.models.eventbus.VerificationPhotoEvent;
import com.mingle.twine.models.response.BaseError;
import com.mingle.twine.models.response.MyFansCountResponse;
import com.mingle.twine.models.response.RewindResponse;
import com.mingle.twine.models.response.VerificationResult;
import com.mingle.twine.models.response.charm.CharmSendResponse;
import com.mingle.twine.services.ForegroundOnlyLocationService;
import com.mingle.twine.utils.ConnectivityUtil;
import com.mingle.twine.utils.Optional;

import data.AppPreferences;
import data.UserDataStore;
import data.UserManager;

import sync.ConversationSyncer;

import location.LocationFragment;

import ads.AdManager;
import ads.AdRefresher;

import tutorial.TutorialDialog;

import tasks.AbstractTask;
import callbacks.BannerCallbacks;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.support.DateUtils2;
import schedulers.BackgroundScheduler;
import analytics.Analytics;
import analytics.AnalyticsTracker;
import logging.AppLog;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import user.AppRepository;

@SuppressLint("Registered")
public abstract class TwineBaseActivity extends androidx.appcompat.app.AppCompatActivity implements ConnectivityUtil.ConnectivityListener {

    /**
     * Fragment that started the last camera request; launchCamera hands it the CameraActivity
     * intent and does nothing while this is null.
     */
    public BaseBannerFragment cameraLauncher = null;
    /**
     * True between onResume and onPause. EventBus registration spans onCreate to onDestroy, so
     * backgrounded instances still receive events; this flag is what limits most handlers, and
     * showInboxNotification, to the visible screen.
     */
    protected boolean resumed = false;
    /** Set by the members injector (ActivitiesInjector.injectBaseActivity). */
    public ViewModelProvider viewModelProvider;
    protected BannerView bannerView;
    /**
     * Passed to LocationFragment.newInstance in showLocationFragment; changed through
     * setFullScreen.
     */
    protected boolean fullScreen = false;
    protected LocationFragment locationFragment;
    /**
     * cameraType and cameraAutoDelete carry a camera request's arguments across the permission
     * dialog, so onRequestPermissionsResult for request code 1 can call launchCamera with them.
     */
    private int cameraType = 0;
    private boolean cameraAutoDelete = false;
    private ProgressDialog progressDialog;
    /**
     * Last match event handled; a new event with the same four user and inbox ids is dropped as a
     * duplicate.
     */
    private NewMatchedNotificationEvent matchedEvent;
    /**
     * True while a delayed feedback dialog from scheduleUpsell is pending, so repeated calls
     * within the 3-second window queue only one.
     */
    private boolean hideScheduled;
    private boolean powerAccountEventSent = false;
    /**
     * Set when the say-hi limit dialog is shown and reset 3 seconds later; compareAndSet in
     * sendCharm keeps rapid repeated taps from stacking dialogs.
     */
    private final AtomicBoolean hiLimitReached = new AtomicBoolean(false);
    /**
     * Set by requestLocation when the location service is running but not yet bound;
     * onServiceConnected consumes it by retrying the request.
     */
    private boolean pendingLocationRequest;

    /**
     * locationService is non-null only while connected. bindRequested records that bindService was
     * called, so unbindLocationService unbinds only then; serviceBound mirrors the connection
     * state.
     */
    private ForegroundOnlyLocationService locationService;
    private boolean serviceBound;
    private boolean bindRequested;

    /**
     * Connection for the location service binding made in onStart, which happens only when
     * isLocationServiceEnabled returns true.
     */
    private final ServiceConnection locationConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {

            ForegroundOnlyLocationService.LocalBinder localBinder =
                    (ForegroundOnlyLocationService.LocalBinder) binder;

            locationService = localBinder.getService();
            serviceBound = true;

            // A location request that arrived before the bind completed is replayed now. It goes
            // back through requestLocation(false), so permissions and Play services are checked
            // again and no settings dialog is shown if a permission is blocked.
            if (pendingLocationRequest) {
                requestLocationWithPermission();
                pendingLocationRequest = false;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
            serviceBound = false;
        }
    };

    /**
     * Receives the two local broadcast actions registered in onCreate. Both need a non-empty
     * message; without one nothing happens, including for the power_account type.
     */
    private final BroadcastReceiver systemMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            if (mIntent != null
                    && "NOTIFY_NEW_SYSTEM_MESSAGE".equalsIgnoreCase(mIntent.getAction())) {
                Bundle bundle = mIntent.getExtras();
                if (bundle != null) {
                    String message = bundle.getString("message");
                    String type = bundle.getString("n_type");
                    if (!TextUtils.isEmpty(message)) {
                        // Power-account notices show the confetti dialog, at most once per
                        // instance, instead of a top sheet.
                        if ("power_account".equalsIgnoreCase(type)) {
                            publishPowerAccountEvent();
                        } else {
                            TopSheetDialog.showWithIcon(
                                    message, R.drawable.tw_in_app_system_message_icon, null);
                        }
                    }
                }
            } else if (mIntent != null
                    && "NOTIFY_MEDIA_REJECTED".equalsIgnoreCase(mIntent.getAction())) {
                Bundle bundle = mIntent.getExtras();
                if (bundle != null) {
                    String message = bundle.getString("message");
                    if (!TextUtils.isEmpty(message)) {
                        TopSheetDialog.showWithIcon(message, R.drawable.media_rejected, null);
                    }
                }
            }
        }
    };

    /**
     * Gate used by runInterstitialOnUi. Only a user with an expired power account, channel
     * settings present, ads enabled and a screen other than the splash screen counts toward
     * interstitials. Every other case runs the task at once, and any exception it throws is
     * printed and swallowed.
     */
    private void showInterstitialOrRun(final AbstractTask task) {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser != null
                && currentUser.isPowerAccountExpired()
                && currentUser.getChannelSettings() != null
                && !(getCurrentActivity() instanceof SplashScreenActivity)
                && isAdsEnabled()) {
            // The count is read, incremented and written back before the check, so the call that
            // reaches the threshold is the one that can show the ad. Example: threshold 3 and
            // stored 2 → this call stores 3 and is eligible. recordSessionStart resets the count
            // to 0 when the ad dialog closes.
            int intersCount =
                    AppPreferences.getInstance().getInterstitialCount(getApplicationContext()) + 1;
            AppPreferences.getInstance().setInterstitialCount(getApplicationContext(), intersCount);
            showInterstitialIfLoaded(intersCount, task);
        } else {
            try {
                task.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the background scheduler from initAdsInBackground. AdRefresher is told whether the
     * interstitial time rule currently allows an ad, the SDK callbacks are installed, and any
     * cached AdManager data is cleared.
     */
    private void initAds() throws Exception {
        AdRefresher.refresh(this, shouldShowInterstitial(this, UserManager.INSTANCE.getCurrentUser()));
        Appodeal.setInterstitialCallbacks(new AbstractTask());
        Appodeal.setBannerCallbacks(new BannerCallbacks());
        clearAdCache();
    }

    /**
     * canShowBanner is evaluated on the io scheduler and showBanner runs on the main thread
     * because it changes view visibility; the subscription is disposed on ON_DESTROY.
     */
    private void loadBanner() {
        Single
                .fromCallable(this::canShowBanner)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::showBanner, Throwable::printStackTrace);
    }

    /**
     * Confirm action of the block dialog. When an inbox conversation with the user exists, the
     * block goes through removeBlock and the inbox manager; otherwise blockUserDirect calls the
     * server.
     */
    private static void toggleBlockUser(TwineBaseActivity activity, FeedUser userDetail, View view) {
        TwineApplication application = (TwineApplication) activity.getApplication();
        InboxConversation conversation =
                application.getInboxManager().findConversation(userDetail.getInboxUserId());
        if (conversation != null) {
            activity.removeBlock(userDetail.getId(), userDetail.getInboxUserId());
        } else {
            activity.blockUserDirect(userDetail.getId(), userDetail.getInboxUserId());
        }
    }

    /**
     * Hook for subclasses. While it returns false, onStart never binds the location service, so
     * locationService stays null and requestLocation on a running service only sets
     * pendingLocationRequest.
     */
    protected boolean isLocationServiceEnabled() {
        return false;
    }

    /**
     * Time rule for interstitials: the account must be at least getMinAccountAgeHours old, and at
     * least getInterstitialHours must have passed since the stored last ad time. Hours come from
     * integer division, so 3 h 59 min counts as 3. A null user or an empty creation date returns
     * false, and an unparseable date counts from time 0, so the age check passes. The first call
     * stores now as the last ad time, giving a difference of 0. Example: account 30 h old with
     * minimum 24, last ad 5 h ago with interval 4 → true.
     */
    protected boolean shouldShowInterstitial(Context context, User currentUser) {
        if (currentUser == null) {
            return false;
        }
        Date nowDate = Calendar.getInstance().getTime();
        long now = nowDate.getTime();
        if (!AppPreferences.getInstance().hasLastAdTime(context)) {
            AppPreferences.getInstance().setLastAdTime(context, now);
        }
        long lastAdTime = AppPreferences.getInstance().getLastAdTime(context);
        if (!TextUtils.isEmpty(currentUser.getCreatedAt())) {
            Date createdDate =
                    DateUtils2.parseDate(currentUser.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            long createDate = createdDate != null ? createdDate.getTime() : 0L;
            long ageDiff = (now - createDate) / (1000 * 60 * 60);
            if (ageDiff
                    < currentUser.getChannelSettings().getMinAccountAgeHours()) {
                return false;
            }
            long diff = (now - lastAdTime) / (1000 * 60 * 60);
            int hours = currentUser.getChannelSettings().getInterstitialHours();
            return (int) diff >= hours;
        }
        return false;
    }

    /**
     * Hook a subclass can override to keep ads off its screen; canShowBanner and isTimeForAd both
     * check it.
     */
    protected boolean canShowAds() {
        return true;
    }

    /**
     * The interstitial is shown only when it has loaded, the time rule allows it, and intersCount
     * has reached getInterstitialThreshold. In every other case the task runs
     * directly. AdRefresher.start is called whenever the time rule allows, whether or not an ad is
     * loaded.
     */
    private void showInterstitialIfLoaded(int intersCount, final AbstractTask task) {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        // getChannelSettings is dereferenced here without a null check; showInterstitialOrRun, the
        // only caller, checks it first.
        if (isAdsEnabled()
                && currentUser != null
                && currentUser.isPowerAccountExpired()
                && currentUser.getChannelSettings().isInterstitialEnabled()) {
            boolean allowInterstitial = shouldShowInterstitial(this, currentUser);
            if (allowInterstitial) {
                AdRefresher.start();
            }
            if (Appodeal.isLoaded(3)
                    && allowInterstitial
                    && intersCount
                    >= currentUser.getChannelSettings().getInterstitialThreshold()) {
                showInterstitialDialog(task);
            } else {
                try {
                    task.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            task.run();
        }
    }

    /**
     * Non-cancelable dialog that dismisses itself after 2000 ms; the task is its callback. On
     * dismissal recordSessionStart resets the count and the last ad time, so the next ad again
     * needs both the threshold and the hour interval.
     */
    private void showInterstitialDialog(final AbstractTask task) {
        AutoDismissDialog dialog = AutoDismissDialog.withDuration(2000L);
        dialog.setCancelable(false);
        dialog.setDismissAction(this::recordSessionStart);
        dialog.setCallback(task);
        dialog.show(getSupportFragmentManager(), AutoDismissDialog.class.getName());
    }

    /**
     * Starts a new ad interval: count 0 and last ad time now, the values read by
     * showInterstitialOrRun and shouldShowInterstitial.
     */
    private void recordSessionStart() {
        Date nowDate = Calendar.getInstance().getTime();
        long now = nowDate.getTime();
        AppPreferences.getInstance().setInterstitialCount(this, 0);
        AppPreferences.getInstance().setLastAdTime(this, now);
    }

    /**
     * Action run by the PendingNotification built in onEvent(ReceivedHiEvent). It shows the
     * sender's name, image and message in a top sheet whose taps go to ReceivedHiCallback, then
     * clears that PendingNotification's action.
     */
    private void handleReceivedHi(ReceivedHiEvent hiEvent, PendingNotification pendingNotification) {
        TopSheetDialog.showWithProfile(
                hiEvent.getName(),
                hiEvent.getImageUrl(),
                false,
                hiEvent.getMessage(),
                new ReceivedHiCallback(this, hiEvent));
        pendingNotification.setAction(null);
    }

    /**
     * Action for a matched event after its images are handled: shows the match UI, then posts
     * MyFanMatchedEvent for other subscribers.
     */
    private void handleMatchedFan(User currentUser, NewMatchedNotificationEvent event) {
        showMatchNotification(currentUser, event);
        EventBus.getDefault().post(new MyFanMatchedEvent());
    }

    /**
     * Picks one of three presentations. If the conversation with the other user is already open,
     * the event is only marked read. If the current user is the event's user (both ids match), a
     * rating dialog for the other user is shown. Otherwise the upsell check runs and, when there
     * is a message, a top sheet offers the sender's profile. After any branch, an open
     * FeedProfileActivity is told to mark the sender liked.
     */
    private void showMatchNotification(User currentUser, NewMatchedNotificationEvent event) {
        if (isSameConversationOpen(
                currentUser, TwineBaseActivity.this.getCurrentActivity(), event)) {
            ConversationSyncer.markRead(event.getEventId());
            showUpsellIfEligible();
        } else if (event.getUserId() == currentUser.getId()
                && event.getInboxUserId() == currentUser.getInboxUserId()) {
            DialogNavigator.showRatingDialog(
                    TwineBaseActivity.this,
                    event.getOtherUserId(),
                    event.getOtherInboxUserId(),
                    event.getImageUrl(),
                    this::showUpsellIfEligible);
            ConversationSyncer.markRead(event.getEventId());
        } else {
            showUpsellIfEligible();
            if (!TextUtils.isEmpty(event.getMessage())) {
                TopSheetDialog.showWithContent(
                        event.getMessage(),
                        "",
                        event.getImageUrl(),
                        false,
                        R.drawable.tw_in_app_matched_icon,
                        new TopSheetDialog.TopSheetListener() {
                            @Override
                            public void onClicked() {
                                // Same rule as ReceivedHiCallback: no profile is opened when the
                                // current FeedProfileActivity already shows this user, but the
                                // event is still marked read.
                                boolean openProfile = true;
                                if (TwineBaseActivity.this.getCurrentActivity()
                                        instanceof FeedProfileActivity) {
                                    openProfile =
                                            ((FeedProfileActivity) TwineBaseActivity.this.getCurrentActivity())
                                                    .getProfileUserId()
                                                    != event.getUserId();
                                }
                                if (openProfile) {
                                    TwineBaseActivity.this.runInterstitialOnUi(new AbstractTask() {
                                        @Override
                                        public void run() {
                                            FeedProfileActivity.start(
                                                    TwineBaseActivity.this.getCurrentActivity(),
                                                    event.getUserId(),
                                                    "in_app_notification");
                                        }
                                    });
                                }
                                ConversationSyncer.markRead(event.getEventId());
                            }

                            @Override
                            public void onTimeout() {
                            }
                        });
            }
        }
        // The sender is the other side of the match from the current user. Example: event user 5
        // and other user 9; for current user 5 the sender becomes 9, for current user 9 it stays
        // 5.
        int senderId = event.getUserId();
        int senderInboxUserId = event.getInboxUserId();
        if (currentUser.getId() == senderId) {
            senderId = event.getOtherUserId();
            senderInboxUserId = event.getOtherInboxUserId();
        }
        if (getCurrentActivity() instanceof FeedProfileActivity) {
            ((FeedProfileActivity) getCurrentActivity()).markLiked(senderId, senderInboxUserId);
        }
    }

    /**
     * True only when ctx is an InboxConversationActivity whose loaded conversation has a user,
     * other than the current inbox user, whose id equals the event's other inbox user id. A null
     * conversation, user list, event or current user gives false.
     */
    private boolean isSameConversationOpen(
            User currentUser, Context ctx, NewMatchedNotificationEvent event) {
        if (ctx instanceof InboxConversationActivity && event != null && currentUser != null) {
            InboxConversationActivity activity = (InboxConversationActivity) ctx;
            int inboxUserId = currentUser.getInboxUserId();
            int otherInboxUserId = event.getOtherInboxUserId();
            if (activity.getConversation() != null && activity.getConversation().getUsers() != null) {
                for (InboxUser user : activity.getConversation().getUsers()) {
                    if (user != null
                            && user.getId() != inboxUserId
                            && otherInboxUserId == user.getId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Receives canShowBanner's result on the main thread; on true the banner view is made visible
     * and its id is given to the ad SDK before the ad is shown.
     */
    private void showBanner(Boolean canShowBanner) throws Exception {
        if (canShowBanner) {
            bannerView.setVisibility(View.VISIBLE);
            Appodeal.setBannerViewId(bannerView.getId());
            Appodeal.show(this, 64, "banners");
        }
    }

    /**
     * Handles a successful inbox user creation. It stores the returned inbox id on the user when
     * it differs and refreshes the user, starts a sync, then registers the inbox id with the
     * user's main device id and token and this device's id.
     */
    private void applyCreatedUser(CreateUserResponse response, User user) {
        if (response.getId() != user.getInboxUserId()) {
            user.setInboxUserId(response.getId());
            TwineApplication.getInstance().refreshUser();
        }
        TwineApplication.getInstance().getSyncManager().sync();
        TwineApplication.getInstance()
                .getInboxManager()
                .registerUser(
                        response.getId(),
                        user.getMainDeviceId(),
                        user.getMainAuthToken(),
                        DeviceUtils.getDeviceId(this));
    }

    /**
     * Shows the parsed error message, falling back to the already-unblocked text; a null error
     * shows nothing.
     */
    public void showAlreadyUnblockedError(Throwable e) {
        if (e != null) {
            DialogNavigator.showOkDialog(
                    this,
                    TwineApplication.getInstance()
                            .getErrorParser()
                            .getErrorMessage(
                                    e,
                                    this.getString(R.string.tw_already_unblocked_user)),
                    null);
        }
    }

    /**
     * Tutorial sheet whose continue button leads to checkUploadsBeforeAction.
     * commitAllowingStateLoss lets it be added even after state is saved, at the cost of losing it
     * if the activity is restored.
     */
    public void showOnboardingSheet() {
        TutorialDialog dialog = new TutorialDialog();
        dialog.setOnContinue(this::onUploadClick);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, TutorialDialog.class.getName());
        ft.commitAllowingStateLoss();
    }

    private void onUploadClick(View view) {
        checkUploadsBeforeAction();
    }

    /**
     * Entry point for gated navigation: switches to the UI thread, then lets showInterstitialOrRun
     * either run the task or show an interstitial that runs it as its callback.
     */
    public synchronized void runInterstitialOnUi(final AbstractTask callback) {
        runOnUiThread(() -> showInterstitialOrRun(callback));
    }

    /**
     * Called from blockUserInBackground. It finds the conversation with the given inbox user,
     * removes it from the inbox manager, then posts removeConversationInfo to the UI thread for
     * the same conversation id. Without a conversation nothing happens.
     */
    private void removeConversation(int inboxUserId) {
        InboxConversation conversation =
                TwineApplication.getInstance().getInboxManager().findConversation(inboxUserId);
        if (conversation != null) {
            TwineApplication.getInstance().getInboxManager().removeConversation(conversation.getId());
            runOnUiThread(() -> removeConversationInfo(conversation));
        }
    }

    private static void removeConversationInfo(InboxConversation conversation) {
        TwineApplication.getInstance().getInboxManager().removeConversation(conversation.getId());
    }

    /**
     * Top sheet for a new inbox message. A tap opens the conversation with the stored details and
     * marks read the saved notification identified by currentId.
     */
    private void showMessageNotification(
            final Notification.ReceivedMessageInfo info, final Long currentId) throws Exception {
        TopSheetDialog.showWithContent(
                info.getName(),
                info.getMessage(),
                info.getImageUrl(),
                false,
                R.drawable.ic_message,
                new TopSheetDialog.TopSheetListener() {
                    @Override
                    public void onTimeout() {
                    }

                    @Override
                    public void onClicked() {
                        InboxConversationActivity.start(
                                TwineBaseActivity.this,
                                info.getConversationId(),
                                info.getUserId(),
                                info.getName(),
                                info.getImageUrl(),
                                "",
                                false,
                                false,
                                "in_app_notification");
                        ConversationSyncer.markRead(currentId);
                    }
                });
    }

    /**
     * Builds a top-sheet preview for the newest inbox message. It returns early when the screen is
     * not resumed, there is no user or no message, the layout lacks R.id.layoutContent, or the
     * same conversation is already open. A message from the current user is never announced. The
     * text shown is the message text or a localized media label. The notification is saved through
     * ConversationSyncer before showMessageNotification displays it with the stored id.
     */
    public void showInboxNotification(InboxConversation conversation) {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (!resumed
                || conversation == null
                || currentUser == null
                || conversation.getMessages() == null
                || conversation.getMessages().size() <= 0
                || findViewById(R.id.layoutContent) == null
                || (getCurrentActivity() instanceof InboxConversationActivity
                && ((InboxConversationActivity) getCurrentActivity()).getConversation() != null
                && ((InboxConversationActivity) getCurrentActivity())
                .getConversation()
                .getId()
                == conversation.getId())) {
            return;
        }
        String conversationName = "";
        ArrayList<InboxMessage> messages = conversation.getMessages();
        int currentIdInbox = currentUser.getInboxUserId();
        int userId = currentUser.getId();
        String textMessage = null;

        TwineApplication application = (TwineApplication) getApplication();

        InboxMessage message = null;
        // The name comes from the conversation, or else from the other inbox user; it stays empty
        // when that user is missing or has id 0. The image is the other user's photo, or empty.
        InboxUser user = application.getInboxManager().getInboxUserFor(conversation);
        String userImage = user != null ? user.getPhotoUrl() : "";

        if (user != null && user.getId() != 0) {
            if (conversation.getName() != null) {
                conversationName = conversation.getName();
            } else {
                if (!TextUtils.isEmpty(user.getName())) {
                    conversationName = user.getName();
                }
            }
        }
        if (messages.size() > 0) {
            // take the newest message that has no status or no timestamp yet
            for (int i = messages.size() - 1; i >= 0; i--) {
                message = messages.get(i);
                // Messages with status above 0 and a timestamp are passed over. If every message
                // has both, message ends as null and no notification is built. Example: statuses
                // [1, 1, 0] with all timestamps set → the last message; [1, 1, 1] → none.
                if (message.getStatus() > 0 && message.getTimestamp() != 0) {
                    message = null;
                } else {
                    break;
                }
            }

            if (message != null) {
                // don't print my own messages
                if (message.getSender() != null
                        && (message.getSender().getUserId() == userId
                        || message.getSender().getInboxUserId() == currentIdInbox)) {
                    return;
                }

                // The server's literal match text is replaced by its localized string. Sticker and
                // giphy messages clear the text so the media branch below picks a label.
                if ("You two have been matched!".equalsIgnoreCase(message.getText())) {
                    textMessage = getString(R.string.inbox_message_you_two_have_been_matched);
                } else {
                    if (!TextUtils.isEmpty(message.getStickerUrl())
                            || "giphy".equals(message.getMediaType())) {
                        textMessage = null;
                    } else {
                        textMessage = message.getText();
                    }
                }
                // Existing text is replaced by a photo label when a photo URL is attached, or by a
                // video label when MediaUtils finds a video link in it.
                if (!TextUtils.isEmpty(textMessage)) {
                    if (!TextUtils.isEmpty(message.getPhotoUrl())) {
                        textMessage =
                                getResources()
                                        .getString(R.string.inbox_conversation_message_photo_attached_received);
                    } else if (MediaUtils.findVideo(textMessage) != null) {
                        textMessage =
                                getResources()
                                        .getString(R.string.inbox_conversation_message_video_attached_received);
                    }
                } else {
                    // With no text, the first media kind that matches, in the order photo, audio,
                    // video, sticker, giphy, sets the label; if none matches, textMessage stays
                    // empty or null.
                    if (TextUtils.isEmpty(message.getStickerUrl())
                            && message.getPhoto() != null
                            && (!TextUtils.isEmpty(message.getThumbnailUrl())
                            || !TextUtils.isEmpty(message.getPhoto().getUrl()))) {
                        textMessage =
                                message.getSender() != null
                                        && message.getSender().getInboxUserId() == currentIdInbox
                                        ? getResources()
                                        .getString(R.string.inbox_conversation_message_photo_attached_sent)
                                        : getResources()
                                        .getString(R.string.inbox_conversation_message_photo_attached_received);
                    } else if (message.getAudio() != null && !TextUtils.isEmpty(message.getAudio().getUrl())) {
                        textMessage =
                                message.getSender() != null
                                        && message.getSender().getInboxUserId() == currentIdInbox
                                        ? getResources()
                                        .getString(R.string.inbox_conversation_message_audio_attached_sent)
                                        : getResources()
                                        .getString(R.string.inbox_conversation_message_audio_attached_received);
                    } else if (message.getVideo() != null && !TextUtils.isEmpty(message.getVideo().getUrl())) {
                        textMessage =
                                message.getSender() != null
                                        && message.getSender().getInboxUserId() == currentIdInbox
                                        ? getResources()
                                        .getString(R.string.inbox_conversation_message_video_attached_sent)
                                        : getResources()
                                        .getString(R.string.inbox_conversation_message_video_attached_received);
                    } else if (!TextUtils.isEmpty(message.getStickerUrl())) {
                        textMessage =
                                message.getSender() != null
                                        && message.getSender().getInboxUserId() == currentIdInbox
                                        ? getResources()
                                        .getString(R.string.inbox_conversation_message_sticker_attached_sent)
                                        : getResources()
                                        .getString(R.string.inbox_conversation_message_sticker_attached_received);
                    } else if ("giphy".equals(message.getMediaType())) {
                        textMessage =
                                message.getSender() != null
                                        && message.getSender().getInboxUserId() == currentIdInbox
                                        ? getResources()
                                        .getString(R.string.inbox_conversation_message_gif_attached_sent)
                                        : getResources()
                                        .getString(R.string.inbox_conversation_message_gif_attached_received);
                    }
                }
            }
        }

        // A Notification keyed by conversation id and stamped with the current time is prepared.
        // loadNotificationOptional and buildNotificationSingle then update the stored notification
        // for this conversation or store this new one. The emitted id is what
        // showMessageNotification marks read on a tap.
        if (message != null && message.getSender() != null) {
            Notification noti = new Notification();
            noti.setConversationId(conversation.getId());
            noti.setTimestamp(System.currentTimeMillis());
            final Notification.ReceivedMessageInfo info =
                    new Notification.ReceivedMessageInfo(
                            conversation.getId(),
                            message.getSender().getUserId(),
                            message.getSender().getInboxUserId(),
                            conversationName,
                            textMessage,
                            userImage);
            noti.setInfo(info);
            Single.just(conversation.getId())
                    .map(TwineBaseActivity::loadNotificationOptional)
                    .flatMap(notiOpt -> buildNotificationSingle(noti, info, notiOpt))
                    .compose(BackgroundScheduler.getScheduler())
                    .as(
                            com.uber.autodispose.AutoDispose.autoDisposable(
                                    com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(
                                            getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(
                            sentId -> TwineBaseActivity.this.showMessageNotification(info, sentId),
                            ErrorHandler::handleError);
        }
    }

    /**
     * Wraps the stored notification that ConversationSyncer finds for the conversation id.
     */
    private static Optional loadNotificationOptional(Integer convoId) throws Exception {
        return Optional.of(ConversationSyncer.findNotification(convoId.intValue()));
    }

    /**
     * An existing notification gets the new timestamp and a copy of the message info; if it had
     * been read, it becomes unread and the feed is reset. A new notification always resets the
     * feed. Either way, ConversationSyncer.toSingle supplies the id passed on.
     */
    private SingleSource<Long> buildNotificationSingle(
            Notification noti, Notification.ReceivedMessageInfo info, Optional notiOpt)
            throws Exception {
        if (notiOpt.isPresent()) {
            Notification saved = (Notification) notiOpt.get();
            saved.setTimestamp(noti.getTimestamp());
            saved.setInfo(
                    new Notification.ReceivedMessageInfo(
                            info.getConversationId(),
                            info.getUserId(),
                            info.getSenderId(),
                            info.getName(),
                            info.getMessage(),
                            info.getImageUrl()));
            if (saved.isRead()) {
                saved.setRead(false);
                AppContainer.getInstance().resetFeed(this);
            }
            return ConversationSyncer.toSingle(saved);
        } else {
            AppContainer.getInstance().resetFeed(this);
            return ConversationSyncer.toSingle(noti);
        }
    }

    /**
     * Reads the conversation named by the event from the inbox manager; it runs inside the stream
     * composed with BackgroundScheduler in onEvent(InboxMessageCreatedEvent).
     */
    private static InboxConversation loadConversation(InboxMessageCreatedEvent messageEvent)
            throws Exception {
        return TwineApplication.getInstance()
                .getInboxManager()
                .getConversationById(messageEvent.getConversationId());
    }

    public void startCamera(final BaseBannerFragment launcher, boolean autoDelete) {
        // Camera type 0 is the default for this entry point.
        startCameraWithPermissions(launcher, 0, autoDelete);
    }

    /**
     * Checks camera, media or storage, and audio permissions in that order, collecting each
     * missing one. Media access depends on the SDK: 33 and up needs READ_MEDIA_IMAGES and
     * READ_MEDIA_VIDEO, 29 to 32 needs READ_EXTERNAL_STORAGE, and older versions need
     * WRITE_EXTERNAL_STORAGE. If any missing permission has shouldAskPermission false and no
     * platform rationale, the settings dialog is shown and nothing is requested. Otherwise the
     * missing ones are requested together with code 1, or the camera opens at once when none is
     * missing.
     */
    public void startCameraWithPermissions(
            final BaseBannerFragment launcher, int cameraType, boolean autoDelete) {
        // Stored before any permission check so the launcher and type are still available when the
        // request result arrives.
        cameraLauncher = launcher;
        this.cameraType = cameraType;
        String cameraPermission = Manifest.permission.CAMERA;
        List<String> needPermissions = new ArrayList<>();
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, cameraPermission)
                != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(cameraPermission);
            if (!PermissionUtils.shouldAskPermission(this, cameraPermission)
                    && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, cameraPermission)) {
                showPermissionRationale();
                return;
            } else {
                if (PermissionUtils.shouldAskPermission(this, cameraPermission)) {
                    PermissionUtils.setPermissionAsked(this, cameraPermission, false);
                }
            }
        }
        String readStorage;
        if (Build.VERSION.SDK_INT >= 33) {
            readStorage = Manifest.permission.READ_MEDIA_IMAGES;
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, readStorage)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(readStorage);
                if (!PermissionUtils.shouldAskPermission(this, readStorage) &&
                        !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, readStorage)) {
                    showPermissionRationale();
                    return;
                } else {
                    if (PermissionUtils.shouldAskPermission(this, readStorage)) {
                        PermissionUtils.setPermissionAsked(this, readStorage, false);
                    }
                }
            }
            readStorage = Manifest.permission.READ_MEDIA_VIDEO;

            if (androidx.core.content.ContextCompat.checkSelfPermission(this, readStorage)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(readStorage);
                if (!PermissionUtils.shouldAskPermission(this, readStorage) &&
                        !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, readStorage)) {
                    showPermissionRationale();
                    return;
                } else {
                    if (PermissionUtils.shouldAskPermission(this, readStorage)) {
                        PermissionUtils.setPermissionAsked(this, readStorage, false);
                    }
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                readStorage = Manifest.permission.READ_EXTERNAL_STORAGE;
            } else {
                readStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, readStorage)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(readStorage);
                if (!PermissionUtils.shouldAskPermission(this, readStorage) &&
                        !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, readStorage)) {
                    showPermissionRationale();
                    return;
                } else {
                    if (PermissionUtils.shouldAskPermission(this, readStorage)) {
                        PermissionUtils.setPermissionAsked(this, readStorage, false);
                    }
                }
            }
        }

        String audioPermission = Manifest.permission.RECORD_AUDIO;
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, audioPermission)
                != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(audioPermission);
            if (!PermissionUtils.shouldAskPermission(this, audioPermission)
                    && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, audioPermission)) {
                showPermissionRationale();
                return;
            } else {
                if (PermissionUtils.shouldAskPermission(this, audioPermission)) {
                    PermissionUtils.setPermissionAsked(this, audioPermission, false);
                }
            }
        }

        if (needPermissions.size() > 0) {
            androidx.core.app.ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), 1);
            // Saved on this path because onRequestPermissionsResult reads it for code 1; the
            // direct path passes autoDelete straight to launchCamera.
            this.cameraAutoDelete = autoDelete;
        } else {
            launchCamera(cameraType, autoDelete);
        }
    }

    /**
     * Two-button dialog whose accept opens the app settings through CacheFileHelper; cancel does
     * nothing.
     */
    private void showPermissionRationale() {
        DialogNavigator.showTwoButtonDialog(
                this,
                "",
                getString(R.string.tw_recommend_user_allow_permissions),
                this::onPermissionRationaleAccept,
                TwineBaseActivity::onPermissionRationaleCancel);
    }

    private void onPermissionRationaleAccept(View view) {
        CacheFileHelper.openSettings(this);
    }

    private static void onPermissionRationaleCancel(View view) {
    }

    /**
     * Builds the CameraActivity intent with CAMERA_TYPE and ENABLE_AUTO_DELETE and hands it to the
     * launcher fragment's handleNewIntent rather than starting it here; without a launcher nothing
     * happens.
     */
    private void launchCamera(int cameraType, boolean autoDelete) {
        if (this.cameraLauncher != null) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("CAMERA_TYPE", cameraType);
            intent.putExtra("ENABLE_AUTO_DELETE", autoDelete);
            this.cameraType = cameraType;
            this.cameraAutoDelete = autoDelete;
            this.cameraLauncher.handleNewIntent(intent);
        }
    }

    /**
     * Looks up the banner view lazily on resume, and only when ads are enabled; while it stays
     * null, canShowBanner and isTimeForAd return false.
     */
    private void ensureBannerView() {
        if (!isAdsEnabled()) return;
        if (bannerView == null) {
            bannerView = (BannerView) findViewById(R.id.adView);
        }
    }

    /**
     * Every condition must hold: a current user whose power account has expired, ads enabled,
     * canShowAds true, the SDK reporting initialized for the type passed, and a banner view found.
     */
    private Boolean canShowBanner() throws Exception {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        return currentUser != null
                && currentUser.isPowerAccountExpired()
                && isAdsEnabled()
                && canShowAds()
                && Appodeal.isInitialized(4)
                && bannerView != null;
    }

    /**
     * Clears hiLimitReached after 3 seconds so the limit dialog can show again; the timer is
     * disposed if the activity is destroyed first.
     */
    private void resetHiLimitAfterDelay() {
        Single.timer(3L, TimeUnit.SECONDS)
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this.getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::resetHiLimit);
    }

    private void resetHiLimit(Long aLong) throws Exception {
        this.hiLimitReached.set(false);
    }

    /**
     * Requests location without showing the settings dialog when a permission is blocked.
     */
    public void requestLocationWithPermission() {
        requestLocation(false);
    }

    /**
     * Optimistically marks the user reminded and deducts the remind cost before the server call;
     * onRemindError refunds the cost and clears the flag. Example: 50 credits with cost 5 → 45 at
     * once, back to 50 on failure. The cost is deducted even when the user was already reminded. A
     * null current user stops the method here.
     */
    public void remindFeedUser(FeedUser feedUser, String analyticsSource) {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        if (!feedUser.isReminded()) {
            feedUser.setReminded(true);
            AppContainer.getInstance().updateFeedUser(feedUser);
        }
        currentUser.setCredits(
                currentUser.getCredits() - currentUser.getChannelSettings().getCosts().getRemindCost());
        AppRepository.getInstance()
                .remind(feedUser.getId())
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        () -> TwineBaseActivity.onRemindSuccess(currentUser, feedUser, analyticsSource),
                        throwable -> TwineBaseActivity.this.onRemindError(
                                currentUser, feedUser, analyticsSource, throwable));
        if (UserDataStore.getInstance().isSignedIn(this)) {
            scheduleUpsell();
        }
    }

    /**
     * Records the reminded id, starting from an empty array when there are none, saves the user,
     * and posts change, reminded and credit events so screens refresh.
     */
    private static void onRemindSuccess(
            User currentUser, FeedUser feedUser, String analyticsSource) throws Exception {
        Analytics.trackRemind();
        int[] remindedIds = currentUser.getRemindedUserIds();
        currentUser.setRemindedUserIds(
                BlockChecker.addId(remindedIds == null ? new int[0] : remindedIds, feedUser.getId()));
        UserManager.INSTANCE.saveUser(currentUser);
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new FeedUserChangeEvent(feedUser.getId(), analyticsSource));
        eventBus.post(new FeedUserRemindedEvent(feedUser.getId()));
        eventBus.post(new UserCreditsUpdatedEvent());
    }

    /**
     * Rolls back remindFeedUser's local changes and shows the server error unless its code is
     * under_maintenance.
     */
    private void onRemindError(
            User currentUser, FeedUser feedUser, String analyticsSource, Throwable throwable) throws Exception {
        currentUser.setCredits(
                currentUser.getCredits() + currentUser.getChannelSettings().getCosts().getRemindCost());
        feedUser.setReminded(false);
        AppContainer.getInstance().updateFeedUser(feedUser);
        EventBus.getDefault().post(new FeedUserChangeEvent(feedUser.getId(), analyticsSource));
        BaseError error = TwineApplication.getInstance().getErrorParser().parseError(throwable);
        if (error != null && !"under_maintenance".equals(error.getCode())) {
            DialogNavigator.showOkDialog(this, error.getMessage(), null);
        }
    }

    /**
     * On success the server's credit count replaces the local one, and UserCreditsUpdatedEvent is
     * posted only when it changed. The feed user's interaction flags are cleared, its say-hi count
     * is decremented, and interaction and change events are posted so lists redraw.
     */
    public void rewindFeedUser(FeedUser feedUser, String analyticsSource) {
        AppRepository.getInstance()
                .rewind(feedUser.getId())
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        response -> TwineBaseActivity.onRewindSuccess(feedUser, analyticsSource, response),
                        this::onRewindError);
    }

    private static void onRewindSuccess(
            final FeedUser feedUser, String analyticsSource, RewindResponse response) throws Exception {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser != null) {
            int oldCredits = currentUser.getCredits();
            int credits = response.getCredits();
            if (oldCredits != credits) {
                currentUser.setCredits(credits);
                EventBus.getDefault().post(new UserCreditsUpdatedEvent());
            }
            currentUser.decrementSayHiCount(feedUser.getId());
        }
        feedUser.setInteractionSaved(false);
        feedUser.setInteractionActive(false);
        AppContainer.getInstance().updateFeedUser(feedUser);
        AppContainer.getInstance().syncFeedUser(feedUser);
        EventBus.getDefault().post(new InteractedUserEvent(feedUser.getId(), feedUser.getInteractionInfo()));
        final FeedUserChangeEvent feedUserChangeEvent =
                new FeedUserChangeEvent(feedUser.getId(), analyticsSource);
        EventBus.getDefault().post(feedUserChangeEvent);
    }

    private void onRewindError(Throwable throwable) throws Exception {
        CacheFileHelper.reportError(this, throwable);
    }

    /**
     * Drops the banner view reference and destroys AdRefresher; ensureBannerView looks the view up
     * again on the next resume.
     */
    protected void destroyBanner() {
        if (isAdsEnabled()) {
            bannerView = null;
            AdRefresher.destroy();
        }
    }

    /**
     * Runs from onStart on the background scheduler; bindRequested is set before binding so onStop
     * knows to unbind.
     */
    private void bindLocationService() throws Exception {
        if (isLocationServiceEnabled()) {
            bindRequested = true;
            bindService(
                    new Intent(TwineBaseActivity.this, ForegroundOnlyLocationService.class),
                    locationConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Runs from onStop. It unbinds only if a bind was requested and resets both flags itself,
     * because onServiceDisconnected is not called on a deliberate unbind.
     */
    private void unbindLocationService() throws Exception {
        if (bindRequested) {
            unbindService(locationConnection);
            bindRequested = false;
            serviceBound = false;
        }
    }

    /**
     * Marks the user blocked in the inbox manager first, then calls the server; after success,
     * blockUserInBackground does the local cleanup. With background true there is no progress or
     * toast, errors stay silent, and the unbound scope lets the stream finish even if the activity
     * is destroyed. Otherwise the stream is disposed on ON_DESTROY.
     */
    public void blockUser(final int id, final int inboxUserId, final boolean background) {
        if (!background) {
            showProgress(false);
        }
        TwineApplication.getInstance().getInboxManager().markBlocked(id, inboxUserId);
        AppRepository.getInstance()
                .block(id)
                .andThen(
                        io.reactivex.Completable.fromCallable(() -> TwineBaseActivity.this.blockUserInBackground(id, inboxUserId))
                                .compose(BackgroundScheduler.getScheduler()))
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                background
                                        ? com.uber.autodispose.ScopeProvider.UNBOUND
                                        : com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        () -> TwineBaseActivity.this.onBlockSuccess(id, background, inboxUserId),
                        throwable -> TwineBaseActivity.this.onBlockError(background, throwable));
    }

    /**
     * Removes the user from the feed and posts RemoveFeedUserEvent with both ids so other screens
     * drop them.
     */
    private void onBlockSuccess(final int id, boolean background, int inboxUserId) throws Exception {
        hideProgress();
        AppContainer.getInstance().removeFeedUser(id);
        if (!background) {
            DialogNavigator.showToastOnUiThread(
                    this, this.getString(R.string.tw_block_successful), Toast.LENGTH_SHORT);
        }
        postRemoveFeedUser(id, inboxUserId);
    }

    private void postRemoveFeedUser(int id, int inboxUserId) {
        RemoveFeedUserEvent removeFeedUserEvent = new RemoveFeedUserEvent();
        removeFeedUserEvent.setUserId(id);
        removeFeedUserEvent.setInboxUserId(inboxUserId);
        EventBus.getDefault().post(removeFeedUserEvent);
    }

    /**
     * Local cleanup after a server block. It adds the id to the stored blocked list when it is not
     * already there (skipped when the list is null), clears the feed user's unviewed flag, deletes
     * notifications about the user and removes the conversation. It returns null only because
     * fromCallable needs a value.
     */
    private Object blockUserInBackground(int id, int inboxUserId) throws Exception {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null
                && user.getBlockedUserIds() != null
                && !BlockChecker.contains(user.getBlockedUserIds(), id)) {
            blockGlobally(user, id);
        }

        FeedUser feedUser = ConversationSyncer.getFeedUser(String.valueOf(id));
        if (feedUser != null) {
            feedUser.setUnviewFeed(false);
            AppContainer.getInstance().saveFeedUser(feedUser, false);
        }
        this.cancelNotificationsFor(id);
        this.removeConversation(inboxUserId);
        return null;
    }

    /**
     * Prepends the id: blocked [7, 9] plus 3 gives [3, 7, 9]; then the user is saved.
     */
    private void blockGlobally(User currentUser, int id) {
        int[] oldBlockedUserIds = currentUser.getBlockedUserIds();
        int[] newBlockIds = new int[oldBlockedUserIds.length + 1];
        System.arraycopy(
                oldBlockedUserIds, 0, newBlockIds, 1, oldBlockedUserIds.length);
        newBlockIds[0] = id;
        currentUser.setBlockedUserIds(newBlockIds);
        UserManager.INSTANCE.saveUser(currentUser);
    }

    /**
     * Removes stored notifications tied to a user: message, like and hi notifications whose user
     * id matches, and match notifications with the user on either side. Notifications without info
     * are skipped, and the remove call is made only when something matched.
     */
    private void cancelNotificationsFor(int id) {
        List<Notification> allNotis = ConversationSyncer.getNotifications();
        if (!CollectionUtils.isEmpty(allNotis)) {
            List<Long> removalIds = new ArrayList<>();
            for (Notification noti : allNotis) {
                Notification.NotificationInfo info = noti.getInfo();
                if (noti.getInfo() == null) {
                    continue;
                }
                if (info instanceof Notification.ReceivedMessageInfo) {
                    if (id == ((Notification.ReceivedMessageInfo) info).getUserId()) {
                        removalIds.add(noti.getId());
                    }
                } else if (info instanceof Notification.LikeInfo) {
                    if (id == ((Notification.LikeInfo) info).getUserId()) {
                        removalIds.add(noti.getId());
                    }
                } else if (info instanceof Notification.HiInfo) {
                    if (id == ((Notification.HiInfo) info).getUserId()) {
                        removalIds.add(noti.getId());
                    }
                } else if (info instanceof Notification.MatchedInfo) {
                    Notification.MatchedInfo mi = (Notification.MatchedInfo) info;
                    if (id == mi.getFirstUserId() || id == mi.getSecondUserId()) {
                        removalIds.add(noti.getId());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(removalIds)) {
                ConversationSyncer.removeNotifications(removalIds);
            }
        }
    }

    /**
     * Errors are shown only for foreground blocks, using the parsed message or the generic
     * block-failed text.
     */
    private void onBlockError(boolean background, Throwable throwable) throws Exception {
        hideProgress();
        if (!background) {
            String errorMessage =
                    TwineApplication.getInstance()
                            .getErrorParser()
                            .getErrorMessage(
                                    throwable,
                                    getString(R.string.tw_block_failed));
            DialogNavigator.showOkDialog(getCurrentActivity(), errorMessage, null);
        }
    }

    /**
     * Block button entry: an already blocked user gets an unblock confirmation, and anyone else
     * gets a block confirmation that leads to toggleBlockUser. A null current user or feed user
     * does nothing.
     */
    public void onBlockButtonClick(FeedUser feedUserDetail) {
        TwineBaseActivity activity = this;
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser != null && feedUserDetail != null) {
            if (BlockChecker.contains(currentUser.getBlockedUserIds(), feedUserDetail.getId())) {
                DialogNavigator.showTwoButtonDialog(
                        this,
                        "",
                        activity.getString(R.string.tw_confirm_unblock_user),
                        v -> TwineBaseActivity.unblockUserClick(activity, feedUserDetail, v),
                        null);
            } else {
                DialogNavigator.showTwoButtonDialog(
                        this,
                        "",
                        activity.getString(R.string.tw_confirm_block_user),
                        v -> TwineBaseActivity.toggleBlockUser(activity, feedUserDetail, v),
                        null);
            }
        }
    }

    private static void unblockUserClick(TwineBaseActivity activity, FeedUser feedUserDetail, View view) {
        activity.unblockUser(feedUserDetail.getId(), feedUserDetail.getInboxUserId());
    }

    /**
     * Banner time rule on top of the ad flags: true when the account's age in whole hours reaches
     * getBannerRefreshHours. Example: created 10 h ago with 12 required → false and the banner is
     * hidden; at 12 h it loads. An unparseable date counts from time 0 and passes.
     */
    private Boolean isTimeForAd() throws Exception {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (isAdsEnabled() && canShowAds() &&
                currentUser != null
                        && currentUser.isPowerAccountExpired()
                        && currentUser.getChannelSettings() != null
                        && currentUser.getChannelSettings().isBannerEnabled()
                        && !TextUtils.isEmpty(currentUser.getCreatedAt())
                        && bannerView != null) {
            long now = Calendar.getInstance().getTime().getTime();
            Date createdDate = DateUtils2.parseDate(currentUser.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            long createdAt = createdDate != null ? createdDate.getTime() : 0;
            long bannerHours = (now - createdAt) / (1000 * 60 * 60);
            return bannerHours
                    >= currentUser.getChannelSettings().getBannerRefreshHours();
        } else {
            return false;
        }
    }

    /**
     * Does nothing when ads are disabled; otherwise initAds runs on the background scheduler and
     * is tied to ON_DESTROY.
     */
    protected void initAdsInBackground() {
        if (!isAdsEnabled()) return;
        io.reactivex.Completable.fromAction(this::initAds)
                .compose(BackgroundScheduler.getScheduler())
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
                                        .from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe();
    }

    /**
     * Branch for checkBannerEligibility's result: load and show the banner, or hide it.
     */
    private void loadBannerIfNeeded(Boolean yes) throws Exception {
        if (yes) {
            loadBanner();
        } else {
            hideBanner();
        }
    }

    /**
     * Added without a tag using commitAllowingStateLoss, so it can be added even after state has
     * been saved.
     */
    protected void showFeedbackDialog() {
        FeedbackOptionsDialog dialog = new FeedbackOptionsDialog();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Runs 3 seconds after scheduleUpsell. It clears the pending flag first so a later call can
     * schedule again, and skips the dialog if the activity is finishing or an upsell is on screen.
     */
    private void onDelayedReminder() {
        hideScheduled = false;
        if (!isFinishing() && !AppContainer.getInstance().isUpsellShowing()) {
            showFeedbackDialog();
        }
    }

    private static void onInteractionSent(final FeedUser feedUserDetail, String analyticsSource)
            throws Exception {
        Analytics.trackLike(feedUserDetail.getId(), AnalyticsTracker.FEED_SOURCE);
        EventBus.getDefault().post(new InteractedUserEvent(feedUserDetail.getId(), feedUserDetail.getInteractionInfo()));
        final FeedUserChangeEvent feedUserChangeEvent =
                new FeedUserChangeEvent(feedUserDetail.getId(), analyticsSource);
        EventBus.getDefault().post(feedUserChangeEvent);
    }

    /**
     * Undoes the optimistic interactionSaved set in sendLikeRequest and reports the error.
     */
    private void onLikeError(FeedUser feedUserDetail, Throwable throwable) throws Exception {
        feedUserDetail.setInteractionSaved(false);
        AppContainer.getInstance().updateFeedUser(feedUserDetail);
        AppContainer.getInstance().syncFeedUser(feedUserDetail);
        CacheFileHelper.reportError(this, throwable);
    }

    /**
     * Rolls back sendCharm: a coin charm's cost is refunded and the interaction is marked
     * inactive. For max_charm_per_receiver, 11 is added to the say-hi count, which pushes it past
     * sendCharm's limit of 10 so later charms to this user get the limit dialog; for example, 2
     * becomes 13. An under_maintenance code shows nothing.
     */
    private void onCharmError(Object charmOption, User currentUser, final FeedUser feedUserDetail,
                              Throwable throwable) throws Exception {
        if (charmOption != null
                && "coin".equalsIgnoreCase(String.valueOf(charmOption))) {
            currentUser.setCredits(
                    currentUser.getCredits()
                            + currentUser.getChannelSettings().getCosts().getCharmCost());
        }

        feedUserDetail.setInteractionActive(false);
        AppContainer.getInstance().updateFeedUser(feedUserDetail);
        AppContainer.getInstance().syncFeedUser(feedUserDetail);

        EventBus.getDefault().post(new UserCreditsUpdatedEvent());

        BaseError error = TwineApplication.getInstance().getErrorParser().parseError(throwable);
        if (error != null && !"under_maintenance".equals(error.getCode())) {
            if ("max_charm_per_receiver".equals(error.getCode())) {
                currentUser.addSayHiCount(feedUserDetail.getId(), 11);
                UserManager.INSTANCE.saveUser(currentUser);
            }
            DialogNavigator.showOkDialog(this, error.getMessage(), null);
        }
    }

    /**
     * Adds one to the per-user say-hi count, stores the server's remaining daily count and saves,
     * then posts change, credit and interaction events.
     */
    private static void onCharmSuccess(
            final User currentUser, final FeedUser feedUserDetail,
            String analyticsSource, CharmSendResponse response) throws Exception {
        currentUser.addSayHiCount(feedUserDetail.getId(), 1);
        currentUser.setRemainingSayHiToSendToday(response.getRemainingSayHi());
        UserManager.INSTANCE.saveUser(currentUser);
        final FeedUserChangeEvent feedUserChangeEvent =
                new FeedUserChangeEvent(feedUserDetail.getId(), analyticsSource);
        EventBus.getDefault().post(feedUserChangeEvent);
        EventBus.getDefault().post(new UserCreditsUpdatedEvent());
        EventBus.getDefault().post(new InteractedUserEvent(feedUserDetail.getId(), feedUserDetail.getInteractionInfo()));
        Analytics.trackCharm(feedUserDetail.getId(), AnalyticsTracker.FEED_SOURCE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Checks media access one permission at a time. It returns true as soon as one is missing,
     * after either requesting it with code 3 or, if it is blocked, showing the settings dialog.
     * False means everything needed is granted. Code 3 results go to
     * super.onRequestPermissionsResult.
     */
    public boolean requestMediaPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            String permissionString = Manifest.permission.READ_MEDIA_IMAGES;
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissionString)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] needPermissions = new String[]{permissionString};
                if (!PermissionUtils.shouldAskPermission(this, permissionString) &&
                        !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissionString)) {
                    showPermissionRationale();
                } else {
                    if (PermissionUtils.shouldAskPermission(this, permissionString)) {
                        PermissionUtils.setPermissionAsked(this, permissionString, false);
                    }
                    androidx.core.app.ActivityCompat.requestPermissions(this, needPermissions, 3);
                }
                return true;
            }
            permissionString = Manifest.permission.READ_MEDIA_VIDEO;
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissionString)
                    !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] needPermissions = new String[]{permissionString};
                if (!PermissionUtils.shouldAskPermission(this, permissionString) &&
                        !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissionString)) {
                    showPermissionRationale();
                } else {
                    if (PermissionUtils.shouldAskPermission(this, permissionString)) {
                        PermissionUtils.setPermissionAsked(this, permissionString, false);
                    }
                    androidx.core.app.ActivityCompat.requestPermissions(this, needPermissions, 3);
                }
                return true;
            }
        } else {
            String permissionString;
            if (Build.VERSION.SDK_INT >= 29) {
                permissionString = Manifest.permission.READ_EXTERNAL_STORAGE;
            } else {
                permissionString = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissionString)
                    !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] needPermissions = new String[]{permissionString};
                if (!PermissionUtils.shouldAskPermission(this, permissionString) &&
                        !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissionString)) {
                    showPermissionRationale();
                } else {
                    if (PermissionUtils.shouldAskPermission(this, permissionString)) {
                        PermissionUtils.setPermissionAsked(this, permissionString, false);
                    }
                    androidx.core.app.ActivityCompat.requestPermissions(this, needPermissions, 3);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * isTimeForAd runs on the io scheduler and its result is handled on the main thread; onResume
     * calls this after ensureBannerView.
     */
    public void checkBannerEligibility() {
        io.reactivex.Maybe.fromCallable(this::isTimeForAd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(
                                        getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::loadBannerIfNeeded, Throwable::printStackTrace);
    }

    /**
     * A like is sent only when a current user exists and no interaction is already active for the
     * feed user; the active flag on the data store is set whenever the feed user is non-null.
     */
    public void startInteraction(final FeedUser feedUserDetail, final Map<String, Object> paramsMap,
                                 final boolean showUpsellDialog, final String analyticsSource) {
        if (feedUserDetail != null) {
            UserDataStore.getInstance().setActive(this, true);
            if (UserManager.INSTANCE.getCurrentUser() != null && !feedUserDetail.isInteractionActive()) {
                sendLikeRequest(feedUserDetail, paramsMap, showUpsellDialog, analyticsSource);
            }
        }
    }

    /**
     * interactionSaved is set and pushed to the feed before the request so the UI updates at once;
     * onLikeError clears it. opts is passed through as is and is null from likeFeedUser.
     */
    private void sendLikeRequest(final FeedUser feedUserDetail, Map<String, Object> opts,
                                 boolean showUpsellDialog, final String analyticsSource) {
        UserDataStore dataStore = UserDataStore.getInstance();
        dataStore.setActive(this, true);
        if (dataStore.isSignedIn(this) && showUpsellDialog) {
            scheduleUpsell();
        }
        feedUserDetail.setInteractionSaved(true);
        AppContainer.getInstance().updateFeedUser(feedUserDetail);
        AppContainer.getInstance().syncFeedUser(feedUserDetail);
        AppRepository.getInstance()
                .sendLike(feedUserDetail.getId(), opts)
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(
                                        this.getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        () -> TwineBaseActivity.onInteractionSent(feedUserDetail, analyticsSource),
                        throwable -> TwineBaseActivity.this.onLikeError(feedUserDetail, throwable));
    }

    public void likeFeedUser(FeedUser feedUserDetail, boolean showUpsellDialog, String analyticsSource) {
        // A like is an interaction with no extra parameters.
        startInteraction(feedUserDetail, null, showUpsellDialog, analyticsSource);
    }

    /**
     * Repeated calls while a dialog is pending are ignored. It must run on a thread with a Looper,
     * because the no-argument Handler binds to the calling thread's looper.
     */
    public void scheduleUpsell() {
        if (hideScheduled) {
            return;
        }
        hideScheduled = true;
        new Handler().postDelayed(this::onDelayedReminder, TimeUnit.SECONDS.toMillis(3));
    }

    public void sendCharmWithOption(final FeedUser feedUserDetail, String chosenOption,
                                    String analyticsSource) {
        // Wraps the chosen option under charm_option, the key sendCharm reads.
        Map<String, Object> params = new HashMap<>();
        params.put("charm_option", chosenOption);
        sendCharm(feedUserDetail, params, analyticsSource);
    }

    /**
     * Allowed while this user's say-hi count is at most 10: a count of 10 still sends, 11 gets the
     * limit dialog. opts is read directly, so it must not be null; a coin charm_option deducts the
     * charm cost up front, and onCharmError refunds it. interactionActive is set only if the
     * interaction is not already saved.
     */
    public void sendCharm(final FeedUser feedUserDetail, final Map<String, Object> opts,
                          final String analyticsSource) {
        final User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser != null && currentUser.getSayHiCount(feedUserDetail.getId()) <= 10) {
            if (!feedUserDetail.isInteractionSaved()) {
                feedUserDetail.setInteractionActive(true);
                AppContainer.getInstance().updateFeedUser(feedUserDetail);
                AppContainer.getInstance().syncFeedUser(feedUserDetail);
            }
            Object obj = opts.get("charm_option");
            if (obj != null && "coin".equalsIgnoreCase(String.valueOf(obj))) {
                currentUser.setCredits(
                        currentUser.getCredits() - currentUser.getChannelSettings().getCosts().getCharmCost());
            }
            final Object charmOption = obj;
            AppRepository.getInstance()
                    .sendCharm(feedUserDetail.getId(), opts)
                    .as(
                            com.uber.autodispose.AutoDispose.autoDisposable(
                                    com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(
                                            getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(
                            response -> TwineBaseActivity.onCharmSuccess(
                                    currentUser, feedUserDetail, analyticsSource, response),
                            throwable -> TwineBaseActivity.this.onCharmError(
                                    charmOption, currentUser, feedUserDetail, throwable));
            UserDataStore dataStore = UserDataStore.getInstance();
            if (dataStore.isSignedIn(this)) {
                scheduleUpsell();
            }
        } else {
            // compareAndSet lets only the first attempt in a 3-second window show the dialog.
            if (hiLimitReached.compareAndSet(false, true)) {
                DialogNavigator.showOkDialog(
                        this, TwineBaseActivity.this.getString(R.string.tw_say_hi_user_limit_error), null);
                resetHiLimitAfterDelay();
            }
        }
    }

    /**
     * Shows the error, or nothing for a null one, and posts unblock_user_failed with the user id
     * for listeners.
     */
    private void onUnblockError(final int userId, Throwable throwable) throws Exception {
        hideProgress();
        showAlreadyUnblockedError(throwable);
        final UnblockUserEvent unblockUserEvent = new UnblockUserEvent();
        unblockUserEvent.setStatus("unblock_user_failed");
        unblockUserEvent.setUserId(userId);
        EventBus.getDefault().post(unblockUserEvent);
    }

    /**
     * Removes the id from the stored blocked list if present and saves, confirms with a toast, and
     * posts unblock_user_success.
     */
    private void onUnblockSuccess(final int userId) throws Exception {
        hideProgress();
        UserManager userManager = UserManager.INSTANCE;
        User user = userManager.getCurrentUser();
        if (user != null && BlockChecker.contains(user.getBlockedUserIds(), userId)) {
            user.setBlockedUserIds(BlockChecker.removeId(user.getBlockedUserIds(), userId));
            userManager.saveUser(user);
        }
        DialogNavigator.showToastOnUiThread(
                this, this.getString(R.string.tw_unblock_successful), Toast.LENGTH_SHORT);
        final UnblockUserEvent unblockUserEvent = new UnblockUserEvent();
        unblockUserEvent.setStatus("unblock_user_success");
        unblockUserEvent.setUserId(userId);
        EventBus.getDefault().post(unblockUserEvent);
    }

    /**
     * Marks the user unblocked in the inbox manager before the server call and shows a
     * non-cancelable progress dialog, which either callback hides.
     */
    public void unblockUser(final int id, final int inboxUserId) {
        showProgress(false);
        TwineApplication.getInstance().getInboxManager().markUnblocked(id, inboxUserId);
        AppRepository.getInstance()
                .unblock(id)
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        () -> TwineBaseActivity.this.onUnblockSuccess(id),
                        throwable -> TwineBaseActivity.this.onUnblockError(id, throwable));
    }

    public void removeBlock(int userId, int inboxUserId) {
        showProgress(false);
        ((TwineApplication) getApplication())
                .getInboxManager()
                .clearBlock(userId, inboxUserId);
    }

    /**
     * Returns this activity; the notification and dialog code tests it against screen classes, and
     * subclasses can override it.
     */
    public Activity getCurrentActivity() {
        return this;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Each call adds a new LocationFragment, tagged with its simple class name and built with
     * fullScreen.
     */
    public void showLocationFragment() {
        locationFragment = LocationFragment.newInstance(false, false, this.fullScreen);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(locationFragment, LocationFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Runs only once permissions are granted. If the location service is not running, a
     * LocationFragment is shown. Otherwise Play services are checked: when they are unavailable,
     * an error dialog with request code 3002 is shown; a bound service is asked to refresh; and
     * without a bound service the request waits until it binds.
     */
    public void requestLocation(boolean fromPermission) {
        if (checkLocationPermissions(fromPermission)) {
            if (!ForegroundOnlyLocationService.isRunning(getApplicationContext())) {
                showLocationFragment();
            } else {
                GoogleApiAvailability api = GoogleApiAvailability.getInstance();
                int status = api.isGooglePlayServicesAvailable(this.getCurrentActivity());
                if (status != ConnectionResult.SUCCESS) {
                    Dialog dialog = api.getErrorDialog(this, status, 3002);
                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    if (locationService != null) {
                        locationService.refreshLocation();
                    } else {
                        pendingLocationRequest = true;
                    }
                }
            }
        }
    }

    /**
     * Returns true only when fine and coarse location are both granted. A missing permission that
     * is blocked returns false, showing the settings dialog only when fromPermission is true.
     * Other missing ones are requested together with code 2 and false is returned, so the caller
     * must retry after the result.
     */
    protected boolean checkLocationPermissions(boolean fromPermission) {
        String permissionStr = Manifest.permission.ACCESS_FINE_LOCATION;
        List<String> needPermissions = new ArrayList<>();
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissionStr)
                != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(permissionStr);
            if (!PermissionUtils.shouldAskPermission(this, permissionStr) &&
                    !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissionStr)) {
                if (fromPermission) {
                    showPermissionRationale();
                }
                return false;
            } else {
                if (PermissionUtils.shouldAskPermission(this, permissionStr)) {
                    PermissionUtils.setPermissionAsked(this, permissionStr, false);
                }
            }
        }
        permissionStr = Manifest.permission.ACCESS_COARSE_LOCATION;
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissionStr)
                != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(permissionStr);
            if (!PermissionUtils.shouldAskPermission(this, permissionStr) &&
                    !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissionStr)) {
                if (fromPermission) {
                    showPermissionRationale();
                }
                return false;
            } else {
                if (PermissionUtils.shouldAskPermission(this, permissionStr)) {
                    PermissionUtils.setPermissionAsked(this, permissionStr, false);
                }
            }
        }
        if (needPermissions.size() > 0) {
            androidx.core.app.ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), 2);
            return false;
        } else {
            return true;
        }
    }

    public void blockUserDirect(int userId, int inboxUserId) {
        // Foreground block: the progress dialog, success toast and error dialog are all shown.
        blockUser(userId, inboxUserId, false);
    }

    /**
     * While an upload is running, the profile editor is not opened; a wait message is shown
     * instead.
     */
    public void checkUploadsBeforeAction() {
        if (TwineApplication.getInstance().isUploadInProgress()) {
            DialogNavigator.showTwoOptionDialog(
                    this,
                    "",
                    this.getString(R.string.tw_setting_upload_waiting_message),
                    null);
        } else {
            openEditProfile();
        }
    }

    /**
     * For signed-in users, shows the feedback dialog and sets the upsell-shown flag to false.
     */
    public void showUpsellIfEligible() {
        UserDataStore dataStore = UserDataStore.getInstance();
        if (dataStore.isSignedIn(this)) {
            showFeedbackDialog();
            AppContainer.getInstance().setUpsellShown(false);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context is wrapped by DeviceUtils before the activity uses it.
        super.attachBaseContext(DeviceUtils.wrapContext(context));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and below the locale is applied to the override configuration before it is
        // passed to super.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            DeviceUtils.applyLocale(this, overrideConfiguration);
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // OutOfMemoryError and InflateException from setup, initViews included, are recorded to
        // Crashlytics and the cache is cleared instead of crashing; after such an error the
        // registration steps below are skipped.
        try {
            super.onCreate(savedInstanceState);
            initViews(savedInstanceState);
            // Guarded because EventBus throws when the same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            ConnectivityUtil.register(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("NOTIFY_NEW_SYSTEM_MESSAGE");
            intentFilter.addAction("NOTIFY_MEDIA_REJECTED");
            // The receiver and its two actions are handed to LocalReceiverLifecycleAware, which
            // observes this lifecycle, rather than being registered here.
            LocalReceiverLifecycleAware messageReceiver = new LocalReceiverLifecycleAware(this,
                    new LocalReceiverLifecycleAware.ReceiverWrapper(
                            systemMessageReceiver, intentFilter));

            getLifecycle().addObserver(messageReceiver);
        } catch (OutOfMemoryError | InflateException e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            CacheFileHelper.clearCache();
        }
    }

    /**
     * Subclasses build their views here; the call runs after super.onCreate and inside onCreate's
     * error handling.
     */
    protected abstract void initViews(Bundle savedInstanceState);

    public void openEditProfile() {
        // Opens EditProfileActivity through the interstitial gate.
        runInterstitialOnUi(new AbstractTask() {
            @Override
            public void run() {
                startActivity(new Intent(TwineBaseActivity.this, EditProfileActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3002 is the Play services error dialog from requestLocation; on success a
        // bound service refreshes the location.
        if (requestCode == 3002 && resultCode == Activity.RESULT_OK) {
            if (locationService != null) {
                locationService.refreshLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, the camera request, is handled here. If every permission is granted, the
        // camera launches with the stored type and auto-delete flag. Any denial, or an empty
        // result such as from an interrupted request, shows the settings dialog. Other codes go to
        // super.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean allGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    launchCamera(cameraType, cameraAutoDelete);
                    return;
                }
                showPermissionRationale();
                return;
            }
            showPermissionRationale();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        // On reconnect, dismisses an ErrorDialog found by its class-name tag. On disconnect, shows
        // the no-network dialog unless a fragment with that tag already exists, so repeated drops
        // don't stack dialogs.
        if (connected) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ErrorDialog.class.getName());
            if (fragment instanceof ErrorDialog) {
                ((ErrorDialog) fragment).dismissAllowingStateLoss();
            }
        } else {
            if (getSupportFragmentManager().findFragmentByTag(ErrorDialog.class.getName()) != null) {
                return;
            }
            DialogNavigator.showInfoDialog(this, getString(R.string.tw_no_network));
        }
    }

    public boolean isInForeground() {
        return resumed;
    }

    /**
     * Ads are switched by a stored preference; the ad paths here check it first.
     */
    protected boolean isAdsEnabled() {
        return AppPreferences.getInstance().isAdsEnabledPref(getApplicationContext());
    }

    public void hideBanner() {
        // Hides the banner only when ads are enabled, the SDK reports initialized for that type,
        // and a view exists.
        if (isAdsEnabled() && Appodeal.isInitialized(4)
                && bannerView != null) {
            bannerView.setVisibility(View.GONE);
            Appodeal.hide(this, 64);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding runs on the background scheduler on every start and is undone by the unbind
        // scheduled in onStop.
        io.reactivex.Completable.fromAction(TwineBaseActivity.this::bindLocationService)
                .compose(BackgroundScheduler.getScheduler())
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe();
    }

    protected void clearAdCache() {
        if (AdManager.hasCache()) {
            AdManager.clear();
        }
    }

    @Override
    protected void onStop() {
        io.reactivex.Completable.fromAction(TwineBaseActivity.this::unbindLocationService)
                .compose(BackgroundScheduler.getScheduler())
                .as(
                        com.uber.autodispose.AutoDispose.autoDisposable(
                                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and stops updates of a location service that is still
        // connected.
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.stopUpdates();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed is set before the banner checks; banner errors are printed and ignored so resume
        // continues.
        resumed = true;
        try {
            ensureBannerView();
            checkBannerEligibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Tints every menu icon with the navigation icon color using SRC_IN, which keeps each
        // icon's shape and replaces its colors.
        boolean isMenuCreated = super.onPrepareOptionsMenu(menu);
        int color = androidx.core.content.ContextCompat.getColor(getCurrentActivity(), R.color.tw_navigationIconColor);
        for (int index = 0; index < menu.size(); index++) {
            Drawable drawable = menu.getItem(index).getIcon();
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
        return isMenuCreated;
    }

    /**
     * The dialog is created once and reused; cancelable is applied only when it is created.
     * Nothing happens while the activity is finishing.
     */
    public void showProgress(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
            progressDialog.setCancelable(cancelable);
        }
        progressDialog.show();
    }

    /**
     * Same effect as hideProgress, but catches any Throwable.
     */
    public void dismissProgress() {
        if (isFinishing()) {
            return;
        }
        try {
            if (progressDialog != null) {
                progressDialog.setCancelable(true);
                progressDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the confetti dialog through FragmentQueue at most once per activity instance.
     */
    public void publishPowerAccountEvent() {
        if (!powerAccountEventSent) {
            powerAccountEventSent = true;
            FragmentQueue.getInstance().show(new ConfettiDialog());
        }
    }

    /**
     * Same as showProgress, but errors from creating or showing the dialog are printed instead of
     * thrown.
     */
    public void showProgressSafely(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
                progressDialog.setCancelable(cancelable);
            }
            progressDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        if (isFinishing()) {
            return;
        }
        try {
            if (progressDialog != null) {
                progressDialog.setCancelable(true);
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fan notification on the resumed screen only. A tap goes through the interstitial gate, opens
     * MyFansActivity unless it is already the current screen, and marks the fan id read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewFanNotificationEvent fanEvent) {
        if (!resumed) {
            return;
        }
        if (!TextUtils.isEmpty(fanEvent.getMessage())) {
            TopSheetDialog.showWithIcon(fanEvent.getMessage(), R.drawable.ic_heart_filled,
                    new TopSheetDialog.TopSheetListener() {
                        @Override
                        public void onClicked() {
                            TwineBaseActivity.this.runInterstitialOnUi(new AbstractTask() {

                                @Override
                                public void run() {
                                    if (!(TwineBaseActivity.this.getCurrentActivity() instanceof MyFansActivity)) {
                                        TwineBaseActivity.this.startActivity(MyFansActivity.newIntent(
                                                TwineBaseActivity.this.getCurrentActivity(),
                                                "in_app_notification"));
                                    }
                                    ConversationSyncer.markRead(fanEvent.getFanId());
                                }
                            });
                        }

                        @Override
                        public void onTimeout() {
                        }
                    });
        }
    }

    /**
     * Drops an event that repeats the previous match's four ids. It records the partner as a
     * match, hides them from the feed, marks them matched and saves. The match UI is the
     * PendingNotification action: with both the user's primary media and the event image it shows
     * both, with one it shows that one, and with neither the same two steps run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NewMatchedNotificationEvent event) {
        if (!resumed) return;

        if (matchedEvent != null
                && matchedEvent.getUserId() == event.getUserId()
                && matchedEvent.getOtherUserId() == event.getOtherUserId()
                && matchedEvent.getInboxUserId() == event.getInboxUserId()
                && matchedEvent.getOtherInboxUserId() == event.getOtherInboxUserId()) {
            return;
        }
        matchedEvent = event;
        final UserManager userManager = UserManager.INSTANCE;
        User currentUser = userManager.getCurrentUser();
        if (currentUser != null) {
            // If the current user is the event's user, the partner is the other user; otherwise
            // the event's user is the partner.
            if (event.getUserId() == currentUser.getId()
                    && event.getInboxUserId() == currentUser.getInboxUserId()) {
                currentUser.addMatchId(event.getOtherUserId());
                AppContainer.getInstance().hideFeedUser(event.getOtherUserId());
                ConversationSyncer.markMatched(Collections.singletonList(event.getOtherUserId()));
            } else {
                currentUser.addMatchId(event.getUserId());
                AppContainer.getInstance().hideFeedUser(event.getUserId());
                ConversationSyncer.markMatched(Collections.singletonList(event.getUserId()));
            }
            userManager.saveUser(currentUser);
            PendingNotification pendingNotification = new PendingNotification();
            pendingNotification.setAction(() -> TwineBaseActivity.this.handleMatchedFan(currentUser, event));

            if (!TextUtils.isEmpty(currentUser.getPrimaryMediaPath())
                    && !TextUtils.isEmpty(event.getImageUrl())) {
                pendingNotification.showForUser(
                        this, currentUser.getPrimaryMediaPath(), event.getImageUrl());
            } else if (!TextUtils.isEmpty(currentUser.getPrimaryMediaPath())) {
                pendingNotification.showSimple(this, currentUser.getPrimaryMediaPath());
            } else if (!TextUtils.isEmpty(event.getImageUrl())) {
                pendingNotification.showSimple(this, event.getImageUrl());
            } else {
                showMatchNotification(currentUser, event);
                EventBus.getDefault().post(new MyFanMatchedEvent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceivedHiEvent hiEvent) {
        if (!resumed) return;
        // Resumed screen only; the PendingNotification gets the sender image and message, with
        // handleReceivedHi as its action.
        PendingNotification pendingNotification = new PendingNotification();
        pendingNotification.setAction(() ->
                TwineBaseActivity.this.handleReceivedHi(hiEvent, pendingNotification));
        pendingNotification.showForUser(this, hiEvent.getImageUrl(), hiEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InboxNullEvent nullEvent) {
        ErrorHandler.logError(TwineBaseActivity.class.getSimpleName(), nullEvent.getMessage());
    }

    /**
     * No thread mode is set, so this runs on the posting thread, the only mode in which EventBus
     * allows cancelEventDelivery; UI work therefore goes through runOnUiThread. Delivery is
     * cancelled only when this resumed screen takes the event: success also needs a response, an
     * inbox manager and a current user.
     */
    @Subscribe
    public void onEvent(final InboxCreateUserEvent createUserEvent) {
        if (resumed) {
            if (createUserEvent.getStatus().equalsIgnoreCase("success")) {
                final CreateUserResponse createUserResponse = createUserEvent.getResponse();
                if (createUserResponse != null
                        && TwineApplication.getInstance().getInboxManager() != null) {
                    final User currentUser = UserManager.INSTANCE.getCurrentUser();
                    if (currentUser != null) {
                        runOnUiThread(() -> TwineBaseActivity.this.applyCreatedUser(createUserResponse, currentUser));
                        EventBus.getDefault().cancelEventDelivery(createUserEvent);
                    }
                }
            } else if (createUserEvent.getStatus().equalsIgnoreCase("failed")) {
                runOnUiThread(() -> TwineBaseActivity.this.showCreateUserError(createUserEvent));
                EventBus.getDefault().cancelEventDelivery(createUserEvent);
            }
        }
    }

    /**
     * Left button of the create-user error dialog: resets the feed filter to 0 when a user is
     * present.
     */
    private static void resetFeedFilter(View view) {
        if (!UserManager.INSTANCE.isUserMissing()) {
            AppContainer.getInstance().setFeedFilter(0);
        }
    }

    /**
     * Logs the server message when there is one, then shows a generic error with reset and close
     * actions; close finishes the activity.
     */
    private void showCreateUserError(final InboxCreateUserEvent createUserEvent) {
        View.OnClickListener leftAction = TwineBaseActivity::resetFeedFilter;

        if (createUserEvent.getError() != null
                && !TextUtils.isEmpty(createUserEvent.getError().getMessage())) {
            Analytics.logError(createUserEvent.getError().getMessage());
        }

        View.OnClickListener rightAction = this::onCloseClick;

        DialogNavigator.showDoubleButtonDialog(
                this, "", getString(R.string.tw_unknown_server_error), leftAction, rightAction);
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Handles leave results on the resumed screen after hiding progress. On success, when both
     * user ids are nonzero the flow continues into a block; with only a conversation id a
     * confirmation is shown; either way leave_conversation_success is posted. On failure with user
     * ids, an error is shown unless the user is already blocked; with only a conversation id, an
     * error is shown and leave_conversation_failed is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final InboxLeaveConversationEvent leaveEvent) {
        if (resumed) {
            hideProgress();
            User currentUser = UserManager.INSTANCE.getCurrentUser();

            if (currentUser != null) {
                if (leaveEvent.getStatus().equalsIgnoreCase("success")) {
                    if (leaveEvent.getUserId() != 0 && leaveEvent.getInboxUserId() != 0) {
                        blockUserDirect(leaveEvent.getUserId(), leaveEvent.getInboxUserId());
                    } else if (leaveEvent.getConversationId() != 0) {
                        DialogNavigator.showTwoOptionDialog(
                                this,
                                "",
                                getString(R.string.tw_inbox_leave_conversation_success),
                                null);
                    }

                    final LeaveConversationEvent leaveConversationEvent = new LeaveConversationEvent();
                    leaveConversationEvent.setStatus("leave_conversation_success");
                    leaveConversationEvent.setConversationId(leaveEvent.getConversationId());
                    EventBus.getDefault().post(leaveConversationEvent);
                } else if (leaveEvent.getStatus().equalsIgnoreCase("failed")) {
                    if (leaveEvent.getUserId() != 0 && leaveEvent.getInboxUserId() != 0) {
                        if (!BlockChecker.contains(currentUser.getBlockedUserIds(), leaveEvent.getUserId())) {
                            String message;
                            // The server message is only logged; the user sees the generic
                            // unknown-error text.
                            if (leaveEvent.getError() != null && !TextUtils.isEmpty(leaveEvent.getError().getMessage())) {
                                message = getString(R.string.tw_unknown_server_error);
                                Analytics.logError(leaveEvent.getError().getMessage());
                            } else {
                                message = getString(R.string.tw_block_failed);
                            }
                            DialogNavigator.showOkDialog(this, message, null);
                        }
                    } else if (leaveEvent.getConversationId() != 0) {
                        DialogNavigator.showOkDialog(
                                this,
                                getString(R.string.tw_inbox_leave_conversation_failed),
                                null);

                        final LeaveConversationEvent leaveConversationEvent = new LeaveConversationEvent();
                        leaveConversationEvent.setStatus("leave_conversation_failed");
                        leaveConversationEvent.setConversationId(leaveEvent.getConversationId());
                        EventBus.getDefault().post(leaveConversationEvent);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(final InboxMessageCreatedEvent messageEvent) {
        // Skipped while MainActivity's inbox panel is open; otherwise the conversation is loaded
        // in a stream composed with BackgroundScheduler and handed to showInboxNotification.
        if (!((this instanceof MainActivity) && ((MainActivity) this).isInboxPanelOpen())) {
            Single
                    .fromCallable(() -> loadConversation(messageEvent))
                    .compose(BackgroundScheduler.getScheduler())
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(
                            com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this.getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(this::showInboxNotification, ErrorHandler::handleError);
        }
    }

    /**
     * Only the resumed activity opens BannedActivity and finishes, once (later refusals find it
     * finishing); the banned screen itself stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BannedEvent bannedEvent) {
        if (resumed && !isFinishing() && !(this instanceof BannedActivity)) {
            BannedActivity.launch(this);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PowerAccountUpdatedEvent event) {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        // An active, unexpired power account hides the banner.
        if (currentUser != null && !currentUser.isPowerAccountExpired()) {
            hideBanner();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerificationPhotoEvent verificationPhotoEvent) {
        // Resumed screen only; a null result shows nothing.
        if (!resumed) return;
        VerificationResult result = verificationPhotoEvent.getResult();
        if (result != null) {
            int iconId;
            if (result.isApproved()) {
                iconId = R.drawable.verify_photo_approved_noti;
            } else {
                iconId = R.drawable.verify_photo_rejected_noti;
            }

            TopSheetDialog.showWithIcon(
                    verificationPhotoEvent.getMessage(), iconId, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceivedRewindEvent rewindEvent) {
        // Has no resumed check, so every registered instance runs it: it removes the user's
        // notifications and refreshes the fans count and unread counts.
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        if (currentUser != null) {
            cancelNotificationsFor(rewindEvent.getUserId());
            AppRepository.getInstance()
                    .getFansCount(currentUser.getId())
                    .as(
                            com.uber.autodispose.AutoDispose.autoDisposable(
                                    com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(TwineBaseActivity::updateFansCount, AppLog::logError);
            TwineApplication.getInstance().refreshUnreadCounts();
        }
    }

    /**
     * Publishes the fetched fans count through UserManager.
     */
    private static void updateFansCount(MyFansCountResponse response) throws Exception {
        UserManager.INSTANCE.postFansCountUpdate(response.getCount());
    }
}
