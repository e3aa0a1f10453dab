package com.mingle.twine.models.camera

/**
 * What a VideoPlayer is doing, as getPlaybackState reports it.
 */
enum class PlayerState {
  STATE_NONE,
  STATE_STOPPED,
  STATE_BUFFERING,
  STATE_PLAYING,
  STATE_PAUSED
}
