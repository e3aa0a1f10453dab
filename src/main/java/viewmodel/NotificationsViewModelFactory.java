/*
 * Dagger factory for NotificationsViewModel. get reads the Application provider on each call and
 * passes it to newInstance, so every get returns a new view model; create only wraps the provider
 * in a factory.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModelFactory implements Factory<NotificationsViewModel> {
    private final Provider<Application> applicationProvider;

    public NotificationsViewModelFactory(final Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public NotificationsViewModel get() {
        return newInstance(applicationProvider.get());
    }

    public static NotificationsViewModelFactory create(final Provider<Application> applicationProvider) {
        return new NotificationsViewModelFactory(applicationProvider);
    }

    /**
     * Builds the view model directly, for callers that already hold the Application.
     */
    public static NotificationsViewModel newInstance(final Application application) {
        return new NotificationsViewModel(application);
    }
}
