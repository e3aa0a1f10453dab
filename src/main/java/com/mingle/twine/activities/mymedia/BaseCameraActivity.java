/*
 * Hosts a camera fragment in an activity after checking that the device has a camera and holds the
 * required runtime permissions. onCreate applies window and action bar options from the subclass
 * hooks. It then attaches the fragment through init, asks the system for the missing permissions,
 * or reports the lack and offers app settings, depending on an intent extra. The fragment is found
 * again by tag after recreation, so it is not added twice. While started, the activity listens on
 * the default EventBus; on stop it halts only the preview during a configuration change and the
 * whole camera otherwise.
 */
package com.mingle.twine.activities.mymedia;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.eventbus.DeepImpactEvent;

import camera.CameraFragment;

import app.request.ErrorHandler;

import app.support.CacheFileHelper;
import app.support.DialogNavigator;
import app.support.DeviceUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base camera activity component which handles loading and controlling the camera
 * and showing the camera fragment. Concrete implementations should return
 * {@link CameraFragment} object through {@link #createFragment()}.
 */
public abstract class BaseCameraActivity extends AppCompatActivity {

    /**
     * Used both to add the fragment and to find it again after recreation; being the class name,
     * it fits one camera fragment per activity.
     */
    protected static final String FRAGMENT_TAG = CameraFragment.class.getName();

    /**
     * Set only by init, so it stays null while permissions are pending or were refused; onStop
     * checks for null for that reason.
     */
    protected CameraFragment contentFragment;

    /**
     * Creates the instance of camera fragment.
     *
     * @return instance of {@link CameraFragment}
     */
    protected abstract CameraFragment createFragment();

    /**
     * Returns the runtime permissions required by the activity.
     *
     * @return array of required permissions
     */
    protected abstract String[] getRequiredPermissions();

    /**
     * Must the actionbar be shown for this activity.
     *
     * @return if actionbar must be shown
     */
    protected abstract boolean shouldShowActionBar();

    /**
     * Whether fullscreen mode requested by the user.
     *
     * @return if fullscreen mode should be used
     */
    protected abstract boolean isFullscreenRequested();

    /**
     * Whether the actionbar overlay feature is requested. If set to true,
     * the actionbar elevation will be set to 0.
     *
     * @return whether the actionbar overlay is used
     */
    protected abstract boolean useActionBarElevation();

    @TargetApi(23)
    private boolean hasPermission(String permission) {
        // Below API 23 permissions come with the install, so this short-circuits to true and
        // checkSelfPermission, which needs API 23, is never reached there.
        return !requiresRuntimePermissions()
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps input order. An empty result means every permission is held, which onCreate and
     * onRequestPermissionsResult test as length zero. Example: CAMERA granted and RECORD_AUDIO
     * denied gives an array holding only RECORD_AUDIO.
     */
    private String[] getMissingPermissions(String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                missing.add(permission);
            }
        }

        return missing.toArray(new String[0]);
    }

    private void showPermissionDialog() {
        // Empty title; the positive button opens app settings and the negative one finishes the
        // activity, so this path never calls init.
        DialogNavigator.showTwoButtonDialog(this, "", getString(R.string.tw_recommend_user_allow_permissions), this::openSettings, this::onPermissionDialogCancel);

    }

    /**
     * Checks if a device has at least one camera.
     *
     * @param context        the context of the activity
     * @param needPermission whether the camera permission must already be granted
     */
    public static void ensureCameraAvailable(Context context, boolean needPermission) {
        final PackageManager pm = context.getPackageManager();
        // Either feature counts as a camera, so a device that reports only the older camera
        // feature still passes.
        final boolean anyCameraFound = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        final boolean frontCameraFound = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);

        if (anyCameraFound || frontCameraFound) {
            // Device has at least one camera
            if (context instanceof CameraActivity) {
                try {
                    // An exported CameraActivity fails here, and a lookup failure for its own
                    // component also becomes an IllegalStateException, so callers need to catch
                    // only that one type.
                    if (pm.getActivityInfo(((CameraActivity) context).getComponentName(), 0).exported) {
                        throw new IllegalStateException("A CameraActivity cannot be exported!");
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    throw new IllegalStateException("Cannot find this activity!", ex);
                }
            }

            // CAMERA is checked only when the caller asks for it and the platform has runtime
            // permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needPermission) {
                if (context.checkSelfPermission(Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Camera is needed but we do not have the correct permission yet
                    throw new IllegalStateException("We do not have the CAMERA permission");
                }
            }
        } else {
            // Device lacks a camera!
            throw new IllegalStateException("App is running on device that lacks a camera");
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        // On API 25 and below the locale is written into the override configuration; on newer
        // levels this step is skipped.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            DeviceUtils.applyLocale(this, configuration);
        }
        super.applyOverrideConfiguration(configuration);
    }

    /**
     * Reuses the fragment the FragmentManager restored after recreation when one carries
     * FRAGMENT_TAG; only a fresh one from createFragment is added to the content view, which keeps
     * two camera fragments from stacking.
     */
    protected void init() {
        FragmentManager fragments = getSupportFragmentManager();
        boolean isNewFragment = false;

        contentFragment = (CameraFragment) fragments.findFragmentByTag(FRAGMENT_TAG);

        if (contentFragment == null) {
            contentFragment = createFragment();
            isNewFragment = true;
        }

        if (isNewFragment) {
            fragments.beginTransaction()
                    .add(android.R.id.content, contentFragment, FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    @TargetApi(23)
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window request comes ahead of any content being set.
        if (this.isFullscreenRequested()) {
            this.requestWindowFeature(1);
            Window window = this.getWindow();
            if (window != null) {
                window.setFlags(1024, 1024);
            }
        }

        super.onCreate(savedInstanceState);

        try {
            // An intent extra decides whether a missing CAMERA permission counts as a failure; any
            // exception from the check finishes the activity.
            ensureCameraAvailable(this, failIfNoPermission());
        } catch (Exception exception) {
            BaseCameraActivity.this.finish();
        }

        if (useActionBarElevation()) {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            if (getActionBar() != null) {
                getActionBar().setElevation(0);
            }
        } else if (!shouldShowActionBar()) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }

        // All permissions held starts the camera at once. Otherwise, if the extra allows asking,
        // the system request is shown and onRequestPermissionsResult continues; if not, the lack
        // is reported and the settings dialog is shown.
        if (requiresRuntimePermissions()) {
            String permissions[] = getMissingPermissions(getRequiredPermissions());
            if (permissions.length == 0) {
                init();
            } else if (!failIfNoPermission()) {
                requestPermissions(permissions, 13401);
            } else {
                ErrorHandler.report(new IllegalStateException("We lack the necessary permissions!"));
                showPermissionDialog();
            }
        } else {
            init();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            contentFragment.handleBackPress();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Recomputes from the current grant state instead of reading grantResults, so a permission
        // granted by any route counts; any still missing ends the activity with result code 0.
        String[] missingPermissions = getMissingPermissions(getRequiredPermissions());
        if (missingPermissions.length == 0) {
            init();
        } else {
            setResult(0);
            finish();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean requiresRuntimePermissions() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        if (contentFragment != null) {
            // During a configuration change only the preview is stopped, with false passed;
            // otherwise the camera itself is stopped.
            if (isChangingConfigurations()) {
                contentFragment.stopPreview(false);
            } else {
                contentFragment.stopCamera();
            }
        }
        super.onStop();
    }

    private boolean failIfNoPermission() {
        // Defaults to true when the extra is absent, so by default a missing permission leads to
        // the settings dialog rather than a system request.
        return getIntent().getBooleanExtra("cwac_cam2_fail_if_no_permission", true);
    }

    private void openSettings(View view) {
        CacheFileHelper.openAppSettings(this);
    }

    private void onPermissionDialogCancel(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The activity's resources then come from the context that DeviceUtils returns.
        super.attachBaseContext(DeviceUtils.wrapContext(base));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeepImpactEvent event) {
        finish();
    }
}
