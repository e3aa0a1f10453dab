package progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Glide target that passes everything on to the wrapped target and reports the load's stages:
 * onConnecting when the load starts, onDownloading as bytes arrive, onDownloaded when the
 * resource is ready (or the load failed or was cleared), then onDelivered once the wrapped
 * target has it. Byte progress comes from whatever fetches the registered model's URL, through
 * dispatchProgress; progress steps smaller than getGranularityPercentage are not reported.
 */
public abstract class ProgressTarget<T, Z> implements Target<Z> {
    private static final Map<String, ProgressTarget<?, ?>> LISTENERS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Target<Z> target;
    private T model;
    private float lastPercent = -1;

    public ProgressTarget(Target<Z> target) {
        this.target = target;
    }

    /**
     * Ties this target to the model's URL, so that progress reported for it reaches this target.
     */
    public void register(Context context, T model) {
        unregister();
        this.model = model;
        if (model != null) {
            LISTENERS.put(model.toString(), this);
        }
    }

    /**
     * Reports bytesRead of expectedLength for a URL; callable from any thread, the target hears of
     * it on the main thread.
     */
    public static void dispatchProgress(String url, long bytesRead, long expectedLength) {
        ProgressTarget<?, ?> listener = LISTENERS.get(url);
        if (listener != null && expectedLength > 0) {
            MAIN.post(() -> listener.onProgress(bytesRead, expectedLength));
        }
    }

    public float getGranularityPercentage() {
        return 1.0f;
    }

    protected abstract void onConnecting();

    protected abstract void onDownloading(long bytesRead, long expectedLength);

    protected abstract void onDownloaded();

    protected abstract void onDelivered();

    private void onProgress(long bytesRead, long expectedLength) {
        float percent = bytesRead * 100f / expectedLength;
        if (lastPercent < 0 || percent - lastPercent >= getGranularityPercentage() || bytesRead == expectedLength) {
            lastPercent = percent;
            onDownloading(bytesRead, expectedLength);
        }
    }

    private void unregister() {
        if (model != null) {
            LISTENERS.remove(model.toString(), this);
        }
        lastPercent = -1;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        onConnecting();
        target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        unregister();
        onDownloaded();
        target.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        unregister();
        onDownloaded();
        target.onResourceReady(resource, transition);
        onDelivered();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        unregister();
        onDownloaded();
        target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        target.getSize(cb);
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        target.removeCallback(cb);
    }

    @Override
    public void setRequest(@Nullable Request request) {
        target.setRequest(request);
    }

    @Nullable
    @Override
    public Request getRequest() {
        return target.getRequest();
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onStop() {
        target.onStop();
    }

    @Override
    public void onDestroy() {
        target.onDestroy();
    }
}
