/*
 * Dagger factory for LookingForViewModel, which needs both the Application and a UserRepository.
 * The two providers are kept from construction; get reads each of them on every call and hands
 * both values to newInstance. That means each get returns a new view model, while whether the
 * repository instance is shared depends on how its provider is bound.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class LookingForViewModelFactory implements Factory<LookingForViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public LookingForViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public LookingForViewModel get() {
        // The application provider is read before the repository provider; neither value is stored
        // between calls.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static LookingForViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new LookingForViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static LookingForViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new LookingForViewModel(application, userRepository);
    }
}
