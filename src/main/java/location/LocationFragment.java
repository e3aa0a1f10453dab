/*
 * Prompts the user to turn location on. Cancelable, finish-on-cancel and full-screen are fixed in
 * the arguments bundle at creation, so they survive recreation. The button leaves for the system
 * location settings; when the user comes back the dialog resumes, and onResume dismisses it if
 * location is now on. A cancel, such as a back press when cancelable, can also finish the host
 * activity.
 */
package location;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.services.ForegroundOnlyLocationService;

import app.databinding.FragmentLocationEnableDialogBinding;

/**
 * Asks the user to turn the device's location on; the button opens the system's location
 * settings. Once location is on again (checked whenever the dialog resumes) it closes itself.
 * finishOnCancel closes the host screen as well when the dialog is cancelled.
 */
public class LocationFragment extends AppCompatDialogFragment {
    /**
     * Read with requireArguments, which throws without arguments, so instances must come from
     * newInstance.
     */
    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_FINISH_ON_CANCEL = "finish_on_cancel";
    private static final String ARG_FULL_SCREEN = "full_screen";

    private FragmentLocationEnableDialogBinding binding;

    public static LocationFragment newInstance(boolean cancelable, boolean finishOnCancel, boolean fullScreen) {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putBoolean(ARG_FINISH_ON_CANCEL, finishOnCancel);
        args.putBoolean(ARG_FULL_SCREEN, fullScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(requireArguments().getBoolean(ARG_CANCELABLE));
        if (requireArguments().getBoolean(ARG_FULL_SCREEN)) {
            // The full-screen theme is chosen here, before the dialog is built.
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_enable_dialog, container, false);
        binding.btnTurnOn.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first showing too, so if location is already on the dialog closes at once.
        if (ForegroundOnlyLocationService.isLocationEnabled(requireContext())) {
            // Allowing state loss keeps the dismissal from throwing if the host's state was
            // already saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        // Only a cancel finishes the host; the dismissal in onResume does not.
        if (requireArguments().getBoolean(ARG_FINISH_ON_CANCEL) && getActivity() != null) {
            getActivity().finish();
        }
    }
}
