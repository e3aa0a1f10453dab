/*
 * Dagger factory for PreferencesViewModel, which takes the Application and a UserRepository. Both
 * providers are stored at construction, and get queries each of them on every call before handing
 * the values to newInstance. Each get therefore builds a new view model; newInstance can also be
 * called directly when both values are at hand.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class PreferencesViewModelFactory implements Factory<PreferencesViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PreferencesViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PreferencesViewModel get() {
        // Provider values are fetched per call and never kept here.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static PreferencesViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new PreferencesViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static PreferencesViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new PreferencesViewModel(application, userRepository);
    }
}
