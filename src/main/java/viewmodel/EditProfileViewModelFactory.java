/*
 * Builds EditProfileViewModel for Dagger: get() reads the Application and UserRepository providers
 * and passes them to newInstance, which calls the constructor; create only wraps the providers.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class EditProfileViewModelFactory implements Factory<EditProfileViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public EditProfileViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public EditProfileViewModel get() {
        // Each call makes a new view model whose init copies the current user at that moment, or
        // takes an empty User when getCurrentUserCopy returns null; edits held by an earlier
        // instance are not carried over.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static EditProfileViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new EditProfileViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static EditProfileViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new EditProfileViewModel(application, userRepository);
    }
}
