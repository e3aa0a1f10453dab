/*
 * Dagger factory that builds a LoginViewModel from the Application its provider supplies. create
 * wraps a provider, and get asks that provider again on every call and passes the result to
 * newInstance, so each call to get yields a fresh view model and nothing is cached here.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<Application> applicationProvider;

    public LoginViewModelFactory(final Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LoginViewModel get() {
        return newInstance(applicationProvider.get());
    }

    public static LoginViewModelFactory create(final Provider<Application> applicationProvider) {
        return new LoginViewModelFactory(applicationProvider);
    }

    public static LoginViewModel newInstance(final Application application) {
        return new LoginViewModel(application);
    }
}
