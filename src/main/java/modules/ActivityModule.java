package modules;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.Module;

/**
 * Settings-level module: view models are scoped to the activity it is built with.
 */
@Module
public class ActivityModule {

    private final FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    public ViewModelProvider provideViewModelStore(ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }
}
