/*
 * Wraps a single ExoPlayer that plays one progressive media Uri at a time and fans its events out
 * to registered PlayerCallback listeners. play builds the player lazily, loads a new source only
 * when the Uri changes or no player exists, and holds a Wi-Fi lock while playing. pause keeps the
 * player but drops the lock, whereas destroy and release tear the player down. The inner listener
 * turns ExoPlayer states into PlaybackState values and releases the player when a video ends.
 */
package com.mingle.twine.models.camera

import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource

class VideoPlayer(private val context: Context) : IPlayer {
  /**
   * Created once per instance, acquired in play and released by every releasePlayer call.
   */
  private val wifiLock = (context.applicationContext
    .getSystemService(Context.WIFI_SERVICE) as WifiManager)
    .createWifiLock(WifiManager.WIFI_MODE_FULL, "academy_audio_lock")

  /**
   * Duplicates are rejected in addCallback, and destroy empties the list.
   */
  private val playerCallbacks = arrayListOf<IPlayer.PlayerCallback>()
  /**
   * Separates a player torn down by releasePlayer(true), reported as STATE_STOPPED, from one never
   * built, reported as STATE_NONE.
   */
  private var exoPlayerNullIsStopped = false
  private var exoPlayer: ExoPlayer? = null
    private set

  var currentUri: Uri? = null
    private set

  private val eventListener = ExoPlayerEventListener()

  private fun dispatchPlaybackCompleted(trackUri: Uri) {
    playerCallbacks.forEach { it.onPlaybackCompleted(trackUri) }
  }

  private fun dispatchError(errorMsg: String) {
    playerCallbacks.forEach { it.onError(errorMsg) }
  }

  private fun dispatchSourceChanged(oldTrackUri: Uri?, newTrackUri: Uri) {
    playerCallbacks.forEach { it.onSourceChanged(oldTrackUri, newTrackUri) }
  }

  /**
   * Fires once prepare has been called, not when ExoPlayer reaches STATE_READY. Listeners get
   * nothing if no player exists.
   */
  private fun dispatchPlayerReady() {
    playerCallbacks.forEach {
      val player = exoPlayer ?: return@forEach
      it.onPlayerReady(player)
    }
  }

  private fun dispatchStateChanged(playBackState: PlaybackState) {
    playerCallbacks.forEach { it.onPlaybackStateChanged(playBackState) }
  }

  /**
   * With false only the Wi-Fi lock is dropped and the player is kept for resuming. With true the
   * player is released, nulled and marked stopped, so the next play builds a new one.
   */
  private fun releasePlayer(clearExoPlayer: Boolean) {
    exoPlayer?.let { player ->
      if (clearExoPlayer) {
        player.release()
        player.removeListener(eventListener)
        exoPlayer = null
        exoPlayerNullIsStopped = true
      }
    }
    if (wifiLock.isHeld) wifiLock.release()
  }

  fun addCallback(playerCallback: IPlayer.PlayerCallback) {
    if (!playerCallbacks.contains(playerCallback)) {
      playerCallbacks.add(playerCallback)
    }
  }

  /**
   * ENDED and IDLE both map to STATE_PAUSED, and READY splits on isPlaying; for example, a
   * prepared player with playWhenReady false reports STATE_PAUSED.
   */
  fun getPlaybackState(): PlaybackState {
    val exoPlayer = exoPlayer
    return if (exoPlayer == null) {
      if (exoPlayerNullIsStopped) {
        PlaybackState(PlayerState.STATE_STOPPED, currentUri)
      } else {
        PlaybackState(PlayerState.STATE_NONE, currentUri)
      }
    } else {
      val playState = exoPlayer.playbackState
      with(exoPlayer) {
        when(playState) {
          Player.STATE_BUFFERING -> PlaybackState(PlayerState.STATE_BUFFERING, currentUri)
          Player.STATE_ENDED -> PlaybackState(PlayerState.STATE_PAUSED, currentUri)
          Player.STATE_READY ->
            if (isPlaying) {
              PlaybackState(PlayerState.STATE_PLAYING, currentUri)
            } else {
              PlaybackState(PlayerState.STATE_PAUSED, currentUri)
            }
          Player.STATE_IDLE -> PlaybackState(PlayerState.STATE_PAUSED, currentUri)
          else -> PlaybackState(PlayerState.STATE_NONE, currentUri)
        }
      }
    }

  }

  fun pause() {
    exoPlayer?.playWhenReady = false
    releasePlayer(false)
  }

  fun play(uri: Uri) {
    // Playing the same Uri again with a live player skips reloading and only resumes. For example,
    // play(a) after pause() jumps to the lock check and sets playWhenReady.
    if (currentUri == null || currentUri != uri || exoPlayer == null) {
      dispatchSourceChanged(currentUri, uri)
      this.currentUri = uri
      // Here releasePlayer(false) only drops the Wi-Fi lock; the existing player is reused and
      // gets the new source.
      releasePlayer(false)

      if (exoPlayer == null) {
        exoPlayer = ExoPlayer.Builder(context, DefaultRenderersFactory(context))
          .setTrackSelector(DefaultTrackSelector(context))
          .setLoadControl(DefaultLoadControl())
          .build()
          .also { exoPlayer ->
            exoPlayer.addListener(eventListener)
          }
      }

      val audioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

      exoPlayer?.setAudioAttributes(audioAttributes, false)
      val dataSourceFactory = DefaultDataSource.Factory(context)
      val extractorsFactory = DefaultExtractorsFactory()

      val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
        .createMediaSource(MediaItem.fromUri(uri))
      exoPlayer?.let { player ->
        player.setMediaSource(mediaSource)
        player.prepare()
        dispatchPlayerReady()
      }

      wifiLock.acquire()
    }
    // Covers the resume path, where pause released the lock but no new source was loaded.
    if (!wifiLock.isHeld) wifiLock.acquire()
    exoPlayer?.playWhenReady = true
  }

  fun destroy() {
    clearCallbacks()
    releasePlayer(true)
  }

  fun isPlaying(): Boolean {
    return exoPlayer?.run { isPlaying } ?: false
  }

  fun clearCallbacks() {
    playerCallbacks.clear()
  }

  fun release() {
    releasePlayer(true)
  }

  private inner class ExoPlayerEventListener : Player.Listener {
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onPlaybackStateChanged(state: Int) {
      // The player is released before listeners hear of completion. A listener that calls play
      // with the same Uri therefore finds exoPlayer null and gets a freshly built player.
      if (state == Player.STATE_ENDED) {
        release()
        currentUri?.let(::dispatchPlaybackCompleted)
      } else {
        dispatchStateChanged(getPlaybackState())
      }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
      // A null exception message becomes the text "null" through toString.
      val what = if (error is ExoPlaybackException) {
        when (error.type) {
          ExoPlaybackException.TYPE_SOURCE -> error.sourceException.message.toString() // source
          ExoPlaybackException.TYPE_RENDERER -> error.rendererException.message.toString() // renderer
          ExoPlaybackException.TYPE_UNEXPECTED -> // unexpected
            error.unexpectedException.message.toString()
          else -> "Unknown: $error"
        }
      } else {
        "Unknown: $error"
      }
      dispatchError("ExoPlayer error " + what)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onPositionDiscontinuity(
      oldPosition: Player.PositionInfo,
      newPosition: Player.PositionInfo,
      reason: Int,
    ) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onTracksChanged(tracks: Tracks) {
    }
  }
}
