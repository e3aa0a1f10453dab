/*
 * Builds AccountSettingsViewModel for Dagger from an Application and a UserRepository. get() asks
 * both providers at each call and passes their values to newInstance, so every call constructs a
 * new view model. create only wraps the providers, and newInstance builds one straight from
 * values, without any provider.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class AccountSettingsViewModelFactory implements Factory<AccountSettingsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public AccountSettingsViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public AccountSettingsViewModel get() {
        // Both providers are read here, not at construction, so a provider that yields a new
        // object supplies one per view model.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static AccountSettingsViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new AccountSettingsViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static AccountSettingsViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new AccountSettingsViewModel(application, userRepository);
    }
}
