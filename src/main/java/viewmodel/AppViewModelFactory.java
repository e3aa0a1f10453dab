/*
 * Builds AppViewModel for Dagger from an Application alone. get() reads the provider at each call
 * and hands the value to newInstance, so each call constructs a new view model; create merely
 * wraps the provider.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModelFactory implements Factory<AppViewModel> {
    private final Provider<Application> applicationProvider;

    public AppViewModelFactory(final Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppViewModel get() {
        return newInstance(applicationProvider.get());
    }

    public static AppViewModelFactory create(final Provider<Application> applicationProvider) {
        return new AppViewModelFactory(applicationProvider);
    }

    public static AppViewModel newInstance(final Application application) {
        return new AppViewModel(application);
    }
}
