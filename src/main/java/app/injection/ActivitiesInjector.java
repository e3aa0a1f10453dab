/*
 * Declares the seventeen injection entry points that ActivitiesInjectorImpl in ActivitiesComponent
 * implements. A caller passes a live screen object, and the implementation attaches a
 * ViewModelProvider to it. The method to call is chosen by the parameter type, which is what the
 * implementation acts on; for example, injectSearchActivity takes a MeFragment.
 */
package app.injection;

import com.mingle.twine.activities.onboarding.LoginActivity;
import app.dialog.UserActionFragment;

import app.report.ReportActivity;

import app.editprofile.EditLanguagesDialog;
import app.editprofile.EditProfileDialogFragment;
import app.editprofile.EditProfileFragment;
import app.editprofile.EditProfileMediaFragment;
import app.editprofile.EditReligionDialogFragment;
import app.editprofile.HomeActivity;
import app.editprofile.ProfileEditPreferencesDialog;
import app.editprofile.ProfilePreferencesDialog;

import app.edit.EditActivity;
import app.edit.PushSettingsFragment;

import app.fragments.HomeTabsFragment;
import app.fragments.MeFragment;
import app.fragments.MessagesTabsFragment;

import com.mingle.twine.activities.TwineBaseActivity;

/**
 * Obtained from injector(...) on a built ActivitiesComponentImpl. Each such call returns a
 * separate implementation with its own providers.
 */
public interface ActivitiesInjector {
    void injectBaseActivity(final TwineBaseActivity baseActivity);

    void injectHomeActivity(final HomeActivity homeActivity);

    void injectChatActivity(final EditProfileDialogFragment chatActivity);

    void injectProfileActivity(final ProfileEditPreferencesDialog profileActivity);

    void injectSearchActivity(final MeFragment meFragment);

    /**
     * Takes a PushSettingsFragment, which the implementation wires with the user store.
     */
    void injectMatchActivity(final PushSettingsFragment fragment);

    void injectEditActivity(final EditActivity editActivity);

    void injectPhotoActivity(final ProfilePreferencesDialog photoActivity);

    void injectSplashActivity(final EditProfileFragment splashActivity);

    /**
     * LoginActivity is wired with the activity store.
     */
    void injectLoginActivity(final LoginActivity loginActivity);

    void injectGalleryActivity(final EditReligionDialogFragment editReligionDialogFragment);

    void injectPreferenceActivity(final EditLanguagesDialog preferenceActivity);

    void injectFilterActivity(final EditProfileMediaFragment filterActivity);

    void injectTutorialActivity(final MessagesTabsFragment tutorialActivity);

    void injectWelcomeActivity(final HomeTabsFragment welcomeActivity);

    void injectAboutActivity(final UserActionFragment aboutActivity);

    void injectReportActivity(final ReportActivity reportActivity);
}
