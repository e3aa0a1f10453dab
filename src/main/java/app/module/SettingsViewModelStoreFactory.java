/*
 * Supplies a ViewModelProvider by passing a ViewModelProvider.Factory to
 * ActivityModule.provideViewModelStore. get fetches the factory from factoryProvider on each call.
 * The static method serves callers that already hold a factory.
 */
package app.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.ActivityModule;

/**
 * Settings store: view models scoped to the ActivityModule's activity.
 */
public final class SettingsViewModelStoreFactory implements Factory<ViewModelProvider> {
    private final ActivityModule module;
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public SettingsViewModelStoreFactory(final ActivityModule module, final Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        return provideViewModelStore(module, factoryProvider.get());
    }

    public static ViewModelProvider provideViewModelStore(final ActivityModule instance, final ViewModelProvider.Factory factory) {
        // A null from the module raises a NullPointerException here instead of reaching the
        // injected field.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelStore(factory));
    }
}
