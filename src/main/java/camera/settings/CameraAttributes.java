/*
 * Reads camera settings from a styled attribute array once, keeping each as a raw integer, and
 * converts it to the matching enum on every getter call. The constructor supplies each enum's
 * default value when an attribute is absent. The getters' fromValue calls map unknown integers
 * back to a default, so every getter except getFacing returns a non-null value.
 */
package camera.settings;

import android.content.Context;
import android.content.res.TypedArray;

import camera.StyleableIndex;

public class CameraAttributes {

	private int previewType;
	private int facing;
	private int flashMode;
	private int gridMode;
	private int whiteBalance;
	private int captureMode;
	private int stabilization;
	private int audioChannels;
	private int videoEncoder;
	private int audioEncoder;
	private int cameraApi;
	private int imageFormat;

	/**
	 * TypedArray.getInteger returns the given fallback when the attribute is not set, so an absent
	 * attribute becomes the default's integer, for example 2 for the GL_SURFACE preview.
	 */
	public CameraAttributes(Context context, TypedArray ta) {
		previewType = ta.getInteger(StyleableIndex.PREVIEW_TYPE, PreviewType.DEFAULT.getValue());
		// Java evaluates arguments first, so this fallback is computed from the context on every
		// construction, even when the attribute is set: back if present, else front, else back.
		facing = ta.getInteger(StyleableIndex.FACING, CameraFacing.findAvailable(context).getValue());
		flashMode = ta.getInteger(StyleableIndex.FLASH_MODE, FlashMode.DEFAULT.getValue());
		gridMode = ta.getInteger(StyleableIndex.GRID_MODE, GridMode.DEFAULT.getValue());
		whiteBalance = ta.getInteger(StyleableIndex.WHITE_BALANCE, WhiteBalance.DEFAULT.getValue());
		captureMode = ta.getInteger(StyleableIndex.CAPTURE_MODE, CaptureMode.DEFAULT.getValue());
		stabilization = ta.getInteger(StyleableIndex.STABILIZATION, StabilizationMode.DEFAULT.getValue());
		audioChannels = ta.getInteger(StyleableIndex.AUDIO_CHANNELS, AudioChannels.DEFAULT.getValue());
		videoEncoder = ta.getInteger(StyleableIndex.VIDEO_ENCODER, VideoEncoder.DEFAULT.getValue());
		audioEncoder = ta.getInteger(StyleableIndex.AUDIO_ENCODER, AudioEncoder.DEFAULT.getValue());
		cameraApi = ta.getInteger(StyleableIndex.CAMERA_API, CameraApi.DEFAULT.getValue());
		imageFormat = ta.getInteger(StyleableIndex.IMAGE_FORMAT, ImageFormat.DEFAULT.getValue());
	}

	public AudioChannels getAudioChannels() {
		return AudioChannels.fromValue(audioChannels);
	}

	public AudioEncoder getAudioEncoder() {
		return AudioEncoder.fromValue(audioEncoder);
	}

	public CameraApi getCameraApi() {
		return CameraApi.fromValue(cameraApi);
	}

	/**
	 * CameraFacing.fromValue returns null for integers other than 0 and 1, so callers must handle
	 * null here.
	 */
	public CameraFacing getFacing() {
		return CameraFacing.fromValue(facing);
	}

	public FlashMode getFlashMode() {
		return FlashMode.fromValue(flashMode);
	}

	public GridMode getGridMode() {
		return GridMode.fromValue(gridMode);
	}

	public StabilizationMode getStabilization() {
		return StabilizationMode.fromValue(stabilization);
	}

	public CaptureMode getCaptureMode() {
		return CaptureMode.fromValue(captureMode);
	}

	public ImageFormat getImageFormat() {
		return ImageFormat.fromValue(imageFormat);
	}

	public PreviewType getPreviewType() {
		return PreviewType.fromValue(previewType);
	}

	public VideoEncoder getVideoEncoder() {
		return VideoEncoder.fromValue(videoEncoder);
	}

	public WhiteBalance getWhiteBalance() {
		return WhiteBalance.fromValue(whiteBalance);
	}

}
