package helpers;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;

import app.support.DateUtils2;

/**
 * Shows the time left until a sale's end (a UTC date string) in a text view, as template with
 * "HH:MM:SS" (days are counted into the hours) for its %s, once a second, and calls the listener
 * when the end is reached. It holds the context only weakly and stops once that is gone.
 */
public class SaleEventCountdown {
    private final WeakReference<Context> contextRef;
    private final String endDate;
    private final OnFinishListener listener;
    private final TextView textView;
    private final String template;
    private CountDownTimer timer;

    public interface OnFinishListener {
        void onFinish();
    }

    public SaleEventCountdown(WeakReference<Context> contextRef, String endDate, OnFinishListener listener,
                              TextView textView, String template) {
        this.contextRef = contextRef;
        this.endDate = endDate;
        this.listener = listener;
        this.textView = textView;
        this.template = template;
    }

    public void start() {
        cancel();
        Date end = DateUtils2.parseUtcDate(endDate);
        long left = end == null ? 0 : end.getTime() - System.currentTimeMillis();
        if (left <= 0) {
            finish();
            return;
        }
        show(left);
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (contextRef.get() == null) {
                    cancel();
                    return;
                }
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        textView.setText(String.format(Locale.US, template, String.format(Locale.US, "%02d:%02d:%02d",
                seconds / 3600, (seconds / 60) % 60, seconds % 60)));
    }

    private void finish() {
        timer = null;
        if (contextRef.get() != null && listener != null) {
            listener.onFinish();
        }
    }
}
