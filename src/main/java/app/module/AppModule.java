/*
 * Holds the Application it is given and hands out that application, the AppRepository singleton,
 * and a UserRepository built from the two.
 */
package app.module;

import android.app.Application;

import dagger.Module;

import user.AppRepository;
import user.UserRepository;

/**
 * Application-level module, built once by TwineApplication with itself.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    public AppRepository provideAppRepository() {
        return AppRepository.getInstance();
    }

    /**
     * Each call builds a new UserRepository from the application and AppRepository.getInstance().
     */
    public UserRepository provideUserRepository() {
        return new UserRepository(application, provideAppRepository());
    }
}
