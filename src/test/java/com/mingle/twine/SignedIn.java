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
        User user = AppRepository.getInstance().login(email, password).blockingGet();
        RetrofitHelper.setAuthToken(user.getAuthToken());
        UserManager.INSTANCE.setCurrentUser(user);
        UserManager.INSTANCE.saveUser(user);
        return user;
    }

    /** What the server holds for the user now: a fresh sign-in's answer. */
    static User onServer(String email, String password) {
        return AppRepository.getInstance().login(email, password).blockingGet();
    }
}
