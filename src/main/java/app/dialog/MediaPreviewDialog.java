/*
 * Shows one chat message full screen in a dialog fragment, as text, a photo, an audio clip or a
 * video. Each static factory packs a MessageType and its payload into the arguments bundle.
 * onCreateView reads the type back, hides every content view, then hands off to the matching show
 * method. For video it plays a local file, a cached "_finished" copy or the remote URL through an
 * ExoPlayer that reports back to this fragment, and a handler loop shows the buffered percentage
 * until playback is ready. Lifecycle hooks pause, resume and release the player, and dismissal
 * notifies a one-shot listener.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.bumptech.glide.load.engine.GlideException;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;

import app.databinding.MediaPreviewBinding;
import app.support.CacheFileHelper;
import app.support.GlideHelper;
import app.support.MediaCache;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.views.scalableview.ScalableType;

import formatting.TextFormatter;

import db.NetworkUtils;

import com.google.android.exoplayer2.video.VideoSize;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;
import java.util.Locale;

import com.google.android.exoplayer2.text.CueGroup;

import com.bumptech.glide.load.DataSource;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import trackselection.TrackSelectorFactory;

/*
    Show a message full screen (text, photo, audio or video)
 */


public class MediaPreviewDialog extends AppCompatDialogFragment implements Player.Listener, View.OnClickListener {

    /**
     * Stored as a Serializable under "message_type" and cast back in onCreateView; a missing key
     * yields null, which matches no branch and leaves only the close button.
     */
    public enum MessageType {
        TEXT,
        PHOTO,
        AUDIO,
        VIDEO
    }

    /**
     * Called at most once per listener: onDismiss calls it and then clears it.
     */
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Assigned in onCreateView; every show, hide and player callback writes through it, so none
     * may run before the view exists.
     */
    private MediaPreviewBinding binding;
    /**
     * Created only on the video path in preparePlayer; it stays null for text, photo and audio,
     * which is why pause, resume and release check for null.
     */
    private ExoPlayer player;
    /**
     * Set together with progressRunnable in preparePlayer and null until then, hence the null
     * checks in onDestroyView.
     */
    private android.os.Handler handler;
    private Runnable progressRunnable;
    private DismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style without a title bar, applied in onCreate so it is in place before the
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaches to the parent only when one is supplied.
        binding = MediaPreviewBinding.inflate(inflater, container, container != null);


        // With no arguments the dialog shows only the close button.
        if (getArguments() != null) {
            MessageType messageType = (MessageType) getArguments().get("message_type");
            // Clearing all content views first means only the view chosen below becomes visible,
            // whatever the layout defaults are.
            hideAll();
            if (messageType == MessageType.TEXT) {
                showText(getArguments().getString("text_message"));
            } else if (messageType == MessageType.PHOTO) {
                showPhoto(getArguments().getString("photo_uri"));
            } else if (messageType == MessageType.AUDIO) {
                // getInt falls back to 0 when "audio_position" is absent, so the clip starts from
                // the beginning.
                playAudio(getArguments().getString("audio_uri"), getArguments().getInt("audio_position"));
            } else if (messageType == MessageType.VIDEO) {
                showVideo(getArguments().getInt("conversation_id"), getArguments().getLong("message_id"), getArguments().getString("video_thumbnail_uri"), getArguments().getString("video_uri"));
            }
        }

        // Routes the close button to onClick, which dismisses the dialog.
        binding.closeButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Both are still null for non-video messages or when preparePlayer returned early.
        if (handler != null && progressRunnable != null)
            handler.removeCallbacks(progressRunnable);

        // The player is released before the TextureView it renders into is torn down.
        releasePlayer();

        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the field after the call keeps a second onDismiss from notifying again.
        if (dismissListener != null) {
            dismissListener.onDismissed();
            dismissListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: the video stops while the fragment is in the background and
        // continues when it returns; with no player both calls do nothing.
        pausePlayer();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Acts only when the fragment is still attached and autoplay is on, so a paused player
        // that becomes ready keeps its loading views.
        if (playbackState == Player.STATE_READY && getActivity() != null && isAdded()) {
            if (player.getPlayWhenReady()) {
                // Once the video is ready to play, hide the loading views after a short delay
                final MediaPreviewDialog dialog = this;
                // After 500 ms the thumbnail and progress views are hidden and the
                // buffered-percentage loop is stopped.
                new android.os.Handler().postDelayed(() -> dialog.hideVideoControls(), 500);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumePlayer();
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // Passes the decoded frame size to the scalable view so CENTER_CROP fills the view while
        // keeping the aspect ratio.
        binding.videoView.setContentWidth(videoSize.width);
        binding.videoView.setContentHeight(videoSize.height);
        binding.videoView.setScalableType(ScalableType.CENTER_CROP);
    }

    private void hideAll() {
        binding.messageText.setVisibility(View.GONE);
        binding.photoView.setVisibility(View.GONE);
        binding.audioPlayerView.setVisibility(View.GONE);
        binding.videoContainer.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
    }

    /**
     * Reached only from onPlaybackStateChanged, by which time preparePlayer has set handler and
     * progressRunnable.
     */
    private void hideVideoControls() {
        // hide the thumbnail and loading progress once the video plays
        binding.videoThumbnail.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        // stop the progress updates
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Builds an audio preview; audioPosition is handed to the audio player view as its start
     * position.
     */
    public static MediaPreviewDialog newAudioInstance(String audioUri, int audioPosition) {
        MediaPreviewDialog dialog = new MediaPreviewDialog();

        Bundle args = new Bundle();
        args.putSerializable("message_type", MessageType.AUDIO);
        args.putString("audio_uri", audioUri);
        args.putInt("audio_position", audioPosition);
        dialog.setArguments(args);

        return dialog;
    }

    public static MediaPreviewDialog newPhotoInstance(String photoUri) {
        MediaPreviewDialog dialog = new MediaPreviewDialog();

        Bundle args = new Bundle();
        args.putSerializable("message_type", MessageType.PHOTO);
        args.putString("photo_uri", photoUri);
        dialog.setArguments(args);

        return dialog;
    }

    public static MediaPreviewDialog newTextInstance(String textMessage) {
        MediaPreviewDialog dialog = new MediaPreviewDialog();

        Bundle args = new Bundle();
        args.putSerializable("message_type", MessageType.TEXT);
        args.putString("text_message", textMessage);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * The two ids are used only to find a cached copy of a remote video.
     */
    public static MediaPreviewDialog newVideoInstance(int conversationId, long messageId, String videoThumbnailUri, String videoUri) {
        MediaPreviewDialog dialog = new MediaPreviewDialog();

        Bundle args = new Bundle();
        args.putSerializable("message_type", MessageType.VIDEO);

        args.putInt("conversation_id", conversationId);
        args.putLong("message_id", messageId);

        args.putString("video_thumbnail_uri", videoThumbnailUri);
        args.putString("video_uri", videoUri);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * A null or empty URI shows nothing; otherwise the URI and position go to the audio player
     * view, and playback is started as if its play button had been tapped.
     */
    private void playAudio(String audioUri, int audioPosition) {
        if (!TextUtils.isEmpty(audioUri)) {
            binding.progressBar.setVisibility(View.GONE);
            binding.audioPlayerView.setVisibility(View.VISIBLE);
            binding.audioPlayerView.setMediaInfo(audioUri, audioPosition);
            binding.audioPlayerView.onPlayButtonClick();
        }
    }

    private void showPhoto(String photoUri) {
        // The progress bar stays visible until Glide reports success or failure, and the load is
        // started only when NetworkUtils reports a connection.
        if (!TextUtils.isEmpty(photoUri)) {
            binding.photoView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);

            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                GlideHelper.getGlide(requireContext())
                        .load(photoUri)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                binding.progressBar.setVisibility(View.GONE);
                                // Returning false lets Glide continue with its normal handling of
                                // the failure or the loaded drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                binding.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(binding.photoView);
            }
        }
    }

    private void showText(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.messageText.setVisibility(View.VISIBLE);
            // Surrounding whitespace is trimmed before formatting, so padded text is not shown
            // with blank margins.
            binding.messageText.setText(TextFormatter.format(text.trim(), false));
        }
    }

    private void showVideo(int conversationId, long messageId, String videoThumbnailUri, String videoUri) {
        // Both the video and the thumbnail URI must be non-empty, or nothing is shown.
        if (!TextUtils.isEmpty(videoUri) && !TextUtils.isEmpty(videoThumbnailUri)) {
            binding.videoContainer.setVisibility(View.VISIBLE);
            binding.videoThumbnail.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressText.setVisibility(View.VISIBLE);

            // Show the video's thumbnail while the video loads
            if (new File(videoThumbnailUri).exists()) {
                // An existing local path is treated as a video file, and a small frame is pulled
                // from it; otherwise the URI is loaded as a remote image by Glide, and only when
                // online.
                Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(videoThumbnailUri, MediaStore.Video.Thumbnails.MINI_KIND);

                binding.videoThumbnail.setImageBitmap(bmThumbnail);
            } else if (NetworkUtils.isNetworkAvailable(requireContext())) {
                GlideHelper.getGlide(requireContext())
                        .load(videoThumbnailUri)
                        .into(binding.videoThumbnail);
            }

            // check whether video file be stored or not
            if (new File(videoUri).exists()) {
                // A video already on disk is played directly through a file URI.
                preparePlayer(videoUri, true);
            } else {
                // The case-insensitive "http" prefix covers both http and https; a path that is
                // neither on disk nor remote prepares no player.
                if (videoUri.toLowerCase().startsWith("http")) {
                    // parse uri to get only file name.
                    String fileName = videoUri.substring(videoUri.lastIndexOf('/') + 1);
                    // conversationId + messageId is added numerically before string concatenation,
                    // e.g. 3, 10 and "clip.mp4" give "13clip.mp4", which is mapped by
                    // toCacheFileName, suffixed with "_finished" and placed in the cache
                    // directory.
                    String pathFile = CacheFileHelper.getCacheDirPath(getContext()) + CacheFileHelper.toCacheFileName(conversationId + messageId + fileName) + "_finished";
                    // A matching cached file is played locally; otherwise the remote URL is
                    // streamed.
                    if (new File(pathFile).exists()) {
                        preparePlayer(pathFile, true);
                    } else {
                        preparePlayer(videoUri, false);
                    }
                }
            }
        }
    }

    // Exo player prepared with 2 situations:
    // storePlayer = false => play online file
    // storePlayer = true => play local exist file
    private void preparePlayer(String videoFileUri, boolean storePlayer) {
        // Builds a fresh player for one URI, attaches it to the video view and starts the
        // buffered-percentage loop; storePlayer chooses between a local path and a URL.
        Activity activity = getActivity();
        // Returns early when detached, because the builder needs the activity and the views must
        // still exist.
        if (activity == null || !isAdded()) {
            return;
        }

        // Any earlier player is released so only one holds the decoder and the texture view.
        if (player != null) {
            player.release();
        }

        player = new ExoPlayer.Builder(activity)
                .setTrackSelector(new TrackSelectorFactory(activity))
                .build();
        // Registers this fragment so onPlaybackStateChanged and onVideoSizeChanged can update the
        // views.
        player.addListener(this);
        player.setPlayWhenReady(true);
        // Playback starts as soon as it is ready, and the single video loops.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);

        Uri mediaUri;
        // A local path becomes a file-scheme URI; a URL string is parsed as it is.
        if (storePlayer) {
            mediaUri = Uri.fromFile(new File(videoFileUri));
        } else {
            mediaUri = Uri.parse(videoFileUri);
        }

        // The source comes from MediaCache for the URI, and prepare starts loading it.
        player.setMediaSource(MediaCache.createMediaSource(activity, mediaUri));
        player.prepare();

        binding.videoView.setVisibility(View.VISIBLE);
        player.setVideoTextureView(binding.videoView);

        // The no-argument Handler binds to the calling thread's looper, which is the UI thread
        // here since this runs from onCreateView.
        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    // Writes the buffered share as a percentage, e.g. 42 becomes "42%"; Locale.US
                    // keeps the digits ASCII.
                    binding.progressText.setText(String.format(Locale.US, "%d%%", player.getBufferedPercentage()));
                }
                // Reposts itself each time, so it keeps running until hideVideoControls or
                // onDestroyView removes it.
                handler.post(this);
            }
        };

        // The first update runs 500 ms after preparation starts.
        handler.postDelayed(progressRunnable, 500);

        if(activity.getWindow() != null) {
            // Sets the window's requested pixel format back to UNKNOWN, leaving the choice to the
            // system.
            activity.getWindow().setFormat(PixelFormat.UNKNOWN);
        }
    }

    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    private void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Public so a host can free the player; onDestroyView also calls it.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * A later call replaces the previous listener; it fires once on dismissal.
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * From here down, each listener callback either delegates to the interface default or is
     * empty; only onPlaybackStateChanged and onVideoSizeChanged change the views.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onClick(View view) {
        // closeButton is the only view given this listener; allowing state loss lets the dismiss
        // go through even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Raw-list overload, delegating like the CueGroup variant below.
     */
    @Override
    public void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    /**
     * Buffering start and stop is not shown; progress text comes from the handler loop instead.
     */
    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    /**
     * Playback errors get no UI response; the thumbnail and progress views stay as they are.
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    /**
     * The combined state callback only delegates; the autoplay check lives in
     * onPlaybackStateChanged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    /**
     * Position jumps, including each loop restart under REPEAT_MODE_ONE, need no UI change.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onVolumeChanged(float volume) {
        // Volume changes need no UI update and only delegate.
        Player.Listener.super.onVolumeChanged(volume);
    }
}
