/*
 * Maps the stored integer for the camera API choice to a constant; fromValue scans every constant
 * and falls back to CAMERA1 for any unknown integer.
 */
package camera.settings;

/**
 * Selects which camera API is used.
 */
public enum CameraApi implements CameraOption {

    CAMERA1(0),
    CAMERA2(1);

    static final CameraApi DEFAULT = CAMERA1;

    private int value;

    CameraApi(int value) {
        this.value = value;
    }

    static CameraApi fromValue(int value) {
        for (CameraApi item : CameraApi.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
