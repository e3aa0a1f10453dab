/*
 * Binds a VideoPlayer to a texture-backed view and to a lifecycle. loadVideo remembers the Uri and
 * starts playback only once the view's SurfaceTexture exists; otherwise the surface-available
 * callback loads it later. When the player reports it is ready, the controller attaches the
 * texture as the video surface, plus a size listener that passes the view its content dimensions.
 * A finished video is started again by calling play, and lifecycle pause and destroy are forwarded
 * to the player.
 */
package com.mingle.twine.models.camera

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.mingle.twine.views.scalableview.CustomExoPlayerView
import com.mingle.twine.views.scalableview.ScalableType

class VideoController(
  private val videoPlayer: VideoPlayer,
  private val videoView: CustomExoPlayerView,
) : LifecycleEventObserver {

  private var currentUri: Uri? = null

  /**
   * Registered on each new ExoPlayer in onPlayerReady. After the first frame is drawn it stops
   * playback, so a freshly loaded video holds on that frame until play resumes it.
   */
  private val videoListener = object : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
      videoView.contentWidth = videoSize.width
      videoView.contentHeight = videoSize.height
      videoView.scalableType = ScalableType.CENTER_CROP
    }

    override fun onRenderedFirstFrame() {
      videoPlayer.pause()
    }
  }

  private val playerListener = object : IPlayer.PlayerCallback {
    override fun onPlaybackCompleted(uri: Uri) {
      // Start the same video again once it has ended
      videoPlayer.play(uri)
    }

    override fun onSourceChanged(uri: Uri?, newUri: Uri) {
    }

    // Runs right after prepare. Without an available texture nothing is attached, and the player
    // has no output surface.
    override fun onPlayerReady(exoPlayer: ExoPlayer) {
      if (videoView.surfaceTexture != null) {
        exoPlayer.addListener(videoListener)
        exoPlayer.setVideoSurface(Surface(videoView.surfaceTexture))
      }
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState) {
    }

    override fun onError(message: String) {
    }
  }

  init {
    videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
      override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        currentUri?.let(::loadVideo)
      }

      override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
      override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
      // Returning true lets the view release the SurfaceTexture itself.
      override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
      }
    }

    videoPlayer.addCallback(playerListener)
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        // addCallback ignores duplicates, so repeated resumes are harmless. This also registers
        // the listener again after destroy has cleared the list.
        videoPlayer.addCallback(playerListener)
      }
      Lifecycle.Event.ON_PAUSE -> {
        videoPlayer.pause()
      }
      Lifecycle.Event.ON_DESTROY -> {
        videoPlayer.destroy()
      }
      else -> {}
    }
  }

  fun loadVideo(uri: Uri) {
    this.currentUri = uri

    if (isSurfaceReady()) {
      videoPlayer.play(uri)
    }
  }

  private fun isSurfaceReady(): Boolean {
    return videoView.surfaceTexture != null
  }

  fun addPlayerCallback(playerListener: IPlayer.PlayerCallback) {
    videoPlayer.addCallback(playerListener)
  }

  fun isPlaying(): Boolean {
    return videoPlayer.isPlaying()
  }

  fun pause() {
    videoPlayer.pause()
  }
}
