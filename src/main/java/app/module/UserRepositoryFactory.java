package app.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import user.UserRepository;

/**
 * provideUserRepository hands back the factory itself, which AppComponent wraps in DoubleCheck, so
 * one component makes one UserRepository.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final AppModule module;

    public UserRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public UserRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideUserRepository());
    }

    public static UserRepositoryFactory provideUserRepository(AppModule module) {
        return new UserRepositoryFactory(module);
    }
}
