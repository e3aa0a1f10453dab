package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.date.IsoDateParser;

/**
 * Counts down to an ISO-8601 end time, writing the time left into a text view every second
 * ("1d 02:03:04", or "02:03:04" under a day), optionally through a format such as "Sale ends in
 * %s". At the end it tells the listener once. It stops by itself when the context is gone.
 */
public class CountdownHelper {

    public interface Listener {
        void onFinished();
    }

    private static final long SECOND = 1000L;

    private final WeakReference<Context> contextRef;
    private final Listener listener;
    private final TextView textView;
    private final String format;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long endMillis;
    private final Runnable tick = this::tick;

    public CountdownHelper(WeakReference<Context> contextRef, String endDate, Listener listener, TextView textView) {
        this(contextRef, endDate, listener, textView, null);
    }

    /**
     * An end date that cannot be read counts as already passed.
     */
    public CountdownHelper(WeakReference<Context> contextRef, String endDate, Listener listener,
                           TextView textView, String format) {
        this.contextRef = contextRef;
        this.listener = listener;
        this.textView = textView;
        this.format = format;
        long end;
        try {
            end = new IsoDateParser().parse(endDate).getTime();
        } catch (Exception e) {
            end = 0;
        }
        this.endMillis = end;
    }

    public void start() {
        handler.removeCallbacks(tick);
        tick();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void tick() {
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        long left = endMillis - System.currentTimeMillis();
        if (left <= 0) {
            show(0);
            if (listener != null) {
                listener.onFinished();
            }
            return;
        }
        show(left);
        handler.postDelayed(tick, left % SECOND == 0 ? SECOND : left % SECOND);
    }

    private void show(long millis) {
        if (textView == null) {
            return;
        }
        long seconds = millis / SECOND;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d",
                (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60);
        if (days > 0) {
            time = days + "d " + time;
        }
        textView.setText(format != null ? String.format(format, time) : time);
    }
}
