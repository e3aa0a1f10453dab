package com.mingle.twine;

import com.mingle.twine.models.User;
import com.mingle.twine.net.RetrofitHelper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import data.UserManager;
import io.reactivex.Single;
import server.BackendServer;
import user.AppRepository;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the server replacement runs, a seeded user is signed in on the device. */
public final class SignedIn {
    private SignedIn() {
    }

    public static User as(String email, String password) throws Exception {
        BackendServer.startShared();
        User user = onServer(email, password);
        RetrofitHelper.setAuthToken(user.getAuthToken());
        UserManager.INSTANCE.setCurrentUser(user);
        UserManager.INSTANCE.saveUser(user);
        return user;
    }

    /** What the server holds for the user now: a fresh sign-in's answer. */
    public static User onServer(String email, String password) throws InterruptedException {
        return await(AppRepository.getInstance().login(email, password));
    }

    /** What the server holds for the user once the check holds, or after 5 s: the app's call lands meanwhile. */
    public static User onServerWhen(String email, String password, Predicate<User> check) throws InterruptedException {
        User user = onServer(email, password);
        for (int i = 0; i < 100 && !check.test(user); i++) {
            Thread.sleep(50);
            user = onServer(email, password);
        }
        return user;
    }

    /** The answer of a call whose result comes back on the main looper, which runs meanwhile. */
    public static <T> T await(Single<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (result.get() instanceof Throwable) throw new AssertionError(result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
