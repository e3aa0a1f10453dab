package camera.settings;

/**
 * Determines how the flash is used.
 */
public enum FlashMode implements CameraOption {

    /**
     * The flash will not be used.
     */
    OFF(0),

    /**
     * The flash will be fired during snapshot.
     */
    ON(1),

    /**
     * The flash is fired automatically.
     */
    AUTO(2),

    /**
     * The flash is kept turned on.
     */
    TORCH(3);

    static final FlashMode DEFAULT = OFF;

    private int value;

    FlashMode(int value) {
        this.value = value;
    }

    /**
     * Any integer outside 0 to 3 resolves to OFF, so an unrecognized attribute never fires the
     * flash.
     */
    static FlashMode fromValue(int value) {
        for (FlashMode item : FlashMode.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
