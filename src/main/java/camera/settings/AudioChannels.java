package camera.settings;

/**
 * The audio channel setting used for recording.
 */
public enum AudioChannels implements CameraOption {

    OFF(0),

    ON(1),

    /**
     * Records using a single mono audio channel.
     */
    MONO(2),

    /**
     * Records using two audio channels.
     */
    STEREO(3);

    /**
     * The default is ON, not the first-declared OFF.
     */
    static final AudioChannels DEFAULT = ON;

    private int value;

    AudioChannels(int value) {
        this.value = value;
    }

    /**
     * An integer that matches no constant yields DEFAULT, never null.
     */
    static AudioChannels fromValue(int value) {
        for (AudioChannels item : AudioChannels.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
