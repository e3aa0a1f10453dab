/*
 * Shows one photo or one looping video full screen, chosen by the reviewer_type intent extra, once
 * initViews binds the layout. A photo is loaded with Glide through a target that reports download
 * progress. It then grows from the on-screen rectangle passed in the intent to its full layout
 * size; dragging it away or pressing close finishes the activity, and a long press saves it. A
 * video plays through ExoPlayer from a cached media source, while a handler polls the buffered
 * percentage into the same progress widgets until playback is ready. The player, handler and
 * runnable are shared fields that setupVideoPlayer replaces and onDestroy releases.
 */
package com.mingle.twine.activities.mymedia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.views.customviews.photoview.DragPhotoView;
import com.mingle.twine.views.scalableview.ScalableType;

import app.databinding.ActivityMediaViewerBinding;

import db.NetworkUtils;

import helpers.RequestHelper;

import progress.ProgressTarget;

import tasks.SaveImageTask;

import app.support.GlideHelper;
import app.support.MediaCache;

import java.util.Locale;

public class MediaViewerActivity extends TwineBaseActivity implements View.OnClickListener,
        Player.Listener {

    private ActivityMediaViewerBinding binding;

    /**
     * Stays true when no reviewer_type extra is given; any value other than type_photo means
     * video.
     */
    private boolean isPhoto = true;
    private ExoPlayer player;
    private String videoUri = "";
    /**
     * Start rectangle of the photo and its centre in screen pixels, read from the intent only
     * after the first layout.
     */
    private int startLeft, startTop, startHeight, startWidth;
    private int startCenterX, startCenterY;
    /**
     * Start size divided by view size; these serve as the start values of the enter animation, and
     * scaleX also as the photo view's minimum scale.
     */
    private float scaleX, scaleY, viewWidth, viewHeight;
    private float translationX, translationY;

    private Handler handler;
    private Runnable progressRunnable;
    /**
     * Set once playback is ready while playing.
     */
    private boolean playerReady;

    /**
     * Skipped while the photo is dragged or the progress bar is visible. It always returns false,
     * so the long press is never reported as consumed; failures are recorded in Crashlytics
     * instead of thrown.
     */
    private boolean savePhotoOnLongClick(View view) {
        try {
            if (binding.photoView.isDragging() || binding.progressBar.getVisibility() == View.VISIBLE) {
                return false;
            }
            Bitmap target = RequestHelper.toBitmap(binding.photoView);
            new SaveImageTask(this, target).save();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }


        return false;
    }

    /**
     * Also installs the click listeners for the play button and video container, so tap-to-pause
     * works only after playback has first been ready.
     */
    private void hideVideoControls() {
        binding.progressText.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.playButton.setVisibility(View.GONE);
        binding.playButton.setOnClickListener(this);
        binding.videoContainer.setOnClickListener(this);
    }

    /**
     * Wraps the given Glide target and mirrors each download stage that ProgressTarget reports
     * onto the progress bar and text.
     */
    private static class ProgressImageTarget<Z> extends ProgressTarget<String, Z> {
        private final ProgressBar progressBar;
        private final TextView progressText;
        private final Context context;

        public ProgressImageTarget(Context context, Target<Z> target,
                                   ProgressBar progressBar, TextView progressText) {
            super(target);
            this.progressBar = progressBar;
            this.progressText = progressText;
            this.context = context;
        }

        @Override
        protected void onConnecting() {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            // The downloading string takes one float; Locale.US keeps the decimal separator a dot
            // whatever the device locale.
            progressText.setText(String.format(Locale.US,
                    context.getString(R.string.tw_media_download_downloading), 0f));
        }

        @Override
        protected void onDownloaded() {
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onDelivered() {
            progressBar.setIndeterminate(true);
            progressText.setText(String.format(Locale.US,
                    context.getString(R.string.tw_media_download_downloading), 100f));
        }

        @Override
        protected void onDownloading(long bytesRead, long expectedLength) {
            progressBar.setIndeterminate(false);
            // The bar uses integer division and the text the exact float. Example: 333 of 1000
            // bytes gives bar 33 and text 33.3 in the format.
            progressBar.setProgress((int) (100 * bytesRead / expectedLength));
            float downloadedPercent = bytesRead * 100f / expectedLength;
            progressText.setText(String.format(Locale.US,
                    context.getString(R.string.tw_media_download_downloading), downloadedPercent));
        }

        @Override
        public float getGranularityPercentage() {
            return 0.1f;
        }
    }

    private void loadPhotoOrShowProgress(String imgUrl) {
        // While the photo is still uploading nothing is loaded; only an indeterminate bar and a 0
        // percent text are shown.
        boolean isUploading = getIntent().getBooleanExtra("photo_isUploading", false);
        if (!isUploading) {
            loadPhoto(imgUrl);
        } else {
            binding.progressBar.setIndeterminate(true);
            binding.progressBar.setVisibility(View.VISIBLE);

            binding.progressText.setVisibility(View.VISIBLE);
            binding.progressText.setText(String.format(Locale.US,
                    getString(R.string.tw_media_download_downloading), 0f));
        }
    }

    private void loadPhoto(String imgUrl) {
        ProgressTarget<String, Bitmap> target = new ProgressImageTarget<>(this,
                new BitmapImageViewTarget(binding.photoView),
                binding.progressBar, binding.progressText);
        target.register(this, imgUrl);
        // Without a network no request is started, and the view is left as it is.
        if (NetworkUtils.isNetworkAvailable(this)) {
            GlideHelper.getGlideForActivity(this)
                    .asBitmap()
                    .load(imgUrl)
                    .placeholder(R.drawable.tw_place_holder_black)
                    .dontAnimate()
                    .into(target);
        }
    }

    private void animatePhotoEnter() {
        // Four 300 ms animators run together, taking the view from the translation and scale set
        // in onGlobalLayout to x and y 0 and scale 1.
        ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(binding.photoView.getX()
                , 0);
        valueAnimator1.addUpdateListener(animation -> updatePhotoX(animation));
        valueAnimator1.setDuration(300);
        valueAnimator1.start();

        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(binding.photoView.getY(),
                0);
        valueAnimator2.addUpdateListener(animation -> updatePhotoY(animation));
        valueAnimator2.setDuration(300);
        valueAnimator2.start();

        ValueAnimator valueAnimator3 = ValueAnimator.ofFloat(scaleY, 1);
        valueAnimator3.addUpdateListener(animation -> updatePhotoScaleY(animation));
        valueAnimator3.setDuration(300);
        valueAnimator3.start();

        ValueAnimator valueAnimator4 = ValueAnimator.ofFloat(scaleX, 1);
        valueAnimator4.addUpdateListener(animation -> updatePhotoScaleX(animation));
        valueAnimator4.setDuration(300);
        valueAnimator4.start();
    }

    private void setupViewer() {
        binding.closeButton.setOnClickListener(this);
        if (getIntent().getStringExtra("reviewer_type") != null) {
            isPhoto = "type_photo".equals(getIntent().getStringExtra("reviewer_type"));
        }
        if (isPhoto) {
            binding.photoView.setVisibility(View.VISIBLE);
            binding.videoContainer.setVisibility(View.GONE);
            setupPhotoViewer();
        } else {
            binding.photoView.setVisibility(View.GONE);
            binding.videoContainer.setVisibility(View.VISIBLE);
            setupVideoPlayer();
        }
    }

    private void setupPhotoViewer() {
        loadPhotoOrShowProgress(getIntent().getStringExtra("arg_image_path"));
        binding.photoView.setOnExitListener((view, x, y, width, height) ->
                onPhotoExit(view, x, y, width, height));

        binding.photoView.setOnLongClickListener(this::savePhotoOnLongClick);

        // Waits for the first layout, because the view's size and screen location are zero before
        // it; the listener removes itself, so this runs once.
        binding.photoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startLeft = getIntent().getIntExtra("left", 0);
                startTop = getIntent().getIntExtra("top", 0);
                startHeight = getIntent().getIntExtra("height", 0);
                startWidth = getIntent().getIntExtra("width", 0);
                startCenterX = startLeft + startWidth / 2;
                startCenterY = startTop + startHeight / 2;
                int[] location = new int[2];
                binding.photoView.getLocationOnScreen(location);
                viewHeight = binding.photoView.getHeight();
                viewWidth = binding.photoView.getWidth();
                // Example: a 200x300 thumbnail at left 100, top 400 and a 1080x1920 view at screen
                // 0,0 give scales 0.185 and 0.156, start centre 200,550, view centre 540,960 and
                // translation -340,-410.
                scaleX = (float) startWidth / (float) viewWidth;
                scaleY = (float) startHeight / (float) viewHeight;
                float centerX = location[0] + viewWidth / 2f;
                float centerY = location[1] + viewHeight / 2f;
                translationX = startCenterX - centerX;
                translationY = startCenterY - centerY;
                binding.photoView.setTranslationX(translationX);
                binding.photoView.setTranslationY(translationY);
                binding.photoView.setScaleX(scaleX);
                binding.photoView.setScaleY(scaleY);
                animatePhotoEnter();
                binding.photoView.setMinScale(scaleX);
            }
        });

    }

    private void setupVideoPlayer() {
        if ((getIntent().getExtras() != null)) {
            videoUri = getIntent().getStringExtra("video_uri");
        }
        // A player from an earlier call, such as the one that just failed in onPlayerError, is
        // released before a new one is built.
        if (player != null) {
            player.release();
        }


        player = new ExoPlayer.Builder(getCurrentActivity())
                .setTrackSelector(new DefaultTrackSelector(
                        getCurrentActivity()))
                .build();
        player.addListener(this);
        player.setPlayWhenReady(true);

        // The single item loops, so the player does not end on its own.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        Uri mediaUri = Uri.parse(videoUri);
        player.setMediaSource(MediaCache.createMediaSource(getCurrentActivity(), mediaUri));
        player.prepare();
        // Buffered percentage is polled starting 500 ms after setup. The runnable re-posts itself
        // with no delay until onPlaybackStateChanged or onPlayerError removes it.
        if (handler != null) {
            // Drops any poll left from an earlier setup before the handler is replaced.
            handler.removeCallbacks(progressRunnable);
        }
        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    int progress = player.getBufferedPercentage();
                    binding.progressText.setText(String.format(Locale.US,
                            getString(R.string.tw_media_download_downloading), progress * 100f / 100));
                    binding.progressBar.setIndeterminate(false);
                    binding.progressBar.setProgress(progress);
                }
                handler.post(this);
            }
        };
        player.setVideoTextureView(binding.videoView);
        handler.postDelayed(progressRunnable, 500);
        getWindow().setFormat(PixelFormat.UNKNOWN);
    }

    /**
     * Only the play-when-ready flag changes, so the position is kept and resumeVideo continues
     * from there.
     */
    public void pauseVideo() {
        if (player != null) {
            player.setPlayWhenReady(false);
            binding.playButton.setVisibility(View.VISIBLE);
        }
    }

    public void resumeVideo() {
        if (player != null) {
            player.setPlayWhenReady(true);
            binding.playButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(Bundle mSavedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_viewer);
        setupViewer();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.closeButton) {
            finish();
        }
        // For a photo, taps on these views do nothing; for a video they toggle between paused and
        // playing.
        if (v == binding.playButton || v == binding.videoContainer) {
            if (!isPhoto) {
                if (!player.isPlaying()) {
                    resumeVideo();
                } else {
                    pauseVideo();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Polling stops before release, so the runnable no longer reads the player.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video is paused whenever the activity pauses, so it does not keep playing in the
        // background.
        if (!isPhoto) {
            pauseVideo();
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Ready alone is not enough; the player must also be playing. Controls are hidden 500 ms
        // later through a fresh Handler, and the buffering poll stops at once.
        if (state == ExoPlayer.STATE_READY && player.isPlaying()) {
            playerReady = true;
            new Handler().postDelayed(() -> {
                hideVideoControls();
            }, 500);
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // The texture view gets the video's pixel size so it can centre-crop the video into its
        // bounds.
        binding.videoView.setContentWidth(videoSize.width);
        binding.videoView.setContentHeight(videoSize.height);
        binding.videoView.setScalableType(ScalableType.CENTER_CROP);
    }

    // Rebuilds the player after a playback error. A player that fails before it was first ready
    // is not rebuilt and stops polling, so a lasting error does not loop.
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        handler.removeCallbacks(progressRunnable);
        if (playerReady) {
            playerReady = false;
            setupVideoPlayer();
        }
    }

    /**
     * The exit position and size from the drag are ignored; the activity simply finishes.
     */
    private void onPhotoExit(DragPhotoView view, float x, float y,
                             float width, float height) {
        finish();
    }

    private void updatePhotoX(ValueAnimator animation) {
        // Each animator supplies a Float, applied here as the photo's absolute X.
        float value = (Float) animation.getAnimatedValue();
        binding.photoView.setX(value);
    }

    private void updatePhotoY(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        binding.photoView.setY(value);
    }

    private void updatePhotoScaleY(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        binding.photoView.setScaleY(value);
    }

    private void updatePhotoScaleX(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        binding.photoView.setScaleX(value);
    }
}
