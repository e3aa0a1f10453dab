/*
 * Hands out SchedulerTransformer instances, which are both a Scheduler and a transformer for
 * RxJava Observable, Single, Maybe and Completable streams. ioToMain subscribes on io and observes
 * on the Android main thread. applySchedulers, getScheduler, get and io each return a new instance
 * of that same setup. mainThread leaves subscription where it happens and only moves delivery to
 * the main thread. Used directly as a Scheduler, it schedules on the main thread.
 */
package schedulers;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io scheduler, results on the main thread. io() and mainThread() are schedulers that
 * can also be composed into a stream: io() then does ioToMain, mainThread() only observes on the
 * main thread.
 */
public class BackgroundScheduler {

    /**
     * A single ioToMain instance, built when the class loads and typed for Object. Its fields are
     * only final schedulers, so it keeps no per-stream state and can be reused across streams.
     */
    public static final SchedulerTransformer<Object> scheduler = ioToMain();

    public static <T> SchedulerTransformer<T> ioToMain() {
        // io is both the worker and the subscribeOn target. Work scheduled directly on this object
        // and work composed into a stream therefore use the same pool.
        return new SchedulerTransformer<>(Schedulers.io(), Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return ioToMain();
    }

    public static <T> SchedulerTransformer<T> getScheduler() {
        return ioToMain();
    }

    public static <T> SchedulerTransformer<T> get() {
        return ioToMain();
    }

    public static <T> SchedulerTransformer<T> io() {
        return ioToMain();
    }

    public static <T> SchedulerTransformer<T> mainThread() {
        // A null subscribeOn means the stream subscribes on whatever thread subscribes to it; only
        // emissions are moved to the main thread.
        return new SchedulerTransformer<>(AndroidSchedulers.mainThread(), null, AndroidSchedulers.mainThread());
    }

    /**
     * A scheduler that works on its worker scheduler and, composed into a stream, subscribes on
     * subscribeOn (unless null) and observes on observeOn.
     */
    public static final class SchedulerTransformer<T> extends Scheduler implements
            ObservableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        /**
         * Backs createWorker only; it plays no part when this object is composed into a stream.
         */
        private final Scheduler worker;
        /**
         * May be null, in which case apply skips subscribeOn.
         */
        private final Scheduler subscribeOn;
        /**
         * Applied to every stream this transformer is composed into.
         */
        private final Scheduler observeOn;

        SchedulerTransformer(Scheduler worker, Scheduler subscribeOn, Scheduler observeOn) {
            this.worker = worker;
            this.subscribeOn = subscribeOn;
            this.observeOn = observeOn;
        }

        @NonNull
        @Override
        public Worker createWorker() {
            // Delegates to worker, so scheduling on this object behaves like scheduling on worker.
            return worker.createWorker();
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn comes first and observeOn last. Upstream subscription happens on
            // subscribeOn, and everything downstream of this point receives its items on
            // observeOn. The Single, Maybe and Completable overloads below use the same order.
            return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return (subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream).observeOn(observeOn);
        }
    }
}
