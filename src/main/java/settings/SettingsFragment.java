/*
 * Binds three switches to the AccountSettingsViewModel2 from the activity's store, and routes each
 * row click to another screen or to a dialog. The view model's setting LiveData fills the
 * switches. A user's flip goes back to the view model through onCheckedChanged. Because
 * showSetting detaches the listeners while it sets values, the view model hears only real user
 * changes. Logout and account deletion call the view model only from the positive action of a
 * two-button dialog.
 */
package settings;

import android.content.Intent;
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
import com.mingle.twine.activities.feedusers.BlockedUsersActivity;
import com.mingle.twine.activities.settings.CodeOfConductActivity;
import com.mingle.twine.activities.settings.FAQActivity;
import com.mingle.twine.activities.settings.LanguageSettingActivity;
import com.mingle.twine.activities.settings.PrivacyPolicyActivity;
import com.mingle.twine.activities.settings.PushNotificationConfigActivity;
import com.mingle.twine.activities.settings.TermConditionsActivity;
import com.mingle.twine.models.UserSetting;

import app.databinding.FragmentAccountSettingsBinding;
import app.dialog.PrimaryToggleDialog;
import app.support.DialogNavigator;
import viewmodel.AccountSettingsViewModel2;

/**
 * The settings hub of AccountSettingsActivity: the account's switches (saved from the activity's
 * save item), the other settings and info screens, feedback, log out and account deletion. It uses
 * the view model the activity created, from the activity's store.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView. The click and switch handlers compare views against it by reference.
     */
    private FragmentAccountSettingsBinding binding;
    private AccountSettingsViewModel2 viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before the observer below is added, since showSetting's listeners and
        // onCheckedChanged call into it.
        viewModel = new ViewModelProvider(requireActivity()).get(AccountSettingsViewModel2.class);
        // Observed on the view lifecycle, so a recreated view is filled again from the last
        // setting and a destroyed view stops receiving updates.
        viewModel.getSetting().observe(getViewLifecycleOwner(), this::showSetting);
        // All rows share this fragment as their listener, and onClick tells them apart by
        // identity. A row left out of this array never reacts.
        for (View row : new View[]{binding.tvPushSettings, binding.tvLanguage, binding.tvFaq, binding.tvTerms,
                binding.tvPrivacy, binding.tvCodeOfConduct, binding.tvBlockedUsers, binding.tvFeedback, binding.tvLogout, binding.tvDeleteAccount}) {
            row.setOnClickListener(this);
        }
    }

    private void showSetting(UserSetting setting) {
        // A null setting leaves the switches as the layout inflated them.
        if (setting == null) {
            return;
        }
        // Listeners are off while the values are set, so showing them changes nothing.
        binding.switchShowAge.setOnCheckedChangeListener(null);
        binding.switchEnterToSend.setOnCheckedChangeListener(null);
        binding.switchVerifiedOnly.setOnCheckedChangeListener(null);
        binding.switchShowAge.setChecked(setting.isPublicProfileShowAge());
        binding.switchEnterToSend.setChecked(setting.isEnterToSend());
        binding.switchVerifiedOnly.setChecked(setting.isRequireVerifiedPartner());
        binding.switchShowAge.setOnCheckedChangeListener(this);
        binding.switchEnterToSend.setOnCheckedChangeListener(this);
        binding.switchVerifiedOnly.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The switches are matched by reference against the binding. A switch not named here is
        // ignored.
        if (button == binding.switchShowAge) {
            viewModel.setShowAge(isChecked);
        } else if (button == binding.switchEnterToSend) {
            viewModel.setEnterToSend(isChecked);
        } else if (button == binding.switchVerifiedOnly) {
            // The view model is updated before any dialog opens, so the new value is already held
            // while the user decides.
            viewModel.setRequireVerifiedPartner(isChecked);
            // Only turning the switch on opens the dialog. Turning it off just records false.
            if (isChecked) {
                // Confirming keeps the change editable; cancelling drops the unsaved edits.
                PrimaryToggleDialog.newInstance(getString(R.string.fragment_me_switch_verified_only),
                        getString(R.string.settings_verified_only_message), 1)
                        .show(getParentFragmentManager(), PrimaryToggleDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvPushSettings) {
            open(PushNotificationConfigActivity.class);
        } else if (v == binding.tvLanguage) {
            open(LanguageSettingActivity.class);
        } else if (v == binding.tvFaq) {
            open(FAQActivity.class);
        } else if (v == binding.tvTerms) {
            open(TermConditionsActivity.class);
        } else if (v == binding.tvPrivacy) {
            open(PrivacyPolicyActivity.class);
        } else if (v == binding.tvCodeOfConduct) {
            open(CodeOfConductActivity.class);
        } else if (v == binding.tvBlockedUsers) {
            open(BlockedUsersActivity.class);
        } else if (v == binding.tvFeedback) {
            // Passes getActivity(), which is null once the fragment is detached. The dialogs below
            // use requireActivity(), which throws in that case instead.
            DialogNavigator.showContactUsDialog(getActivity());
        } else if (v == binding.tvLogout) {
            // viewModel.logout runs only from the dialog's positive action, and no action is given
            // for the other button.
            DialogNavigator.showTwoButtonDialog(requireActivity(), getString(R.string.settings_log_out),
                    getString(R.string.layout_logout_confirm_title), view -> viewModel.logout(), null);
        } else if (v == binding.tvDeleteAccount) {
            // Account deletion goes through the same two-button dialog. deleteAccount runs only
            // from the positive action.
            DialogNavigator.showTwoButtonDialog(requireActivity(), getString(R.string.dialog_delete_account_title),
                    getString(R.string.dialog_delete_account_message), view -> viewModel.deleteAccount(), null);
        }
    }

    /**
     * Starts the given activity through an explicit intent with no extras, using the fragment's
     * context.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }
}
