/*
 * Full-screen match announcement that shows the current user's photo beside a friend's, with
 * buttons to send a message or close. Arguments carry the friend's user id, inbox user id and
 * avatar URL; onCreate reads them and looks up an existing inbox conversation, which later decides
 * between opening that conversation and starting a new one. View creation calls loadImages, which
 * fades in the header, chains the slide-in animations and fills the friend's photo and name from
 * the inbox user or, failing that, from a FeedUser LiveData that can schedule a profile reload.
 * The dismiss callback runs after the base class handles dismissal.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxUser;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.activities.inbox.InboxConversationActivity;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserVideo;
import com.mingle.twine.net.jobs.LoadUserProfileJob;

import app.databinding.DialogMatchNotificationBinding;
import app.support.CacheFileHelper;
import app.support.DensityUtils;
import app.support.GlideHelper;
import data.UserManager;
import db.NetworkUtils;
import sync.ConversationSyncer;
import analytics.Analytics;

import java.util.ArrayList;
import java.util.Locale;

public class MatchNotificationDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Zero when the argument is absent; loadFriendProfile then does nothing.
     */
    private int friendUserId;
    private int friendInboxUserId;
    private DialogMatchNotificationBinding binding;
    /**
     * Last non-null value from the profile LiveData. While it is null, sending starts a
     * conversation with an empty name, avatar and gender.
     */
    private FeedUser feedUser;
    private String avatarUrl;
    private TwineApplication twineApp;
    /**
     * Null when there is no inbox manager or no conversation with the friend's inbox user id.
     */
    private InboxConversation inboxConversation;
    private MatchDismissCallback dismissCallback;

    /**
     * The keys must match those read in onCreate, which is the only place the arguments are read.
     */
    public static MatchNotificationDialog newInstance(int userId, int inboxUserId, String avatar) {
        var dialog = new MatchNotificationDialog();
        var bundle = new Bundle();
        bundle.putInt("friend_user_id", userId);
        bundle.putInt("friend_inbox_user_id", inboxUserId);
        bundle.putString("friend_avatar", avatar);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogMatchNotificationBinding.inflate(inflater, container, container != null);

        binding.noneButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);

        loadImages();

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.sendButton) {
            // Send message
            FragmentActivity activity = getActivity();
            // With no activity attached the tap does nothing and the dialog stays open.
            if (activity != null) {
                // The host activity must be a TwineBaseActivity, since it is cast without a check.
                if (inboxConversation != null) {
                    InboxConversationActivity.startConversation((TwineBaseActivity) activity, inboxConversation.getId());
                } else {
                    String name = "";
                    String avatar = "";
                    String gender = "";
                    boolean verified = false;
                    if (feedUser != null) {
                        name = feedUser.getDisplayName();
                        avatar = feedUser.getPhotoOrVideoUrl();
                        gender = feedUser.getGender();
                        verified = feedUser.isVerified();
                    }
                    // Name, avatar, gender and verified flag come from the cached FeedUser when
                    // present; otherwise they stay empty or false.
                    InboxConversationActivity.startNewConversation((TwineBaseActivity) activity,
                            friendUserId, friendInboxUserId, name, avatar, gender, verified, false, "matching_dialog");
                }

                dismiss();

                Analytics.trackMatchAction("send msg", friendUserId);
            }
        } else if (view == binding.noneButton) {
            dismiss();

            Analytics.trackMatchAction("none", friendUserId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);

        twineApp = TwineApplication.getInstance();

        Bundle bundle = getArguments();
        if (bundle != null) {
            friendUserId = bundle.getInt("friend_user_id", 0);
            friendInboxUserId = bundle.getInt("friend_inbox_user_id", 0);
            avatarUrl = bundle.getString("friend_avatar");
            if (twineApp.getInboxManager() != null) {
                // Looked up once here, before the view exists; loadImages and the send button both
                // rely on this result.
                inboxConversation = twineApp.getInboxManager().findInboxConversation(friendInboxUserId);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback runs after the base class's own dismissal handling.
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public void setDismissCallback(MatchDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadImages() {
        // Starts the header fade first; the other intro animations wait for it to finish.
        animateHeaderIn();

        final User currentUser = UserManager.INSTANCE.getCurrentUser();
        // Images load only while a network is available; otherwise the views keep what the layout
        // shows.
        if (currentUser != null && NetworkUtils.isNetworkAvailable(requireContext())) {
            String imageUrl = currentUser.getPrimaryMediaPath();
            GlideHelper.getGlideForFragment(this).load(imageUrl)
                    .placeholder(R.drawable.tw_image_holder).error(R.drawable.tw_image_holder)
                    .circleCrop()
                    .into(binding.userPhoto);
        }

        if (!TextUtils.isEmpty(avatarUrl) && NetworkUtils.isNetworkAvailable(requireContext())) {
            // The friend photo may be requested twice, first from the avatar argument and then
            // from the inbox user's avatar. Glide replaces the earlier request on the same view,
            // so the inbox avatar wins.
            GlideHelper.getGlideForFragment(this).load(avatarUrl)
                    .placeholder(R.drawable.tw_image_holder).error(R.drawable.tw_image_holder)
                    .circleCrop()
                    .into(binding.friendPhoto);
        }


        if (inboxConversation != null) {
            InboxUser inboxUser = twineApp.getInboxManager().findInboxUser(inboxConversation);
            if (inboxUser != null && !TextUtils.isEmpty(inboxUser.getAvatarUrl())) {
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    GlideHelper.getGlideForFragment(this).load(inboxUser.getAvatarUrl())
                            .placeholder(R.drawable.tw_image_holder).error(R.drawable.tw_image_holder)
                            .circleCrop()
                            .into(binding.friendPhoto);
                }

                // The name is set even when no network is available.
                setMatchDescription(inboxUser.getDisplayName());
            } else {
                // With no usable inbox avatar, or no conversation at all, the photo and name fall
                // back to the feed profile.
                loadFriendProfile();
            }
        } else {
            loadFriendProfile();
        }
    }

    private boolean slideInUserPhoto() {
        // Runs after layout, so getX is the laid-out position; the photo then jumps to the left
        // edge and slides back over 500 ms.
        float targetX = binding.userPhoto.getX();
        binding.userPhoto.setX(0);
        binding.userPhoto.animate()
                .x(targetX)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .start();
        return false;
    }

    private boolean slideInFriendPhoto(int screenWidth) {
        float targetX = binding.friendPhoto.getX();
        // Starts one screen width to the right, off the right edge, and slides back into place.
        binding.friendPhoto.setX(screenWidth);
        binding.friendPhoto.animate()
                .x(targetX)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .start();
        return false;
    }

    private boolean animateSendButton(int screenHeight) {
        float targetY = binding.sendButton.getY();
        // Starts one screen height down, below the visible area, at half opacity.
        binding.sendButton.setY(screenHeight);
        binding.sendButton.setAlpha(0.5f);
        binding.sendButton.animate()
                .y(targetY)
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once the button lands, the animation view fades in over 300 ms and
                        // starts playing; this is skipped when binding is null.
                        if (binding != null) {
                            binding.animationView.setAlpha(0f);
                            binding.animationView.animate().alpha(1f).setDuration(300).start();
                            binding.animationView.setVisibility(View.VISIBLE);
                            binding.animationView.playAnimation();
                        }
                    }
                })
                .setDuration(500)
                .start();
        return false;
    }

    private boolean animateNoneButton(int screenHeight) {
        float targetY = binding.noneButton.getY();
        binding.noneButton.setY(screenHeight);
        binding.noneButton.setAlpha(0.5f);
        binding.noneButton.animate()
                .setStartDelay(100)
                .y(targetY)
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .start();
        return false;
    }

    private void loadFriendProfile() {
        // There is nothing to load without a current user or a friend id.
        if (UserManager.INSTANCE.isUserMissing() || friendUserId == 0) {
            return;
        }
        LiveData<FeedUser> feedUserLive = ConversationSyncer.loadFeedUserLiveData(friendUserId);
        // Bound to this fragment's lifecycle, so LiveData stops delivering once the fragment is
        // destroyed.
        feedUserLive.observe(this, new Observer<FeedUser>() {
            @Override
            public void onChanged(FeedUser newInfo) {
                if (!isAdded() || getActivity() == null) {
                    // not attached to an activity
                    return;
                }

                // A null emission keeps the previous profile rather than clearing it.
                if (newInfo != null) {
                    feedUser = newInfo;
                }

                // 30 * 60 * 1000 = 1,800,000 ms. A profile cached 31 minutes ago (1,860,000 ms) is
                // stale and triggers a reload, and the observer stays attached so a later emission
                // is handled the same way.
                if (feedUser == null || (System.currentTimeMillis() - feedUser.getCacheTime() > 30 * 60L * 1000L)) {
                    // Cache miss or too old
                    requestProfileLoad();
                } else {
                    if (NetworkUtils.isNetworkAvailable(requireContext())) {
                        // The primary photo is preferred; the video thumbnail is used only when
                        // there is no photo.
                        if (feedUser.getPrimaryPhoto() != null) {
                            String profileUrl = UserPhoto.getSmallProfileUrlOrEmpty(feedUser.getPrimaryPhoto());
                            GlideHelper.getGlide(requireContext()).load(profileUrl)
                                    .placeholder(R.drawable.tw_image_holder).error(R.drawable.tw_image_holder)
                                    .circleCrop()
                                    .into(binding.friendPhoto);
                        } else if (feedUser.getPrimaryVideo() != null) {
                            String thumbUrl = UserVideo.getLargeThumbnailUrlOrEmpty(feedUser.getPrimaryVideo());
                            GlideHelper.getGlide(requireContext()).load(thumbUrl)
                                    .placeholder(R.drawable.tw_image_holder).error(R.drawable.tw_image_holder)
                                    .circleCrop()
                                    .into(binding.friendPhoto);
                        }
                    }
                    setMatchDescription(feedUser.getDisplayName());

                    // Removed only after a fresh-enough profile is shown. Here this refers to the
                    // anonymous observer itself; in a lambda it would refer to the fragment.
                    feedUserLive.removeObserver(this);
                }
            }
        });

    }

    private void requestProfileLoad() {
        ArrayList<String> userIds = new ArrayList<>();
        userIds.add(String.valueOf(friendUserId));
        // Schedules a profile job for this single friend id, passed as a string.
        LoadUserProfileJob.schedule(userIds, null, false, true);
    }

    private void setMatchDescription(String displayName) {
        // Returns quietly when the binding is null or the name is unknown.
        if (binding == null || displayName == null) {
            return;
        }
        Typeface bold = Typeface.DEFAULT_BOLD;
        String template = getString(R.string.tw_match_description);

        // The name fills the template's format argument using Locale.US, and then only the name is
        // bolded.
        String description = String.format(Locale.US, template, displayName);

        if (bold != null) {
            SpannableStringBuilder spannedDescription = CacheFileHelper.boldSpanText(description, bold, displayName);
            binding.matchDescription.setText(spannedDescription, TextView.BufferType.SPANNABLE);
        } else {
            binding.matchDescription.setText(description);
        }
    }

    private void animateHeaderIn() {
        binding.headerView.setAlpha(0);
        // Intro timing: a 700 ms header fade, then 500 ms slides for the photos and buttons (the
        // none button 100 ms late), then a 300 ms fade of the animation view after the send button
        // lands.
        binding.headerView.animate()
                .alpha(1)
                .setDuration(700)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        startIntroAnimations();
                    }
                })
                .start();
    }

    private void startIntroAnimations() {
        // Screen size read from the application context gives the off-screen starting points.
        int screenWidth = DensityUtils.getScreenWidth(TwineApplication.getInstance());
        int screenHeight = DensityUtils.getScreenHeight(TwineApplication.getInstance());
        // The views are made visible before the layout callbacks are registered, so each animation
        // reads a laid-out position as its target.
        binding.userPhoto.setVisibility(View.VISIBLE);
        binding.friendPhoto.setVisibility(View.VISIBLE);
        binding.sendButton.setVisibility(View.VISIBLE);
        binding.noneButton.setVisibility(View.VISIBLE);
        binding.matchDescription.setVisibility(View.VISIBLE);

        CacheFileHelper.runAfterLayout(binding.userPhoto, this::slideInUserPhoto);
        CacheFileHelper.runAfterLayout(binding.friendPhoto, () -> slideInFriendPhoto(screenWidth));

        binding.matchDescription.setAlpha(0f);
        binding.matchDescription.animate().alpha(1).setDuration(500).start();

        CacheFileHelper.runAfterLayout(binding.sendButton, () -> animateSendButton(screenHeight));
        CacheFileHelper.runAfterLayout(binding.noneButton, () -> animateNoneButton(screenHeight));
    }

    /**
     * Implemented by the caller to learn when the match dialog has been dismissed, whichever
     * button closed it.
     */
    public interface MatchDismissCallback {
        void onDismiss();
    }

}
