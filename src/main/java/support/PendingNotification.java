/*
 * Counts the non-empty image URLs of one call, asks Glide to preload each, and counts down as each
 * load succeeds or fails; the last one to finish runs the action. A generation number ties each
 * callback to the call that started it, so a newer call silences the older loads. The action is
 * read only when it runs.
 */
package support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Runs its action once the images an in-app notification shows are loaded (or have failed), so
 * the notification appears with its pictures. Setting the action to null cancels it.
 */
public class PendingNotification {
    private Runnable action;
    /**
     * The current call's URLs still loading; reset by preload and lowered by onLoaded.
     */
    private int pending;
    /**
     * Each preload raises it and its callbacks capture it as gen. Example: showSimple twice gives
     * gen 1, then 2; a late callback of the first call sees 1 != 2 and leaves pending, which now
     * counts the second call's loads, alone.
     */
    private int generation;

    public void setAction(Runnable action) {
        this.action = action;
    }

    /**
     * Loads the user's image and the other image, then runs the action.
     */
    public void showForUser(Context context, String userImageUrl, String otherImageUrl) {
        preload(context, userImageUrl, otherImageUrl);
    }

    public void showSimple(Context context, String imageUrl) {
        preload(context, imageUrl);
    }

    private void preload(Context context, String... urls) {
        pending = 0;
        final int gen = ++generation;
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                pending++;
            }
        }
        // With every URL null or empty, for example showForUser(context, null, ""), nothing is
        // loaded and the action runs at once.
        if (pending == 0) {
            run();
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    // A failed image still counts as done, so the notification shows without it.
                    if (gen == generation) {
                        onLoaded();
                    }
                    // Returning false leaves Glide's own handling in place; the success callback
                    // does the same.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    if (gen == generation) {
                        onLoaded();
                    }
                    return false;
                }
            }).preload();
        }
    }

    private void onLoaded() {
        // Pre-decrement: with two URLs the first callback takes pending to 1 and the second takes
        // it to 0, which runs the action.
        if (--pending == 0) {
            run();
        }
    }

    private void run() {
        Runnable toRun = action;
        if (toRun != null) {
            toRun.run();
        }
    }
}
