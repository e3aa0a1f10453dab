package camera.settings;

/**
 * The video encoder used for recording.
 */
public enum VideoEncoder implements CameraOption {

	/**
	 * Leaves the choice of the video encoder to the device.
	 */
	DEVICE_DEFAULT(0),
	H_263(1),
	H_264(2);

	static final VideoEncoder DEFAULT = DEVICE_DEFAULT;

	private int value;

	VideoEncoder(int value) {
		this.value = value;
	}

	/**
	 * Integers other than 1 and 2 resolve to DEVICE_DEFAULT, leaving the encoder choice to the
	 * device.
	 */
	static VideoEncoder fromValue(int value) {
		for (VideoEncoder item : VideoEncoder.values()) {
			if (item.getValue() == value) return item;
		}
		return DEFAULT;
	}

	int getValue() {
		return value;
	}

}
