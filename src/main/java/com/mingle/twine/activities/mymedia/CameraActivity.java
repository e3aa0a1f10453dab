package com.mingle.twine.activities.mymedia;

import android.Manifest;

import camera.CameraFragment;
import camera.PhotoCameraFragment;
import camera.VideoCameraFragment;

/**
 * The camera screen started by TwineBaseActivity.launchCamera. It runs full screen without an
 * action bar and needs the camera permission; its fragment takes the photo, or with CAMERA_TYPE 1
 * records a video (which needs the microphone too), and returns its path.
 */
public class CameraActivity extends BaseCameraActivity {

    @Override
    protected CameraFragment createFragment() {
        return isVideo() ? new VideoCameraFragment() : new PhotoCameraFragment();
    }

    @Override
    protected String[] getRequiredPermissions() {
        return isVideo() ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.CAMERA};
    }

    private boolean isVideo() {
        return getIntent().getIntExtra("CAMERA_TYPE", 0) == 1;
    }

    @Override
    protected boolean shouldShowActionBar() {
        return false;
    }

    @Override
    protected boolean isFullscreenRequested() {
        return true;
    }

    @Override
    protected boolean useActionBarElevation() {
        return false;
    }
}
