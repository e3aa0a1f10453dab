/*
 * Dagger factory for ProfileEditViewModel, which needs the Application and a UserRepository. Both
 * providers are held from construction, get asks each one again per call, and newInstance builds
 * the view model from the two values. Every get thus returns a new instance; create is just a
 * static route to the constructor.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class ProfileEditViewModelFactory implements Factory<ProfileEditViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ProfileEditViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ProfileEditViewModel get() {
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static ProfileEditViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new ProfileEditViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    /**
     * Usable without the providers when the Application and repository are already available.
     */
    public static ProfileEditViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new ProfileEditViewModel(application, userRepository);
    }
}
