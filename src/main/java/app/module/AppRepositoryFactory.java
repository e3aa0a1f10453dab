/*
 * Dagger factory that asks AppModule for the AppRepository on every get, and throws if the module
 * returns null.
 */
package app.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import user.AppRepository;

/**
 * provideAppRepository hands back the factory itself, which AppComponent wraps in DoubleCheck.
 */
public final class AppRepositoryFactory implements Factory<AppRepository> {
    private final AppModule module;

    public AppRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppRepository get() {
        // The module returns AppRepository.getInstance(), so each get yields that one singleton.
        return Preconditions.checkNotNullFromProvides(module.provideAppRepository());
    }

    public static AppRepositoryFactory provideAppRepository(AppModule module) {
        return new AppRepositoryFactory(module);
    }
}
