/*
 * Drives photo verification for a signed-in user. On the verify screen, the agreement is accepted
 * and the take-photo button starts the camera screen for a result. The test opens that camera
 * screen itself and captures, which finishes it, then passes its result back to the verify screen.
 * It then waits for the retry title and checks that the server holds a rejected verification for
 * the same user.
 */
package com.mingle.twine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.TextView;

import com.mingle.twine.activities.mymedia.CameraActivity;
import com.mingle.twine.activities.verifyaccount.VerifyPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the code-of-conduct gate to a photo taken on the camera screen (Robolectric's
 * camera shadow: ShadowCamera hands back an empty picture) and sent; the server's answer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyPhotoTest {

    @Test
    public void aTakenPhotoIsSentAndTheServersResultShows() throws Exception {
        // Starts the shared server, signs in there, and stores the user and auth token in the app,
        // so the screens' calls go as Anna.
        SignedIn.as("anna@example.test", "anna-pass");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reports a camera feature and registers one camera with id 0, so the device appears to
        // have a camera when the camera screen opens.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());

        Activity verify = Screens.open(VerifyPhotoActivity.class,
                VerifyPhotoActivity.newIntent(app, VerifyPhotoActivity.VerifySource.ME));
        Screens.tap(verify, "agreeButton");
        Screens.tap(verify, "btnTakePhoto");

        // Robolectric does not launch started activities by itself, so the test reads the intent
        // the verify screen sent and opens that screen directly.
        Intent cameraIntent = shadowOf(verify).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        Activity camera = Screens.open(CameraActivity.class, cameraIntent);
        camera.findViewById(com.mingle.SwedishCupid.R.id.btnCapture).performClick();
        assertTrue(camera.isFinishing());
        // Hands the camera screen's result code and intent back to the verify screen as if the
        // camera screen had returned.
        shadowOf(verify).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        TextView title = verify.findViewById(com.mingle.SwedishCupid.R.id.titleText);
        String again = verify.getString(com.mingle.SwedishCupid.R.string.tw_verify_photo_title_do_it_again);
        // The server's answer arrives asynchronously. The loop polls up to 200 times, 50 ms apart
        // (about 10 s), idling the main looper so callbacks posted there run, until the title
        // changes.
        for (int i = 0; i < 200 && !again.contentEquals(title.getText()); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        assertEquals(again, title.getText().toString());
        // A fresh sign-in reads the user back from the server, so the check covers what the server
        // recorded, not only what the screen shows.
        String serverStatus = SignedIn.onServer("anna@example.test", "anna-pass").getVerificationResult().getStatus();
        assertEquals("rejected", serverStatus);
    }
}
