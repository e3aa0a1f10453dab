/*
 * Dagger factory for PushConfigViewModel, which takes the Application and a UserRepository. Both
 * providers are kept from construction; get reads each of them on every call and passes them to
 * newInstance. Each get therefore builds a new view model, whose constructor reads the current
 * settings at that moment.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class PushConfigViewModelFactory implements Factory<PushConfigViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PushConfigViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PushConfigViewModel get() {
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static PushConfigViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new PushConfigViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static PushConfigViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new PushConfigViewModel(application, userRepository);
    }
}
