/*
 * Abstract base that holds 22 views of a video card as public final fields and keeps no other
 * state. A subclass finds the views and passes them to the protected constructor in its fixed
 * parameter order, and the constructor stores each one in its field. The base overrides nothing
 * from ViewDataBinding, so executeBindings and the other abstract members are left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Extends ViewDataBinding directly rather than ViewsBinding, so it does not tag the root or stub
 * out rebinding itself.
 */
public abstract class VideoCardBindingBase extends ViewDataBinding {
  /**
   * ConstraintLayout helper that takes its position from the edge of the views it references.
   */
  public final Barrier barrierActionButtons;

  public final CardView cardRoot;

  public final FrameLayout hiAnimationParent;

  public final ImageView icHiAnimation;

  public final ImageView imgLike;

  public final ImageView imgMessage;

  public final ImageView imgPlay;

  public final ImageView imgRemind;

  public final ImageView imgSayHi;

  public final ImageView imgVerified;

  public final ConstraintLayout layoutActionButtons;

  public final CardView layoutActionRemind;

  public final LottieAnimationView lottieHiAnimation;

  public final FrameLayout matchedAnimationParent;

  public final View onlineView;

  public final ImageView thumbnail;

  public final TextView tvLocation;

  public final TextView tvMeetScore;

  public final TextView tvName;

  public final TextView tvStatus;

  public final CardView videoCard;

  /**
   * ExoPlayer UI view that shows playback and its controls.
   */
  public final StyledPlayerView videoPlayer;

  /**
   * Views are matched by position alone; many parameters share a type, such as the eight
   * ImageViews, so swapping two arguments compiles but puts views in the wrong fields.
   */
  protected VideoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierActionButtons,
      CardView cardRoot,
      FrameLayout hiAnimationParent,
      ImageView icHiAnimation,
      ImageView imgLike,
      ImageView imgMessage,
      ImageView imgPlay,
      ImageView imgRemind,
      ImageView imgSayHi,
      ImageView imgVerified,
      ConstraintLayout layoutActionButtons,
      CardView layoutActionRemind,
      LottieAnimationView lottieHiAnimation,
      FrameLayout matchedAnimationParent,
      View onlineView,
      ImageView thumbnail,
      TextView tvLocation,
      TextView tvMeetScore,
      TextView tvName,
      TextView tvStatus,
      CardView videoCard,
      StyledPlayerView videoPlayer) {
    // Hands the component, root and count of observed local fields to ViewDataBinding before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierActionButtons = barrierActionButtons;
    this.cardRoot = cardRoot;
    this.hiAnimationParent = hiAnimationParent;
    this.icHiAnimation = icHiAnimation;
    this.imgLike = imgLike;
    this.imgMessage = imgMessage;
    this.imgPlay = imgPlay;
    this.imgRemind = imgRemind;
    this.imgSayHi = imgSayHi;
    this.imgVerified = imgVerified;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutActionRemind = layoutActionRemind;
    this.lottieHiAnimation = lottieHiAnimation;
    this.matchedAnimationParent = matchedAnimationParent;
    this.onlineView = onlineView;
    this.thumbnail = thumbnail;
    this.tvLocation = tvLocation;
    this.tvMeetScore = tvMeetScore;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.videoCard = videoCard;
    this.videoPlayer = videoPlayer;
  }
}
