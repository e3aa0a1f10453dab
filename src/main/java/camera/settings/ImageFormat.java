package camera.settings;

/**
 * Determines whether pictures should be saved in JPEG or DNG.
 */
public enum ImageFormat implements CameraOption {

    /**
     * The picture will be saved to JPEG file format.
     */
    JPEG(0),

    /**
     * The picture will be saved to DNG file format.
     */
    DNG(1);

    static final ImageFormat DEFAULT = JPEG;

    private int value;

    ImageFormat(int value) {
        this.value = value;
    }

    /**
     * Only 1 selects DNG. Every other integer falls back to JPEG, so 2 or -1 both yield JPEG.
     */
    static ImageFormat fromValue(int value) {
        for (ImageFormat item : ImageFormat.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
