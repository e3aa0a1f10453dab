/*
 * Four notification switches bound to the activity-scoped PushConfigViewModel. The fragment
 * observes the view model's setting and copies each flag onto its switch, and each user toggle
 * calls the matching setter on the view model. The view model comes from the activity's store, so
 * it outlives this fragment's view and is the same instance any other user of that store gets.
 */
package app.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.UserSetting;

import app.databinding.FragmentPushNotificationConfigBinding;
import viewmodel.PushConfigViewModel;

/**
 * The push notification switches of PushNotificationConfigActivity. Each change goes to the
 * activity's PushConfigViewModel (from the activity's store), which the activity's save item
 * saves. viewModelProvider is what the injector sets.
 */
public class PushSettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    ViewModelProvider viewModelProvider;

    private FragmentPushNotificationConfigBinding binding;
    private PushConfigViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_notification_config, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtained in onViewCreated, after the binding exists, because showSetting touches the
        // switches as soon as the observer fires.
        viewModel = new ViewModelProvider(requireActivity()).get(PushConfigViewModel.class);
        // Tied to the view lifecycle, so updates stop with the view and a recreated view observes
        // afresh.
        viewModel.setting().observe(getViewLifecycleOwner(), this::showSetting);
    }

    private void showSetting(UserSetting setting) {
        // A null setting leaves the switches as they are.
        if (setting == null) {
            return;
        }
        // The two arrays pair up by index, so a new switch needs an entry at the same position in
        // both.
        CompoundButton[] switches = {binding.switchNewHi, binding.switchNewLike, binding.switchNewMessage, binding.switchNewPromotion};
        boolean[] values = {setting.isPushNotificationNewHiEnable(), setting.isPushNotificationNewLikeEnable(),
                setting.isPushNotificationNewMessageEnable(), setting.isPushNotificationNewPromotionEnable()};
        for (int i = 0; i < switches.length; i++) {
            // The listener is detached while the state is set, so the value the view model just
            // published is not written back to it.
            switches[i].setOnCheckedChangeListener(null);
            switches[i].setChecked(values[i]);
            switches[i].setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button == binding.switchNewHi) {
            viewModel.setNewHiEnabled(isChecked);
        } else if (button == binding.switchNewLike) {
            viewModel.setNewLikeEnabled(isChecked);
        } else if (button == binding.switchNewMessage) {
            viewModel.setNewMessageEnabled(isChecked);
        } else if (button == binding.switchNewPromotion) {
            viewModel.setNewPromotionEnabled(isChecked);
        }
    }
}
