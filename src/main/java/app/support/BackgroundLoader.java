package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import db.NetworkUtils;

public class BackgroundLoader {
    public static void loadBackground(Context context, View view, int drawable) {
        // When offline, nothing is loaded or retried, and the view keeps its current background.
        if(NetworkUtils.isOnline(context)) {
            GlideHelper.getGlide(context)
                    .q(drawable)
                    .E0(new j3.g_2<Drawable>() {
                        @Override
                        public void a(Drawable resource, k3.f_2<? super Drawable> transition) {
                            view.setBackground(resource);
                        }
                    });
        }
    }
}
