package com.mingle.twine.views.customviews.audioplayerview;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

/**
 * A small audio player: a play/pause button, a seek bar and the elapsed time. setMediaInfo gives it
 * the audio and the start position; the player is built on the first play and released when the
 * view leaves the window.
 */
public class AudioPlayerView extends LinearLayout {

    private static final long PROGRESS_INTERVAL_MS = 250;

    /** The view playing now: one audio plays at a time, so starting another pauses it. */
    private static AudioPlayerView playingView;

    private final ImageView playButton;
    private final SeekBar seekBar;
    private final TextView timeText;
    private ExoPlayer player;
    private String mediaUri;
    private int startPosition;
    private Runnable onPlayListener;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (player != null && player.isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            playButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            removeCallbacks(progressUpdater);
            if (isPlaying) {
                post(progressUpdater);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // At the end the player rewinds, so the next click plays the audio again.
            if (playbackState == Player.STATE_ENDED && player != null) {
                player.pause();
                player.seekTo(0);
                updateProgress();
            }
        }
    };

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> onPlayButtonClick());
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
                timeText.setText(DateUtils.formatElapsedTime(progress / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        timeText = new TextView(context);
        timeText.setText(DateUtils.formatElapsedTime(0));
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the audio (a URL or a content/file URI) and the position in ms to start from. A new
     * audio stops and drops the player of the previous one.
     */
    public void setMediaInfo(String mediaUri, int startPosition) {
        if (mediaUri != null && !mediaUri.equals(this.mediaUri)) {
            releasePlayer();
        }
        this.mediaUri = mediaUri;
        this.startPosition = startPosition;
        if (startPosition > seekBar.getMax()) {
            seekBar.setMax(startPosition);
        }
        seekBar.setProgress(startPosition);
    }

    /**
     * Plays or pauses. Without an audio set this does nothing.
     */
    public void onPlayButtonClick() {
        if (mediaUri == null) {
            return;
        }
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.addListener(playerListener);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(mediaUri)), startPosition);
            player.prepare();
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            if (playingView != null && playingView != this && playingView.player != null) {
                playingView.player.pause();
            }
            playingView = this;
            if (onPlayListener != null) {
                onPlayListener.run();
            }
            player.play();
        }
    }

    /**
     * Runs when this view starts playing.
     */
    public void setOnPlayListener(Runnable onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        if (duration > 0) {
            seekBar.setMax((int) duration);
        }
        seekBar.setProgress((int) player.getCurrentPosition());
    }

    private void releasePlayer() {
        removeCallbacks(progressUpdater);
        if (playingView == this) {
            playingView = null;
        }
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }
}
