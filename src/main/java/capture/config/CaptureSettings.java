/*
 * Mutable holder of capture state: focus, zoom, preview, capture and video sizes, recording flags
 * and frame counters. Setters store values unchecked, so ranges such as zoom against maxZoom are
 * the caller's to keep. The three enum fields are filled lazily with a default on first read. A
 * null passed to one of their setters is replaced with the default again on the next get.
 */
package capture.config;

import focus.FocusMode;

public class CaptureSettings {
	private long duration;
	private FocusMode focusMode;
	private TriState autoMode;
	private boolean muted;
	/**
	 * Starts at 3 rather than 0 until setRetryCount changes it.
	 */
	private int retryCount = 3;
	private boolean paused;
	private boolean locked;
	private int previewWidth;
	private boolean stabilized;
	private long timestamp;
	private int previewHeight;
	private boolean recording;
	private int limit;
	private Orientation orientation;
	private int captureHeight;
	private int bitRate;
	private int videoWidth;
	private int zoomStep;
	private int videoHeight;
	private int captureWidth;
	private float zoom;
	private int maxZoom;
	private int dropped;
	private int skipped;
	private int frameRate;
	private int quality;
	/**
	 * Starts at -1, unlike the other int fields, which start at 0.
	 */
	private int selectedIndex = -1;

	/**
	 * Writes FocusMode.NONE into the field on first read, so later reads return the same stored
	 * value until setFocusMode replaces it.
	 */
	public FocusMode getFocusMode() {
		if(focusMode == null) {
			focusMode = FocusMode.NONE;
		}
		return focusMode;
	}

	/**
	 * Same lazy default as getFocusMode, using Orientation.HORIZONTAL.
	 */
	public Orientation getOrientation() {
		if(orientation == null) {
			orientation = Orientation.HORIZONTAL;
		}
		return orientation;
	}

	/**
	 * A null autoMode becomes TriState.Off and is stored, so setAutoMode(null) followed by
	 * getAutoMode() returns Off, not null.
	 */
	public TriState getAutoMode() {
		if(autoMode == null) {
			autoMode = TriState.Off;
		}
		return autoMode;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * Accepts null; getFocusMode then restores the NONE default.
	 */
	public void setFocusMode(FocusMode focusMode) {
		this.focusMode = focusMode;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	/**
	 * No lower bound is enforced; zero or a negative count is stored as given.
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setPreviewWidth(int previewWidth) {
		this.previewWidth = previewWidth;
	}

	public void setStabilized(boolean stabilized) {
		this.stabilized = stabilized;
	}

	/**
	 * Stored as a long, like duration; the caller decides the units.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setRecording(boolean recording) {
		this.recording = recording;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public void setCaptureHeight(int captureHeight) {
		this.captureHeight = captureHeight;
	}

	public void setBitRate(int bitRate) {
		this.bitRate = bitRate;
	}

	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}

	public void setZoomStep(int zoomStep) {
		this.zoomStep = zoomStep;
	}

	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}

	public void setCaptureWidth(int captureWidth) {
		this.captureWidth = captureWidth;
	}

	public void setAutoMode(TriState autoMode) {
		this.autoMode = autoMode;
	}

	/**
	 * Zoom is a float while maxZoom and zoomStep are ints; no clamping happens here.
	 */
	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

	public void setDropped(int dropped) {
		this.dropped = dropped;
	}

	public void setSkipped(int skipped) {
		this.skipped = skipped;
	}

	public void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	/**
	 * Passing -1 restores the starting value.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public long getDuration() {
		return duration;
	}

	public void setPreviewHeight(int previewHeight) {
		this.previewHeight = previewHeight;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public int getPreviewWidth() {
		return previewWidth;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getLimit() {
		return limit;
	}

	public int getCaptureHeight() {
		return captureHeight;
	}

	public int getBitRate() {
		return bitRate;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getZoomStep() {
		return zoomStep;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public int getCaptureWidth() {
		return captureWidth;
	}

	public float getZoom() {
		return zoom;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public int getDropped() {
		return dropped;
	}

	public int getSkipped() {
		return skipped;
	}

	public int getFrameRate() {
		return frameRate;
	}

	public int getQuality() {
		return quality;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int getPreviewHeight() {
		return previewHeight;
	}

	public boolean isMuted() {
		return muted;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isRecording() {
		return recording;
	}
}
