package app.fragments;

public final class HomeViewModelBinder {

    /**
     * Injects {@link androidx.lifecycle.ViewModelProvider} into the fragment.
     *
     * @param homeTabsFragment fragment that will receive the {@link androidx.lifecycle.ViewModelProvider}
     * @param viewModelStore provider of the fragment's view models
     */
    public static void bindViewModel(HomeTabsFragment homeTabsFragment, androidx.lifecycle.ViewModelProvider viewModelStore) {
        // Sets the package-visible field that onViewCreated reads. It must run before
        // viewModelStore.get there.
        homeTabsFragment.viewModelStore = viewModelStore;
    }
}
