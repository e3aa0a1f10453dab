/*
 * Dagger factory for PositionViewModel: get reads the Application provider anew on each call and
 * returns a freshly built view model from newInstance, with create wrapping a provider.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionViewModelFactory implements Factory<PositionViewModel> {
    private final Provider<Application> applicationProvider;

    public PositionViewModelFactory(final Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PositionViewModel get() {
        return newInstance(applicationProvider.get());
    }

    public static PositionViewModelFactory create(final Provider<Application> applicationProvider) {
        return new PositionViewModelFactory(applicationProvider);
    }

    public static PositionViewModel newInstance(final Application application) {
        return new PositionViewModel(application);
    }
}
