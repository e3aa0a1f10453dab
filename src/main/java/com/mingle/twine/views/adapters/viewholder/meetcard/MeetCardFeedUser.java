/*
 * SwipePlaceHolderView inflates the @Layout, fills the fields annotated @View and @SwipeView, and
 * calls the @Resolve method once they are bound. It calls @SwipeHead when the card reaches the top
 * of the stack, @SwipeIn or @SwipeOut when the card is swiped away, and the @Click methods on
 * taps. A player exists only from the head call until a swipe or a detach from the window releases
 * it. Its size and first-frame callbacks scale the video and hide the thumbnail. Undo depends on
 * enabledForUndo together with the restore resolver held by the stack.
 */
package com.mingle.twine.views.adapters.viewholder.meetcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeHead;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.UserVideo;
import com.mingle.twine.views.scalableview.CustomExoPlayerView;
import com.mingle.twine.views.scalableview.ScalableType;

import org.greenrobot.eventbus.EventBus;

/**
 * Swipe card of one feed user: the primary photo (or video thumbnail), the name and age, and the
 * rewind, message, hi and like buttons. On top of the stack the primary video, if any, plays over
 * the thumbnail. Every action and swipe is posted as a MeetCardInteractEvent for the host.
 */
@Layout(R.layout.layout_meet_card_feed_user_media)
public class MeetCardFeedUser implements Player.Listener {

    /**
     * A user's action on a card, posted on the EventBus.
     */
    public static class MeetCardInteractEvent {

        public enum ACTION {
            VIEW_PROFILE, REWIND, SKIP, MESSAGE, LIKE, HI, SWIPED_OUT, SWIPED_IN
        }

        public final ACTION action;
        private final FeedUser feedUser;
        /**
         * The card's like button, sent along with every action, not only LIKE.
         */
        private final ImageView likeView;
        /** The card's hi button. */
        public final ImageView ivSwipeIn;

        public MeetCardInteractEvent(ACTION action, FeedUser feedUser, ImageView likeView, ImageView ivSwipeIn) {
            this.action = action;
            this.feedUser = feedUser;
            this.likeView = likeView;
            this.ivSwipeIn = ivSwipeIn;
        }

        public FeedUser getFeedUser() {
            return feedUser;
        }

        public ImageView getLikeView() {
            return likeView;
        }
    }

    /**
     * The card's root view, given by the swipe library; its detach from the window stops the
     * video.
     */
    @SwipeView
    View cardView;
    /**
     * It takes the player's output through setVideoTextureView, and CENTER_CROP scales the picture
     * inside it.
     */
    @com.mindorks.placeholderview.annotations.View(R.id.surfaceContainer)
    CustomExoPlayerView videoView;
    @com.mindorks.placeholderview.annotations.View(R.id.video_thumbnail)
    ImageView thumbnailImage;
    @com.mindorks.placeholderview.annotations.View(R.id.tvName)
    TextView nameText;
    @com.mindorks.placeholderview.annotations.View(R.id.btnRewind)
    ImageView rewindButton;
    @com.mindorks.placeholderview.annotations.View(R.id.imgLike)
    ImageView likeButton;
    @com.mindorks.placeholderview.annotations.View(R.id.imgSayHi)
    ImageView hiButton;

    private final SwipePlaceHolderView swipeView;
    private final FeedUser feedUser;
    private final MeetCardCallback callback;
    /**
     * By default a swiped card stays in the stack's hands for undo; setting this to false makes
     * onSwipedAway discard it.
     */
    private boolean enabledForUndo = true;
    /**
     * Non-null only between startVideo and releaseVideo, so a card holds at most one player.
     */
    private ExoPlayer player;

    public MeetCardFeedUser(SwipePlaceHolderView swipeView, FeedUser feedUser, MeetCardCallback callback) {
        this.swipeView = swipeView;
        this.feedUser = feedUser;
        this.callback = callback;
    }

    public FeedUser getFeedUser() {
        return feedUser;
    }

    /**
     * False keeps this card from being held for undo once it is swiped.
     */
    public void setEnabledForUndo(boolean enabledForUndo) {
        this.enabledForUndo = enabledForUndo;
    }

    /**
     * Shows the rewind button while the stack holds a swiped card to put back.
     */
    public void updateRewindStatus() {
        if (rewindButton != null) {
            // The stack holds a non-null restore resolver only while a swiped card can be put
            // back; INVISIBLE keeps the button's space, so the other buttons do not move.
            rewindButton.setVisibility(swipeView.getRestoreResolverOnUndo() != null ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Resolve
    void onResolved() {
        String name = feedUser.getDisplayName();
        // An age of 0 or less shows the name alone: "Sam, 27" versus "Sam".
        nameText.setText(feedUser.getAge() > 0 ? name + ", " + feedUser.getAge() : name);
        String imageUrl = feedUser.getPhotoOrVideoUrl();
        // With an empty URL Glide is not called, so not even the placeholder is drawn.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(thumbnailImage)
                    .load(imageUrl)
                    .placeholder(R.drawable.tw_place_holder_black)
                    .centerCrop()
                    .into(thumbnailImage);
        }
        // Checked at bind time, and again in onSwipeHead, because a swipe elsewhere in the stack
        // can change whether a card can be put back.
        updateRewindStatus();
        // A card taken off screen without a swipe (the stack cleared, the screen closed) stops
        // its video too.
        cardView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Also shows the thumbnail again, so a card that comes back shows its image rather
                // than a blank surface.
                releaseVideo();
            }
        });
    }

    @SwipeHead
    void onSwipeHead() {
        // The host learns of the new top card before the video starts.
        callback.onCardShown(feedUser);
        updateRewindStatus();
        // startVideo returns at once if a player already exists, so a repeated head call does not
        // build a second one.
        startVideo();
    }

    @SwipeIn
    void onSwipedIn() {
        // The video stops as the card leaves, in either direction, before the host hears of the
        // swipe.
        onSwipedAway();
        post(MeetCardInteractEvent.ACTION.SWIPED_IN);
    }

    @SwipeOut
    void onSwipedOut() {
        onSwipedAway();
        post(MeetCardInteractEvent.ACTION.SWIPED_OUT);
    }

    @Click(R.id.video_thumbnail)
    void onCardClick() {
        post(MeetCardInteractEvent.ACTION.VIEW_PROFILE);
    }

    /** The thumbnail is hidden while the video plays. */
    @Click(R.id.surfaceContainer)
    void onVideoClick() {
        post(MeetCardInteractEvent.ACTION.VIEW_PROFILE);
    }

    @Click(R.id.btnRewind)
    void onRewindClick() {
        post(MeetCardInteractEvent.ACTION.REWIND);
    }

    @Click(R.id.imgMessage)
    void onMessageClick() {
        post(MeetCardInteractEvent.ACTION.MESSAGE);
    }

    @Click(R.id.imgLike)
    void onLikeClick() {
        post(MeetCardInteractEvent.ACTION.LIKE);
    }

    @Click(R.id.imgSayHi)
    void onHiClick() {
        post(MeetCardInteractEvent.ACTION.HI);
    }

    private void post(MeetCardInteractEvent.ACTION action) {
        // Each event carries the same feed user and both buttons, whatever the action.
        EventBus.getDefault().post(new MeetCardInteractEvent(action, feedUser, likeButton, hiButton));
    }

    private void onSwipedAway() {
        releaseVideo();
        // The card is discarded only if it is the one the stack holds for undo; otherwise another
        // card held for undo is left alone.
        if (!enabledForUndo && swipeView.getRestoreResolverOnUndo() == this) {
            swipeView.discardRestoreResolverOnUndo();
        }
    }

    /**
     * Plays the primary video in a loop over the thumbnail; the thumbnail goes once the first frame
     * is drawn.
     */
    private void startVideo() {
        String videoUrl = UserVideo.getFullUrlOrEmpty(feedUser.getPrimaryVideo());
        // Skips the call when a player exists, when the video view is not bound, or when the user
        // has no primary video (getFullUrlOrEmpty gives an empty string).
        if (player != null || videoView == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        player = new ExoPlayer.Builder(videoView.getContext()).build();
        player.addListener(this);
        player.setVideoTextureView(videoView);
        // REPEAT_MODE_ONE restarts the same item at its end, so the video loops while the card is
        // on top.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
        player.play();
    }

    private void releaseVideo() {
        if (player != null) {
            // The listener is removed and the field cleared, so no callbacks reach this card after
            // release and the next head call can build a fresh player.
            player.removeListener(this);
            player.release();
            player = null;
        }
        if (thumbnailImage != null) {
            // The thumbnail comes back whenever the video stops, since onRenderedFirstFrame hid
            // it.
            thumbnailImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // The view needs the video's own size to scale it; CENTER_CROP fills the card and cuts the
        // overflow, so a 720 by 1280 video in a wider card loses its top and bottom.
        videoView.setContentWidth(videoSize.width);
        videoView.setContentHeight(videoSize.height);
        videoView.setScalableType(ScalableType.CENTER_CROP);
    }

    @Override
    public void onRenderedFirstFrame() {
        // INVISIBLE, not GONE: the image keeps its place in the layout, so the card does not
        // re-measure when the video starts.
        thumbnailImage.setVisibility(View.INVISIBLE);
    }
}
