/*
 * Dagger factory for ProfileViewModel, which is built from the Application and a UserRepository.
 * get reads both providers each time and hands the values to newInstance, returning a new view
 * model per call. newInstance can also be used directly, bypassing the providers.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ProfileViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ProfileViewModel get() {
        // Application provider first, then the repository provider.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static ProfileViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new ProfileViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static ProfileViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new ProfileViewModel(application, userRepository);
    }
}
