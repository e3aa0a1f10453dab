package camera.settings;

/**
 * Determines the white balance mode.
 */
public enum WhiteBalance implements CameraOption {

    /**
     * Automatic white balance.
     */
    AUTO(0),

    /**
     * White balance for incandescent lights.
     */
    INCANDESCENT(1),

    /**
     * White balance for fluorescent lights.
     */
    FLUORESCENT(2),

    /**
     * White balance for daylight.
     */
    DAYLIGHT(3),

    /**
     * White balance for cloudy daylight.
     */
    CLOUDY(4);

    static final WhiteBalance DEFAULT = AUTO;

    private int value;

    WhiteBalance(int value) {
        this.value = value;
    }

    /**
     * Any integer outside 0 to 4 resolves to AUTO, so an unknown attribute value still gives
     * automatic white balance.
     */
    static WhiteBalance fromValue(int value) {
        for (WhiteBalance item : WhiteBalance.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
