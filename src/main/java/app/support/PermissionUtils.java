/*
 * Handles runtime permissions: checking grants, requesting them and opening the app's settings
 * page. A SharedPreferences file keeps one flag per permission, which starts true and is set to
 * false once the permission has been requested. checkPermission combines that flag with the
 * system's rationale flag to tell a first request from one the user has refused for good. Grant
 * results return to the activity under requestId, where allGranted can read them.
 */
package app.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import logging.AppLog;
import schedulers.IoScheduler;

public class PermissionUtils {

    public static void openAppSettings(Context context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; a failure is
            // only logged.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AppLog.log("error on app setting: " + e);
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Reports true below API 23, with a null context or permissions array, and for an empty
        // array.
        if (supportsRuntimePermissions() && context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean shouldAskPermission(Context context, String permission) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PERMISSION_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(permission, true);
    }

    public static boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        // An empty result array, which Android delivers when the request is cancelled, counts as
        // not granted.
        return grantResults.length > 0;
    }

    private static void savePermissionState(Context context, String permission, boolean state) throws Exception {
        SharedPreferences.Editor editor = context.getSharedPreferences("PERMISSION_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putBoolean(permission, state);
        editor.commit();
    }

    public static void checkPermission(Activity activity, String permission, int requestId, PermissionCallback callback) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else if (shouldAskPermission(activity, permission) || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            setPermissionAsked(activity, permission, false);
            // No callback runs on this branch; the outcome reaches the activity's permission
            // result handler.
            requestPermissions(activity, new String[]{permission}, requestId);
        } else {
            callback.onNeedsRequest();
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestId) {
        if (supportsRuntimePermissions() && activity != null && permissions != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestId);
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void setPermissionAsked(Context context, String permission, boolean state) {
        // The write runs on the IO scheduler with an unbound scope, so the flag can be stored
        // slightly after requestPermissions is called.
        io.reactivex.Completable.fromAction(() -> savePermissionState(context, permission, state))
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.ScopeProvider.UNBOUND))
                .subscribe();
    }

    private static boolean supportsRuntimePermissions() {
        // LOLLIPOP_MR1 is API 22, so runtime checks apply from API 23 onward.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public interface PermissionCallback {
        void onGranted();
        void onNeedsRequest();
    }
}
