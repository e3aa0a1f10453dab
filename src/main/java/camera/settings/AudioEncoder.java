package camera.settings;

/**
 * The audio encoder used for recording.
 */
public enum AudioEncoder implements CameraOption {

	/**
	 * Leaves the choice of the audio encoder to the device.
	 */
	DEVICE_DEFAULT(0),
	/**
	 * These integers are what CameraAttributes stores and converts back, so they must stay stable.
	 */
	AAC(1),
	HE_AAC(2),
	AAC_ELD(3);

	static final AudioEncoder DEFAULT = DEVICE_DEFAULT;

	private int value;

	AudioEncoder(int value) {
		this.value = value;
	}

	static AudioEncoder fromValue(int value) {
		for (AudioEncoder item : AudioEncoder.values()) {
			if (item.getValue() == value) return item;
		}
		// Any integer that matches no constant falls back to DEVICE_DEFAULT.
		return DEFAULT;
	}

	int getValue() {
		return value;
	}

}
