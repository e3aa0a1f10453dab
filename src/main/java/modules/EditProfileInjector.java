package modules;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.Module;

/**
 * Module built with the fragment being injected. The activity-level store shares view models
 * with the fragment's activity; the user-level store keeps them to the fragment itself.
 */
@Module
public class EditProfileInjector {

    private final Fragment fragment;

    public EditProfileInjector(Fragment fragment) {
        this.fragment = fragment;
    }

    public ViewModelProvider provideActivityViewModelStore(ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment.requireActivity(), factory);
    }

    public ViewModelProvider provideViewModelStore(ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
