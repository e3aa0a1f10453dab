/*
 * Defines the callback contract a player uses to report completion, errors, source switches,
 * readiness and state changes. It also gives a no-op base class, so a listener overrides only the
 * events it needs.
 */
package com.mingle.twine.models.camera

import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer

interface IPlayer {
    interface PlayerCallback {
        fun onPlaybackCompleted(uri: Uri)
        fun onError(message: String)
        fun onSourceChanged(uri: Uri?, newUri: Uri)
        fun onPlayerReady(exoPlayer: ExoPlayer)
        fun onPlaybackStateChanged(playbackState: PlaybackState)
    }

    abstract class SimplePlayerCallback : PlayerCallback {
        override fun onPlaybackCompleted(uri: Uri) {}
        override fun onError(message: String) {}
        override fun onSourceChanged(uri: Uri?, newUri: Uri) {}
        override fun onPlayerReady(exoPlayer: ExoPlayer) {}
        override fun onPlaybackStateChanged(playbackState: PlaybackState) {}
    }
}
