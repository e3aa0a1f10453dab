package camera.settings;

import android.content.Context;

import camera.CameraUtils;

/**
 * Selects which camera will be used initially.
 */
public enum CameraFacing implements CameraOption {

    /**
     * A back facing camera.
     */
    BACK(0),

    /**
     * A front facing camera.
     */
    FRONT(1);

    private int value;

    CameraFacing(int value) {
        this.value = value;
    }

    /**
     * A null context, or no reported camera, yields BACK. The back camera is preferred when both
     * exist.
     */
    static CameraFacing findAvailable(Context context) {
        if (context == null) return BACK;
        if (CameraUtils.hasCamera(context, BACK)) return BACK;
        if (CameraUtils.hasCamera(context, FRONT)) return FRONT;
        // Neither camera is reported as available
        return BACK;
    }

    /**
     * There is no DEFAULT here, so an unknown integer returns null.
     */
    static CameraFacing fromValue(int value) {
        for (CameraFacing item : CameraFacing.values()) {
            if (item.getValue() == value) return item;
        }
        return null;
    }

    int getValue() {
        return value;
    }

}
