/*
 * Builds ChatViewModel for Dagger: get() reads the Application and UserRepository providers and
 * passes them to newInstance, which calls the constructor, so each call makes a separate view
 * model.
 */
package viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.UserRepository;

public final class ChatViewModelFactory implements Factory<ChatViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ChatViewModelFactory(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ChatViewModel get() {
        // A fresh ChatViewModel holds no conversation and loads nothing; refresh and every send
        // return early until open has set a conversation.
        return newInstance(applicationProvider.get(), userRepositoryProvider.get());
    }

    public static ChatViewModelFactory create(final Provider<Application> applicationProvider, final Provider<UserRepository> userRepositoryProvider) {
        return new ChatViewModelFactory(applicationProvider, userRepositoryProvider);
    }

    public static ChatViewModel newInstance(final Application application, final UserRepository userRepository) {
        return new ChatViewModel(application, userRepository);
    }
}
