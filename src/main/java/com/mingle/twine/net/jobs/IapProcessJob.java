package com.mingle.twine.net.jobs;

import android.util.Log;

import com.mingle.twine.models.IapTransaction;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent;
import com.mingle.twine.models.eventbus.UserCreditsUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import data.UserManager;
import io.reactivex.schedulers.Schedulers;
import user.AppRepository;

/**
 * Sends a store purchase to the server in the background. The server verifies it and answers with
 * the user, credited; the current user takes over the new coins and power-account time and the
 * screens are told. A lost connection is retried twice; a purchase the server refuses is only
 * logged (the store keeps it unacknowledged).
 */
public final class IapProcessJob {
    private static final String TAG = "IapProcessJob";

    private IapProcessJob() {
    }

    public static void enqueue(IapTransaction transaction) {
        AppRepository.getInstance().processIapTransaction(transaction)
                .retry(2, throwable -> throwable instanceof IOException)
                .observeOn(Schedulers.io())
                .subscribe(IapProcessJob::onVerified, throwable -> Log.w(TAG, "purchase not verified", throwable));
    }

    /** The same as enqueue. */
    public static void submit(IapTransaction transaction) {
        enqueue(transaction);
    }

    private static void onVerified(User verified) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null || user.getId() != verified.getId()) {
            return;
        }
        user.setCredits(verified.getCredits());
        user.setPowerAccountActiveUntil(verified.getPowerAccountActiveUntil());
        user.setLifetimePowerAccount(verified.isLifetimePowerAccount());
        UserManager.INSTANCE.saveUser(user);
        EventBus.getDefault().post(new UserCreditsUpdatedEvent());
        EventBus.getDefault().post(new PowerAccountUpdatedEvent());
    }
}
