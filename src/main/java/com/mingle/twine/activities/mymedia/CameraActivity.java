package com.mingle.twine.activities.mymedia;

import android.Manifest;

import camera.CameraFragment;
import camera.PhotoCameraFragment;

/**
 * The camera screen started by TwineBaseActivity.launchCamera. It runs full screen without an
 * action bar and needs the camera permission; its fragment takes the photo and returns its path.
 */
public class CameraActivity extends BaseCameraActivity {

    @Override
    protected CameraFragment createFragment() {
        return new PhotoCameraFragment();
    }

    @Override
    protected String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.CAMERA};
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
