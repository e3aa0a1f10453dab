/*
 * Off or on stabilization setting, stored as 0 or 1.
 */
package camera.settings;

/**
 * Turns stabilization off or on.
 */
public enum StabilizationMode implements CameraOption {

    OFF(0),

    ON(1);

    static final StabilizationMode DEFAULT = OFF;

    private int value;

    StabilizationMode(int value) {
        this.value = value;
    }

    /**
     * Any integer other than 0 or 1, such as 7, falls through the loop and yields OFF.
     */
    static StabilizationMode fromValue(int value) {
        for (StabilizationMode item : StabilizationMode.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
