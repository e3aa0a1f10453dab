/*
 * Plays one audio message at a time through ExoPlayer, and manages audio focus, a receiver for the
 * headphone-unplug broadcast, a wifi lock and periodic progress reports around it. play() requests
 * focus, registers the receiver, and builds a new source only when the message id changes or no
 * player exists. updatePlayback then turns the shared focus state and shouldResume into volume and
 * play-when-ready. PlayerListener maps ExoPlayer state changes onto the codes from
 * getPlaybackState: it runs a 250 ms progress schedule while playing and notifies
 * AudioPlayerListener instances on other changes. release() shuts the progress executor for good,
 * while stopAndRelease() leaves the object reusable.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.AudioMessageModel;
import com.mingle.twine.models.PlayerStateModel;

import extractor.DefaultExtractors;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import logging.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import media.MediaUtil;

import trackselection.TrackSelectorFactory;

/**
 * ExoAudioPlayer
 */
public class ExoAudioPlayer implements AudioPlayer {
    /**
     * The application context taken in the constructor, so a player created from an activity does
     * not hold that activity.
     */
    private final Context context;
    private final PlayerListener playerListener = new PlayerListener();
    /**
     * Notified in registration order; addListener skips duplicates, so a listener is never called
     * twice for one event.
     */
    private final List<AudioPlayerListener> listeners = new ArrayList<>(0);
    private final AudioManager audioManager;
    private final WifiManager.WifiLock wifiLock;
    /**
     * Message of the last play() call that prepared a source; its id decides whether the next
     * play() rebuilds, and updateProgress writes progress into it.
     */
    AudioMessageModel currentModel;
    // 0: no focus, 1: focus lost but may duck, 2: focus held
    int audioFocusState = 0;
    /**
     * Null before the first play() and after releasePlayer(true); playerReleased tells those two
     * cases apart for getPlaybackState.
     */
    private ExoPlayer player;
    private boolean playerReleased;
    /**
     * Handle of the running fixed-rate schedule, cancelled before a new one starts so that ticks
     * never stack.
     */
    private ScheduledFuture<?> progressTask;
    /**
     * Only times the ticks; each tick posts progressUpdater to progressHandler, so updateProgress
     * runs on the looper of the thread that built this object.
     */
    private final ScheduledExecutorService progressExecutor
            = Executors.newSingleThreadScheduledExecutor();
    private final Handler progressHandler = new Handler();
    private final Runnable progressUpdater = ExoAudioPlayer.this::updateProgress;
    /**
     * Set by play() and by a transient focus loss while playing, and consumed once by
     * updatePlayback, so playback starts when focus allows it.
     */
    boolean shouldResume;
    /**
     * Guards against a second registration and against unregistering a receiver that is not
     * registered, which Android rejects with an exception.
     */
    private boolean receiverRegistered;

    private final IntentFilter noisyIntentFilter
            = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Pauses on the becoming-noisy broadcast, which the system sends when output is about to move
     * to the speaker, for example when headphones are unplugged.
     */
    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                AppLog.log("Headphones disconnected.");
                pause();
            }
        }

    };

    /**
     * Maps focus changes onto 0, 1 or 2 and applies the result through updatePlayback. A permanent
     * loss leaves shouldResume unchanged, so a later gain restarts playback only if play() had
     * already requested it.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener =
            focusChange -> {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        audioFocusState = 2;
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        audioFocusState = 0;
                        // Read before updatePlayback pauses the player below, because after the
                        // pause getPlayWhenReady is false and a later gain could not resume.
                        shouldResume = player != null && player.getPlayWhenReady();
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        audioFocusState = 1;
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        audioFocusState = 0;
                        break;
                }

                // updatePlayback calls setVolume on the player whenever focus is 1 or 2, so the
                // call is skipped while no player exists.
                if (player != null) {
                    updatePlayback();
                }
            };

    /**
     * Creates an audio player bound to the application context.
     *
     * @param context       A {@link Context}.
     */
    public ExoAudioPlayer(Context context) {
        this.context = context.getApplicationContext();

        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

        WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        // Acquired in play() and released in releasePlayer, so wifi stays on only while a message
        // plays.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "academy_audio_lock");
    }

    /**
     * The state is reset only when the system grants the abandon; otherwise the last value stays.
     */
    private void abandonAudioFocus() {
        AppLog.log("giveUpAudioFocus");
        if (audioManager.abandonAudioFocus(focusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusState = 0;
        }
    }

    private void notifyModelChanged(AudioMessageModel oldModel, AudioMessageModel newModel) {
        for (AudioPlayerListener listener : listeners) {
            listener.onModelChanged(oldModel, newModel);
        }
    }

    private void registerNoisyReceiver() {
        if (!receiverRegistered) {
            context.registerReceiver(noisyReceiver, noisyIntentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * With false this only drops the wifi lock, which is how pause() keeps the player and its
     * position. With true it also discards the player, marks it released so that getPlaybackState
     * returns 0, and clears shouldResume so that a later focus gain cannot restart playback.
     */
    private void releasePlayer(boolean releasePlayer) {
        if (releasePlayer && player != null) {
            player.release();
            player.removeListener(playerListener);
            player = null;
            playerReleased = true;
            shouldResume = false;
        }

        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * Requests full focus on the music stream; any result other than granted counts as no focus,
     * so updatePlayback then pauses.
     */
    private void requestAudioFocus() {
        AppLog.log("tryToGetAudioFocus");
        int result =
                audioManager.requestAudioFocus(
                        focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusState = 2;
        } else {
            audioFocusState = 0;
        }
    }

    private void unregisterNoisyReceiver() {
        if (receiverRegistered) {
            context.unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Reports only in state 1 (playing), as position over duration; for example 1500 ms of 6000 ms
     * gives 0.25. The shutdown check covers ticks already posted before release().
     */
    private void updateProgress() {
        if (!progressExecutor.isShutdown() && player != null) {
            long currentPosition = player.getCurrentPosition();
            if (getPlaybackState() == 1) {
                float progress = (float) currentPosition / player.getDuration();
                currentModel.setProgress(progress);
                notifyStateChanged(new PlayerStateModel(1, currentModel));
            }
        }
    }

    /**
     * Ignores null. The same id with a live player only resumes: the source keeps its position,
     * and the wifi lock is taken back if needed. A new id, or no player, notifies listeners with
     * the old and new model, reuses or builds the player, and prepares a new progressive source.
     */
    @Override
    public void play(AudioMessageModel model) {
        if(model == null) {
            return;
        }
        shouldResume = true;

        requestAudioFocus();
        registerNoisyReceiver();

        boolean needsAudioInit = currentModel == null || model.getId() != currentModel.getId() || player == null;
        if (needsAudioInit) {
            // The new model gets the state of the player before the switch, since currentModel and
            // the source change only afterwards.
            model.setPlaybackState(getPlaybackState());
            notifyModelChanged(currentModel, model);
            currentModel = model;
            // Drops only the wifi lock here; an existing player is kept and prepared again with
            // the new source below.
            releasePlayer(false);

            if (player == null) {
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context)
                        .setRenderersFactory(new com.google.android.exoplayer2.DefaultRenderersFactory(context))
                        .setTrackSelector(new TrackSelectorFactory())
                        .setLoadControl(new com.google.android.exoplayer2.DefaultLoadControl());
                player = playerBuilder.build();
                player.addListener(playerListener);
            }

            com.google.android.exoplayer2.audio.AudioAttributes audioAttributes
                    = new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                    .setContentType(2)
                    .setUsage(1)
                    .build();
            // false keeps ExoPlayer from handling focus itself, because focusListener and
            // updatePlayback already do.
            player.setAudioAttributes(audioAttributes, false);

            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory
                    = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, MediaUtil
                    .buildUserAgent(context, context.getString(R.string.tw_app_name)), null);
            DefaultExtractors extractorsFactory
                    = new DefaultExtractors();
            ProgressiveMediaSource.Factory mediaSourceFactory
                    = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);

            Uri uri;
            // A local file takes precedence; the URL is parsed only when getFile() is null.
            if (model.getFile() != null) {
                uri = Uri.fromFile(model.getFile());
            } else {
                uri = Uri.parse(model.getUrl());
            }

            ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
            // Preparing does not start playback; updatePlayback below sets play-when-ready once
            // focus is known.
            player.prepare(mediaSource);
            wifiLock.acquire();
        } else if (!wifiLock.isHeld()) {
            // Resuming after pause() takes back the wifi lock that pause dropped.
            wifiLock.acquire();
        }

        // Runs on both paths, so a play() without focus leaves the player paused.
        updatePlayback();
    }

    @Override
    public void addListener(AudioPlayerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Precondition: a player must exist while focus is 1 or 2. Focus 1 ducks to 20% volume and
     * focus 2 restores full volume; shouldResume starts playback once and is then cleared.
     */
    void updatePlayback() {
        if (audioFocusState == 0) {
            pause();
        } else {
            // Registered again because pause() unregisters the receiver.
            registerNoisyReceiver();
            if (audioFocusState == 1) {
                player.setVolume(0.2F);
            } else {
                player.setVolume(1.0F);
            }
            if (shouldResume) {
                player.setPlayWhenReady(true);
                shouldResume = false;
            }
        }
    }

    // Returns -1 unknown, 0 released, 1 playing, 2 paused, 3 buffering.
    public int getPlaybackState() {
        if (player == null) {
            return playerReleased ? 0 : -1;
        }

        // Idle and ended both report paused (2). Ready splits on play-when-ready, for example
        // ready with playWhenReady false gives 2.
        switch (player.getPlaybackState()) {
            case 1: // idle
                return 2;
            case 2: // buffering
                return 3;
            case 3: // ready
                return player.getPlayWhenReady() ? 1 : 2;
            case 4: // ended
                return 2;
            default:
                return -1;
        }
    }

    void notifyPlaybackCompleted(AudioMessageModel audioMessageModel) {
        for (AudioPlayerListener listener : listeners) {
            listener.onPlaybackCompleted(audioMessageModel);
        }
    }

    void notifyError(String order) {
        for (AudioPlayerListener listener : listeners) {
            listener.onError(order);
        }
    }

    /**
     * Each notify method calls its listeners in order on the current thread, with no copy of the
     * list.
     */
    void notifyStateChanged(PlayerStateModel playerState) {
        for (AudioPlayerListener listener : listeners) {
            listener.onStateChanged(playerState);
        }
    }

    /**
     * Keeps the player, its position and the focus; drops the wifi lock and stops listening for
     * the unplug broadcast.
     */
    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        releasePlayer(false);
        unregisterNoisyReceiver();
    }

    /**
     * The first tick comes after 100 ms and the next ones every 250 ms. After release() has shut
     * the executor nothing is scheduled, because scheduling would be rejected.
     */
    void startProgressUpdates() {
        cancelProgressUpdates();
        if (!progressExecutor.isShutdown()) {
            progressTask = progressExecutor.scheduleAtFixedRate(
                    ExoAudioPlayer.this::postProgressUpdate,
                    100, 250, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Unlike release(), keeps the listeners and the progress executor, so a later play() builds a
     * fresh player and reports progress again.
     */
    public void stopAndRelease() {
        cancelProgressUpdates();
        abandonAudioFocus();
        unregisterNoisyReceiver();
        releasePlayer(true);
    }

    /**
     * Final teardown: the executor cannot be restarted, so progress reports stop even if play() is
     * called again.
     */
    @Override
    public void release() {
        clearListeners();
        progressExecutor.shutdown();
        progressHandler.removeCallbacks(progressUpdater);
        abandonAudioFocus();
        unregisterNoisyReceiver();
        releasePlayer(true);
    }

    void cancelProgressUpdates() {
        if (progressTask != null) {
            // false lets a tick that is running finish; a tick already posted to the handler may
            // still run, which updateProgress tolerates.
            progressTask.cancel(false);
        }
    }

    private void postProgressUpdate() {
        progressHandler.post(progressUpdater);
    }

    public void clearListeners() {
        listeners.clear();
    }

    final class PlayerListener implements Player.Listener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            // For idle, buffering and ready the state is recomputed: playing starts progress
            // ticks, anything else stops them and reports the state once.
            switch (playbackState) {
                case 1: // idle
                case 2: // buffering
                case 3: // ready
                    int currentState = getPlaybackState();
                    if (currentState == 1) {
                        startProgressUpdates();
                    } else {
                        cancelProgressUpdates();
                        notifyStateChanged(new PlayerStateModel(currentState,
                                ExoAudioPlayer.this.currentModel));
                    }
                    break;
                case 4: // ended
                    // Releases first, then reports completion with currentModel, which
                    // stopAndRelease does not clear.
                    stopAndRelease();
                    notifyPlaybackCompleted(currentModel);
                    break;
            }
        }

        /**
         * Takes the message of the cause that matches the error type; other types, and errors not
         * of ExoPlaybackException, fall back to the exception's string form.
         */
        @Override
        public void onPlayerError(PlaybackException e) {
            String errorString = null;
            if (e instanceof ExoPlaybackException) {
                ExoPlaybackException exoError = (ExoPlaybackException) e;
                if (exoError.type == ExoPlaybackException.TYPE_SOURCE) {
                    errorString = exoError.getSourceException().getMessage();
                } else if (exoError.type == ExoPlaybackException.TYPE_RENDERER) {
                    errorString = exoError.getRendererException().getMessage();
                } else if (exoError.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                    errorString = exoError.getUnexpectedException().getMessage();
                } else {
                    errorString = "Unknown: " + e;
                }
            } else {
                errorString = "Unknown: " + e;
            }
            notifyError("ExoPlayer error " + errorString);
        }
    }
}
