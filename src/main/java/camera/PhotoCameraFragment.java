package camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.databinding.FragmentCameraBinding;
import app.gallery.GalleryActivity;

/**
 * The camera screen's fragment: a preview of the device camera (android.hardware.Camera) and a
 * button that takes a JPEG photo. The photo is written to the cache directory and handed back to
 * the caller as the "photo_path" extra of the result; the activity then closes.
 */
public class PhotoCameraFragment extends CameraFragment {
    private static final String TAG = "PhotoCameraFragment";

    private FragmentCameraBinding binding;
    /** A photo picked in the gallery is this screen's result, as a taken one is. */
    private final ActivityResultLauncher<Intent> gallery = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    requireActivity().setResult(Activity.RESULT_OK, result.getData());
                    requireActivity().finish();
                }
            });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false);
        binding.preview.getHolder().addCallback(this);
        binding.btnCapture.setOnClickListener(v -> takePicture());
        binding.getRoot().findViewById(R.id.btnGallery).setOnClickListener(v ->
                gallery.launch(new Intent(requireContext(), GalleryActivity.class)));
        return binding.getRoot();
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        binding.btnCapture.setEnabled(false);
        camera.takePicture(null, null, (data, cam) -> onPictureTaken(data));
    }

    private void onPictureTaken(byte[] data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        File photo = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(data != null ? data : new byte[0]);
        } catch (IOException e) {
            Log.w(TAG, "photo not written", e);
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra("photo_path", photo.getAbsolutePath());
        result.putExtra("file_name", photo.getName());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /** The camera key takes the photo. */
    @Override
    public void handleBackPress() {
        takePicture();
    }
}
