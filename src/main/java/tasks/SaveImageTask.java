/*
 * save() returns at once and queues write on one worker thread shared by every instance, so saves
 * run one at a time, in the order they were requested. write creates the MediaStore entry first
 * and then fills it, so each failure after the insert deletes that entry.
 */
package tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saves a bitmap as a JPEG into the device's pictures (MediaStore), off the main thread. A failed
 * save removes the half-written entry.
 */
public class SaveImageTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Bitmap bitmap;

    public SaveImageTask(Context context, Bitmap bitmap) {
        // Keeps the application context, since the task may still be queued after the calling
        // screen has gone.
        this.context = context.getApplicationContext();
        this.bitmap = bitmap;
    }

    public void save() {
        if (bitmap == null) {
            return;
        }
        EXECUTOR.execute(this::write);
    }

    private void write() {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The file name comes from the current time in milliseconds.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android 10 (Q); older versions use MediaStore's default
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // With no entry created there is nothing written and nothing to delete.
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // JPEG at quality 95; a null stream or a false result from compress deletes the entry.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                resolver.delete(uri, null, null);
            }
        } catch (Exception e) {
            resolver.delete(uri, null, null);
        }
    }
}
