package camera;

import android.content.Context;
import android.content.pm.PackageManager;

import camera.settings.CameraFacing;

/**
 * Camera facts of the device.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    /**
     * Whether the device reports a camera facing that way.
     */
    public static boolean hasCamera(Context context, CameraFacing facing) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(facing == CameraFacing.FRONT
                ? PackageManager.FEATURE_CAMERA_FRONT : PackageManager.FEATURE_CAMERA);
    }
}
