/*
 * Manages an in-layout ad banner for subclasses. onCreateView registers with EventBus and hands
 * layout building to createContentView. onViewCreated finds the banner and runs refreshAd, and
 * onResume replays the last shown or hidden state through a delayed runnable on a main-thread
 * Handler. refreshAd decides visibility from the current user's power-account status, channel
 * banner settings and account age, while showBanner and hideBanner keep the bannerVisible flag in
 * step with the Appodeal banner. onDestroyView unregisters and drops pending posts, tying both to
 * the view's lifetime; helpers also route block dialogs and progress display to the hosting
 * activity.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent;

import app.request.BlockChecker;
import app.support.CacheFileHelper;
import app.support.DialogNavigator;
import data.AppPreferences;
import data.UserManager;
import app.date.DateUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import logging.AppLog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for fragments whose layout holds a banner with id adViewInFragment. It listens on EventBus
 * while its view exists and hides the banner once a power account is active.
 */
public abstract class BaseBannerFragment extends Fragment {
	/**
	 * Resolved from the view hierarchy; while it is null, showBanner and hideBanner return without
	 * doing anything.
	 */
	protected BannerView bannerView;
	/**
	 * Bound to the main looper so the refresh runnable touches views on the UI thread;
	 * onDestroyView removes every pending post from it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Last state set by showBanner (true) or hideBanner (false); the resume runnable replays this
	 * flag rather than recomputing eligibility.
	 */
	private boolean bannerVisible;
	/**
	 * Set true on entry to refreshAd and cleared by hideBanner.
	 */
	private boolean adRequested;

	/**
	 * Runs only while the view exists, ads are enabled and the fragment is visible; it looks up
	 * the banner itself because findBannerView runs in onViewCreated only if ads were enabled
	 * then.
	 */
	private final Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				if (getView() != null && canShowAds() && isVisible()) {
					if (bannerView == null)
						bannerView = getView().findViewById(R.id.adViewInFragment);
					if (bannerView != null) {
						if (bannerVisible)
							showBanner();
						else
							hideBanner();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Subclasses inflate and return their layout here; it runs after EventBus registration, so
	 * subscriber methods can already receive events while the layout is built.
	 */
	protected abstract View createContentView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState);

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Guarded because onCreateView can run again on the same instance after its view was
			// destroyed, and EventBus throws when the same subscriber is registered twice.
			if (!EventBus.getDefault().isRegistered(this))
				EventBus.getDefault().register(this);
			return createContentView(inflater, container, savedInstanceState);
		} catch (OutOfMemoryError | InflateException e) {
			// On memory exhaustion or inflation failure the error is recorded in Crashlytics,
			// CacheFileHelper.handleOutOfMemory is called and a null view is returned, so
			// getView() stays null for the guarded methods.
			com.google.firebase.crashlytics.FirebaseCrashlytics
					.getInstance()
					.recordException(e);
			CacheFileHelper.handleOutOfMemory();
			return null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the registration in onCreateView and drops a pending refresh so neither reaches
		// a destroyed view.
		EventBus.getDefault().unregister(this);
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Receives the hosting activity from runWithActivity, and only while the fragment is attached.
	 */
	public interface ActivityAction {
		void run(FragmentActivity activity);
	}

	/**
	 * Delivered on the main thread; hides the banner when the current user has an unexpired power
	 * account and otherwise leaves it as it is.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PowerAccountUpdatedEvent event) {
		User currentUser = UserManager.INSTANCE.getCurrentUser();
		if (currentUser != null && !currentUser.isPowerAccountExpired())
			hideBanner();
	}


	/**
	 * Empty by default; subclasses override it to react to an incoming Intent.
	 */
	public void handleNewIntent(Intent intent) {
	}

	@Override
	public void onResume() {
		super.onResume();

		// Refresh ad on resume after 100 ms
		handler.postDelayed(refreshRunnable, 100);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (canShowAds()) {
			findBannerView();
			refreshAd();
		}
	}

	protected boolean canShowAds() {
		// Uses requireActivity, so calling it while detached throws IllegalStateException.
		return AppPreferences.getInstance().isAdsEnabled(requireActivity().getApplicationContext());
	}

	/**
	 * Returns without change when there is no user or no channel settings. An active power account
	 * or disabled banners hide the banner; otherwise, with a banner view present, it shows once
	 * the account is at least getBannerDelayHours old. Exceptions are logged, not thrown.
	 */
	protected void refreshAd() {
		try {
			adRequested = true;

			User updatedUser = UserManager.INSTANCE.getCurrentUser();
			if (updatedUser != null && updatedUser.getChannelSettings() != null) {

				if (updatedUser.isPowerAccountExpired()) {
					if (!updatedUser.getChannelSettings().isBannerEnabled()) {
						hideBanner();
					} else {
						if (bannerView != null && adRequested) {
							if (!updatedUser.getChannelSettings().isBannerEnabled() ||
									TextUtils.isEmpty(updatedUser.getCreatedAt())) {
								hideBanner();
							} else {
								long currentTime = Calendar.getInstance().getTime().getTime();
								// Stays 0 when the date cannot be parsed, so the computed age
								// becomes the hours since the epoch and the banner shows unless
								// the delay exceeds that.
								long userCreationTime = 0;
								String createdAt = updatedUser.getCreatedAt();
								if (TextUtils.isEmpty(createdAt)) {
									hideBanner();
								} else {
									Date creationDate = DateUtils.parse(createdAt, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
									if (creationDate != null)
										userCreationTime = creationDate.getTime();

									// Account age in hours must reach the configured delay before the banner shows
									long accountAge = (currentTime - userCreationTime) / 3600000;
									if (accountAge >= updatedUser.getChannelSettings().getBannerDelayHours())
										showBanner();
									else
										hideBanner();
								}
							}
						}
					}
				} else {
					hideBanner();
				}
			}
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	/**
	 * Drops the action when the fragment is not added or has no activity, so callbacks that arrive
	 * after detach do nothing.
	 */
	protected void runWithActivity(ActivityAction action) {
		if (isAdded() && getActivity() != null) {
			action.run(getActivity());
		}
	}

	/**
	 * Returns early when there is no banner view or Appodeal's banner type is not initialized,
	 * leaving both flags as they were; otherwise it hides the view and the Appodeal banner view
	 * and clears the flags.
	 */
	public void hideBanner() {
		try {
			if (bannerView == null ||
					!Appodeal.isInitialized(Appodeal.BANNER))
				return;
			bannerView.setVisibility(View.GONE);
			Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW);
			bannerVisible = false;
			adRequested = false;
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	/**
	 * Shows a confirm dialog that blocks or unblocks depending on the current block list, run
	 * through runWithActivity.
	 */
	public void toggleBlock(FeedUser user) {
		runWithActivity(activity -> showBlockDialog(user, activity));
	}

	private void showBlockDialog(FeedUser user, FragmentActivity activity) {
		User ownUser = data.UserManager.INSTANCE.getCurrentUser();
		// No dialog appears without a signed-in user or a target user.
		if (ownUser == null || user == null) {
			return;
		}

		boolean isBlocked = BlockChecker.isBlocked(
				ownUser.getBlockedUserIds(),
				user.getId()
		);

		if (isBlocked) {
			DialogNavigator.showTwoButtonDialog(activity,
					"",
					getString(R.string.tw_confirm_unblock_user),
					view -> onUnblockConfirmed(activity, user, view),
					null
			);
		} else {
			DialogNavigator.showTwoButtonDialog(activity,
					"",
					getString(R.string.tw_confirm_block_user),
					view -> onBlockConfirmed(activity, user, view),
					null
			);
		}

	}

	/**
	 * Hands both the feed id and the inbox id of the user to the activity's unblock call.
	 */
	private static void onUnblockConfirmed(FragmentActivity activity, FeedUser user, View v) {
		((TwineBaseActivity) activity).unblockUser(user.getId(), user.getInboxUserId());
	}

	private static void onBlockConfirmed(FragmentActivity activity, FeedUser user, View v) {
		// Uses removeBlock when the inbox manager already holds this user, and blockUserDirect
		// otherwise.
		if (((TwineApplication) activity.getApplication()).getInboxManager()
				.findUser(user.getInboxUserId()) != null) {
			((TwineBaseActivity) activity).removeBlock(user.getId(), user.getInboxUserId());
		} else {
			((TwineBaseActivity) activity).blockUserDirect(user.getId(), user.getInboxUserId());
		}
	}

	public void hideActivityProgress() {
		FragmentActivity activity = getActivity();
		if (activity instanceof TwineBaseActivity) {
			((TwineBaseActivity) activity).hideProgress();
		}
	}

	/**
	 * Looks up the fragment's BannerView by the id <strong>R.id.adViewInFragment</strong>.
	 */
	protected void findBannerView() {
		// Leaves bannerView unchanged when called before the view exists or after it is gone.
		if (getView() == null) {
			return;
		}
		bannerView = getView().findViewById(R.id.adViewInFragment);
	}

	/**
	 * Returns without touching bannerVisible when the banner view or the Appodeal banner is not
	 * ready; otherwise it marks the state visible and shows the banner under the "banners"
	 * placement.
	 */
	public void showBanner() {
		try {
			if (bannerView == null || !Appodeal.isInitialized(Appodeal.BANNER))
				return;
			bannerVisible = true;
			bannerView.setVisibility(View.VISIBLE);

			// Points Appodeal at this fragment's view before show so the banner renders into it.
			Appodeal.setBannerViewId(bannerView.getId());
			Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banners");
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	/**
	 * Only a TwineBaseActivity host gets the progress indicator; other hosts see nothing.
	 */
	public void showActivityProgress(boolean cancelable) {
		FragmentActivity activity = getActivity();
		if (activity instanceof TwineBaseActivity) {
			((TwineBaseActivity) activity).showProgress(cancelable);
		}
	}

}
