/*
 * Picture or video capture mode keyed by integer; fromValue returns the matching constant, and
 * PICTURE for any other integer, such as 5.
 */
package camera.settings;

public enum CaptureMode implements CameraOption {

    PICTURE(0),
    VIDEO(1);

    static final CaptureMode DEFAULT = PICTURE;

    private int value;

    CaptureMode(int value) {
        this.value = value;
    }

    static CaptureMode fromValue(int value) {
        for (CaptureMode item : CaptureMode.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
