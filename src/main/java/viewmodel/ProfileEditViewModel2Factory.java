/*
 * Dagger factory for ProfileEditViewModel2, built from the Application and a UserRepository.
 * create wraps the two providers; get reads both of them each time it runs and passes the values
 * to newInstance, so every get yields a new view model. Whether the repository behind it is shared
 * is up to the provider's binding.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class ProfileEditViewModel2Factory implements Factory<ProfileEditViewModel2> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ProfileEditViewModel2Factory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ProfileEditViewModel2 get() {
        // Application is read first, then the repository, on every call.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static ProfileEditViewModel2Factory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new ProfileEditViewModel2Factory(applicationProvider, userRepositoryProvider);
    }

    public static ProfileEditViewModel2 newInstance(final Application application, final UserRepository userRepository) {
        return new ProfileEditViewModel2(application, userRepository);
    }
}
