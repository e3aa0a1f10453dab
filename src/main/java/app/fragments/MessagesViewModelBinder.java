package app.fragments;

public final class MessagesViewModelBinder {

    /**
     * Injects {@link androidx.lifecycle.ViewModelProvider} into the fragment.
     *
     * @param messagesTabsFragment fragment that will receive the {@link androidx.lifecycle.ViewModelProvider}
     * @param viewModelStore provider of the fragment's view models
     */
    public static void bindViewModel(MessagesTabsFragment messagesTabsFragment, androidx.lifecycle.ViewModelProvider viewModelStore) {
        // Sets the package-visible field that onViewCreated reads before getting
        // PositionViewModel.
        messagesTabsFragment.viewModelStore = viewModelStore;
    }
}
