/*
 * Returns Glide request managers cast to GlideRequests, tied through Glide.with to the lifecycle
 * of a context, a fragment or a FragmentActivity; with is an alias of getGlide.
 */
package app.support;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    public static GlideRequests getGlide(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Context context) {
        return getGlide(context);
    }

    public static GlideRequests getGlideForFragment(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests getGlideForActivity(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
