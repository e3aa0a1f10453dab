/*
 * Builds the application-level graph from an AppModule and exposes it as AppDependencies, which
 * ActivitiesComponent's builder accepts. Repositories are created once per built component through
 * DoubleCheck providers, while the Application is requested from the module on every call.
 */
package app.injection;

import android.app.Application;

import app.module.AppModule;
import app.module.AppRepositoryFactory;
import app.module.ApplicationFactory;
import app.module.UserRepositoryFactory;

import javax.inject.Provider;

import user.AppRepository;
import user.UserRepository;

public final class AppComponent {
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Can only be created through build(). It keeps the module for provideApplication() and two
     * memoised repository providers.
     */
    private static final class AppComponentImpl implements AppDependencies {
        private final AppComponentImpl appComponentImpl = this;
        private Provider<AppRepository> appRepositoryProvider;
        private Provider<UserRepository> userRepositoryProvider;
        private final AppModule appModule;

        private void initialize(final AppModule appModuleParam) {
            // DoubleCheck.provider makes the first get() create the repository, and every later
            // get() on this component returns that same instance, with locking around concurrent
            // first calls.
            this.appRepositoryProvider = dagger.internal.DoubleCheck.provider(AppRepositoryFactory.provideAppRepository(appModuleParam));
            this.userRepositoryProvider = dagger.internal.DoubleCheck.provider(UserRepositoryFactory.provideUserRepository(appModuleParam));
        }


        private AppComponentImpl(final AppModule appModuleParam) {
            this.appModule = appModuleParam;
            initialize(appModuleParam);
        }




        @Override
        public Application provideApplication() {
            // Not memoised here: each call goes back to ApplicationFactory with the stored module.
            return ApplicationFactory.provideApplication(this.appModule);
        }

        @Override
        public UserRepository provideCache() {
            // Returns the single memoised UserRepository. ActivitiesComponent's cacheProvider
            // reaches it through this method.
            return userRepositoryProvider.get();
        }
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(final AppModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppDependencies build() {
            // appModule is still null here unless appModule(...) was called first; it goes to
            // Preconditions.checkBuilderRequirement with AppModule.class before the component is built.
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new AppComponentImpl(appModule);
        }
    }
}
