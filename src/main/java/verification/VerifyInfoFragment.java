/*
 * Shows the photo-verification status and runs the photo flow, sharing VerifyPhotoViewModel with
 * its host activity, so the status and the sending flag come from that shared instance. A tap asks
 * the host TwineBaseActivity to start the camera. Any intent handed to handleNewIntent is launched
 * through the launcher registered in onCreate. An OK result carrying a photo path is submitted to
 * the view model, and its next result redraws the status.
 */
package verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.response.VerificationResult;

import java.io.File;

import app.databinding.FragmentVerifyPhotoBinding;
import app.fragments.BaseBannerFragment;
import viewmodel.VerifyPhotoViewModel;

/**
 * The verification step of VerifyPhotoActivity: what the server last said, and a button that takes
 * a photo with the camera and sends it (through the activity's VerifyPhotoViewModel).
 */
public class VerifyInfoFragment extends BaseBannerFragment {

    private FragmentVerifyPhotoBinding binding;
    private VerifyPhotoViewModel viewModel;
    private ActivityResultLauncher<Intent> cameraResultLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the Activity Result API accepts registration only before
        // the fragment is started; a later call throws.
        cameraResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            String path = data != null ? data.getStringExtra("photo_path") : null;
            // A cancelled result, or one with a missing or empty photo_path extra, submits
            // nothing.
            if (result.getResultCode() == Activity.RESULT_OK && !TextUtils.isEmpty(path)) {
                viewModel.submitPhoto(new File(path));
            }
        });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_photo, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same instance the activity and its other
        // fragments get.
        viewModel = new ViewModelProvider(requireActivity()).get(VerifyPhotoViewModel.class);
        viewModel.verificationResult().observe(getViewLifecycleOwner(), this::showResult);
        // A null sending value counts as not sending, so the button stays enabled.
        viewModel.sending().observe(getViewLifecycleOwner(), sending -> binding.btnTakePhoto.setEnabled(!Boolean.TRUE.equals(sending)));
        binding.btnTakePhoto.setOnClickListener(v -> {
            // On any other host the tap does nothing.
            if (getActivity() instanceof TwineBaseActivity) {
                ((TwineBaseActivity) getActivity()).startCamera(this, false);
            }
        });
    }

    private void showResult(VerificationResult result) {
        if (result == null) {
            binding.tvStatus.setText(R.string.layout_verify_photo_explanation_sub_title);
        } else if (result.isApproved()) {
            binding.tvStatus.setText(R.string.activity_feed_profile_verified);
            binding.btnTakePhoto.setVisibility(View.GONE);
        } else if (result.isPending()) {
            binding.tvStatus.setText(R.string.tw_verify_photo_reviewing_status);
        } else if (result.isRejected()) {
            binding.tvStatus.setText(R.string.tw_verify_photo_rejected_status);
        }
    }

    @Override
    public void handleNewIntent(Intent intent) {
        cameraResultLauncher.launch(intent);
    }
}
