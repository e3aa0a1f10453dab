package com.mingle.twine.views.scalableview;

/**
 * How CustomExoPlayerView fits the video frame into the view.
 */
public enum ScalableType {
    /** Fills the view, cropping the overflowing sides; the frame keeps its aspect ratio. */
    CENTER_CROP,
    /** Shows the whole frame centered, leaving bars; the frame keeps its aspect ratio. */
    FIT_CENTER
}
