package com.mingle.twine;

import com.mingle.twine.models.User;
import com.mingle.twine.net.RetrofitHelper;

import data.UserManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;
import user.AppRepository;

/** Held-test helper: the server replacement runs, a seeded user is signed in on the device. */
final class SignedIn {
    private SignedIn() {
    }

    static User as(String email, String password) throws Exception {
        BackendServer.startShared();
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        User user = await(AppRepository.getInstance().login(email, password));
        RetrofitHelper.setAuthToken(user.getAuthToken());
        UserManager.INSTANCE.setCurrentUser(user);
        UserManager.INSTANCE.saveUser(user);
        return user;
    }

    /** What the server holds for the user now: a fresh sign-in's answer. */
    static User onServer(String email, String password) {
        return await(AppRepository.getInstance().login(email, password));
    }

    /** A server call's answer; the main looper runs meanwhile, where the app's calls deliver it. */
    static <T> T await(io.reactivex.Single<T> call) {
        io.reactivex.observers.TestObserver<T> answer = call.test();
        for (int i = 0; i < 1500 && answer.valueCount() + answer.errorCount() == 0; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000);
        }
        return answer.assertNoErrors().values().get(0);
    }
}
