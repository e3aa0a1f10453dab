/*
 * Dagger factory for PeopleILikedViewModel. It keeps one Application provider, asks it on every
 * get and builds a new view model through newInstance each time; create is the static way to wrap
 * the provider.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleILikedViewModelFactory implements Factory<PeopleILikedViewModel> {
    private final Provider<Application> applicationProvider;

    public PeopleILikedViewModelFactory(final Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PeopleILikedViewModel get() {
        return newInstance(applicationProvider.get());
    }

    public static PeopleILikedViewModelFactory create(final Provider<Application> applicationProvider) {
        return new PeopleILikedViewModelFactory(applicationProvider);
    }

    public static PeopleILikedViewModel newInstance(final Application application) {
        return new PeopleILikedViewModel(application);
    }
}
