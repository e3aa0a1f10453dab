/*
 * Gives RxJava code the Android main-thread scheduler; both methods return the same scheduler.
 */
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Android main-thread scheduler, for observing results.
 */
public class MainThreadScheduler {

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
