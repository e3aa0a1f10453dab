package camera.settings;

/**
 * Determines which grid will be overlaid initially.
 */
public enum GridMode implements CameraOption {

    /**
     * No grid will be drawn.
     */
    OFF(0),

    /**
     * Splits the preview in 3x3 regions.
     */
    DRAW_3X3(1),

    /**
     * Splits the preview in 4x4 regions.
     */
    DRAW_4X4(2),

    /**
     * Uses the Phi composition technique to split the preview.
     */
    DRAW_PHI(3);

    static final GridMode DEFAULT = OFF;

    private int value;

    GridMode(int value) {
        this.value = value;
    }

    /**
     * Any integer outside 0 to 3 resolves to OFF, so an unrecognized attribute draws no grid.
     */
    static GridMode fromValue(int value) {
        for (GridMode item : GridMode.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
