/*
 * Supplies a ViewModelProvider by passing a ViewModelProvider.Factory to
 * EditProfileInjector.provideActivityViewModelStore. get looks up a fresh factory from
 * factoryProvider on each call. The static method does the same for callers that already hold a
 * factory.
 */
package app.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.EditProfileInjector;

/**
 * Activity-level store: view models shared with the injected fragment's activity.
 */
public final class ActivityViewModelStoreFactory implements Factory<ViewModelProvider> {
    private final EditProfileInjector module;
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityViewModelStoreFactory(final EditProfileInjector module, final Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        return provideViewModelStore(module, factoryProvider.get());
    }

    public static ViewModelProvider provideViewModelStore(final EditProfileInjector instance, final ViewModelProvider.Factory factory) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // neither path ever yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityViewModelStore(factory));
    }
}
