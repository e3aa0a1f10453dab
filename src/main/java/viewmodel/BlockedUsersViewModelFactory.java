/*
 * Builds BlockedUsersViewModel for Dagger from an Application and a UserRepository. create stores
 * the two providers, and get() reads both at each call and passes them to newInstance, which calls
 * the constructor. Repeated get() calls therefore return separate view models.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class BlockedUsersViewModelFactory implements Factory<BlockedUsersViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public BlockedUsersViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public BlockedUsersViewModel get() {
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static BlockedUsersViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new BlockedUsersViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    /**
     * Public and static, so code holding plain values can build the view model without any
     * provider, by the same path get() takes.
     */
    public static BlockedUsersViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new BlockedUsersViewModel(application, userRepository);
    }
}
