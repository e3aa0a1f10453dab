/*
 * Dagger factory for UserRefreshViewModel, which needs the Application and a UserRepository. The
 * providers are stored when the factory is created and read again on each get, and newInstance
 * builds the view model from their values. Every call therefore yields a new instance; newInstance
 * also works on its own when both values are already held.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class UserRefreshViewModelFactory implements Factory<UserRefreshViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public UserRefreshViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public UserRefreshViewModel get() {
        // Nothing is cached; the providers are asked on each call.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static UserRefreshViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new UserRefreshViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static UserRefreshViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new UserRefreshViewModel(application, userRepository);
    }
}
