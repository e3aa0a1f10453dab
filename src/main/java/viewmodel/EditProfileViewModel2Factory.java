/*
 * Builds EditProfileViewModel2 for Dagger from an Application and a UserRepository. get() reads
 * both providers at each call and hands them to newInstance, so every call makes a new view model;
 * create only wraps the providers.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class EditProfileViewModel2Factory implements Factory<EditProfileViewModel2> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public EditProfileViewModel2Factory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public EditProfileViewModel2 get() {
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static EditProfileViewModel2Factory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new EditProfileViewModel2Factory(applicationProvider, userRepositoryProvider);
    }

    /**
     * Usable without Dagger: given plain values it calls the constructor directly, the same path
     * get() takes.
     */
    public static EditProfileViewModel2 newInstance(final Application application, final UserRepository userRepository) {
        return new EditProfileViewModel2(application, userRepository);
    }
}
