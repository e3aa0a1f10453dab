package app.editprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The edit-profile fragment that ActivitiesInjector.injectHomeActivity injects (ViewOwnerSetter
 * gives it the activity-level store, which it shares with its activity). It is reached through
 * injector(new EditProfileInjector(fragment)), so it is a fragment, not the main screen.
 */
public class HomeActivity extends Fragment {
    public ViewModelProvider viewModelProvider;
}
