package camera;

import androidx.fragment.app.Fragment;

/**
 * The fragment that shows and runs the camera in a BaseCameraActivity, which forwards the camera
 * key and its own stop to it.
 */
public abstract class CameraFragment extends Fragment {

    /**
     * The hardware camera key was pressed.
     */
    public abstract void handleBackPress();

    /**
     * Stops the preview only, keeping the camera open (during a configuration change).
     */
    public abstract void stopPreview(boolean releaseSurface);

    /**
     * Stops the preview and releases the camera.
     */
    public abstract void stopCamera();
}
