/*
 * Loads a drawable resource through Glide and, once it is decoded, sets it as the given view's
 * background.
 */
package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import db.NetworkUtils;

public class BackgroundLoader {
    public static void loadBackground(Context context, View view, int drawable) {
        // When offline no request is made, so the view keeps whatever background it already had.
        if(NetworkUtils.isOnline(context)) {
            GlideHelper.getGlide(context)
                    .load(drawable)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            view.setBackground(resource);
                        }
                    });
        }
    }
}
