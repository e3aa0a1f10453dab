package app.edit;

import androidx.lifecycle.ViewModelProvider;

import com.mingle.twine.activities.TwineBaseActivity;

/**
 * Base of the screens that edit the signed-in user. The injector (injectEditActivity) gives it the
 * user-level view-model store, like BaseActivity and MeFragment.
 */
public abstract class EditActivity extends TwineBaseActivity {

    ViewModelProvider viewModelProvider;
}
