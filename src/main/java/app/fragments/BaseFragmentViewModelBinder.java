package app.fragments;

public final class BaseFragmentViewModelBinder {

    /**
     * Injects {@link androidx.lifecycle.ViewModelProvider} into the fragment.
     *
     * @param baseFragment fragment that will receive the {@link androidx.lifecycle.ViewModelProvider}
     * @param viewModelStore provider of the fragment's view models
     */
    public static void bindViewModel(MeFragment baseFragment, androidx.lifecycle.ViewModelProvider viewModelStore) {
        // Assigns the field directly. It must run before the fragment reads viewModelProvider.
        baseFragment.viewModelProvider = viewModelStore;
    }
}
