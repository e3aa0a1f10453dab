/*
 * Dagger factory for ProfileLanguagesViewModel, built from the Application and a UserRepository.
 * The providers are stored when the factory is made and read afresh on each get, whose values go
 * straight to newInstance. No view model or provided value is cached, so every get returns a new
 * view model instance.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class ProfileLanguagesViewModelFactory implements Factory<ProfileLanguagesViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ProfileLanguagesViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ProfileLanguagesViewModel get() {
        // Both providers are consulted on every call, application first.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static ProfileLanguagesViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new ProfileLanguagesViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static ProfileLanguagesViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new ProfileLanguagesViewModel(application, userRepository);
    }
}
