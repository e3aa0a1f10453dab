/*
 * Dagger factory for ProfileViewModel2, taking the Application and a UserRepository. create wraps
 * the providers, get reads them on each call and passes the values to newInstance, and so each get
 * returns a new view model while this factory holds nothing besides the two providers.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class ProfileViewModel2Factory implements Factory<ProfileViewModel2> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ProfileViewModel2Factory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ProfileViewModel2 get() {
        // Values come from the providers per call; nothing is stored.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static ProfileViewModel2Factory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new ProfileViewModel2Factory(applicationProvider, userRepositoryProvider);
    }

    public static ProfileViewModel2 newInstance(final Application application, final UserRepository userRepository) {
        return new ProfileViewModel2(application, userRepository);
    }
}
