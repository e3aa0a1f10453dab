/*
 * Wraps OnClickListener so that subclasses get onDebouncedClick only for a click that comes more
 * than the interval after the same view's previous click.
 */
package app.support;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Ignores repeated clicks on the same view that arrive within the given interval.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private final long intervalMillis;
    /**
     * Weak keys let a view be garbage-collected without this listener keeping it alive.
     */
    private final Map<View, Long> lastClickTimes;

    public DebouncedClickListener() {
        this.intervalMillis = 600;
        lastClickTimes = new WeakHashMap<>();
    }

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        lastClickTimes = new WeakHashMap<>();
    }

    @Override
    public void onClick(View view) {
        Long lastClickTime = lastClickTimes.get(view);
        long now = SystemClock.uptimeMillis();
        // The time is recorded even for ignored clicks. With the 600 ms default, taps at 0, 500
        // and 1000 ms fire only the first one.
        lastClickTimes.put(view, now);

        if (lastClickTime == null || Math.abs(now - lastClickTime) > intervalMillis) {
            onDebouncedClick(view);
        }
    }

    public abstract void onDebouncedClick(View v);
}
