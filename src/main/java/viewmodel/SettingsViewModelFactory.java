/*
 * Dagger factory for SettingsViewModel, built from the Application and a UserRepository. create
 * wraps the two providers; get reads each one on every call and hands the values to newInstance,
 * so every get returns a new view model and the factory keeps nothing else between calls.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public SettingsViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public SettingsViewModel get() {
        // Both values are taken from the providers per call, application first.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static SettingsViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new SettingsViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static SettingsViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new SettingsViewModel(application, userRepository);
    }
}
