package camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.IOException;

/**
 * The fragment that shows and runs the camera in a BaseCameraActivity, which forwards the camera
 * key and its own stop to it. While resumed it holds the device camera (android.hardware.Camera),
 * whose preview shows on the surface this fragment is the callback of.
 */
public abstract class CameraFragment extends Fragment implements SurfaceHolder.Callback {
    private static final String TAG = "CameraFragment";

    protected Camera camera;
    protected SurfaceHolder holder;

    /**
     * The hardware camera key was pressed.
     */
    public abstract void handleBackPress();

    /**
     * Opens the device camera this fragment shows (the first back-facing one).
     */
    protected Camera openDevice() {
        return Camera.open();
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public void onPause() {
        stopCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = openDevice();
        } catch (RuntimeException e) {
            Log.w(TAG, "camera unavailable", e);
            return;
        }
        if (camera == null) {
            return;
        }
        try {
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            Log.w(TAG, "no preview surface", e);
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                Log.w(TAG, "no preview surface", e);
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        holder = null;
        stopPreview(true);
    }

    /**
     * Stops the preview only, keeping the camera open (during a configuration change).
     */
    public void stopPreview(boolean releaseSurface) {
        if (camera != null) {
            camera.stopPreview();
            if (releaseSurface) {
                try {
                    camera.setPreviewDisplay(null);
                } catch (IOException ignored) {
                    // The surface is going anyway.
                }
            }
        }
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
