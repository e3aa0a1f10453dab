package app.request;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Static helpers that load a drawable resource and color it. A drawable that fails to load leaves
 * the view unchanged, or is returned as null.
 */
public class TintHelper {

    /**
     * Sets the specified drawable @srcResId into the target image, optionally applying a tint color.
     *
     * @param imageView  The target ImageView to set the source image to.
     * @param srcResId   The resource ID of the source drawable.
     * @param tintColor  The color to tint the image with as a filter.
     * @param setTint    If true, a tint filter with the specified color will be set; if false, it won't.
     */
    public static void tintImage(ImageView imageView, int srcResId, int tintColor, boolean setTint) {
        Drawable img = ContextCompat.getDrawable(imageView.getContext(), srcResId);
        // A missing drawable leaves the view's current image in place.
        if (img == null) return;
        if (setTint) {
            Drawable src = DrawableCompat.wrap(img);
            // SRC_IN keeps the drawable's alpha shape and replaces its colors, so an icon keeps
            // its outline in the tint color.
            DrawableCompat.setTintMode(src, PorterDuff.Mode.SRC_IN);
            DrawableCompat.setTint(src, tintColor);
            imageView.setImageDrawable(src);
            // Only the first tag is kept, so a later tint with another color leaves the older tag
            // in place.
            if (imageView.getTag() == null) {
                // tintColor is a color value here, not a resource ID; opaque black gives
                // "tintSrcColor#-16777216".
                imageView.setTag("tintSrcColor#" + tintColor);
            }

        } else {
            imageView.setImageDrawable(img);
        }
    }

    /**
     * Sets the specified drawable @background, tinted with the specified color resource, as the background of the
     * target view.
     *
     * @param imageView       The target view to set the background on.
     * @param background      The resource ID of the source drawable.
     * @param backgroundTint  The resource ID of the color to tint the background with.
     */
    public static void tintBackground(View imageView, int background, int backgroundTint) {
        Drawable img = ContextCompat.getDrawable(imageView.getContext(), background);
        if (img == null) {
            return;
        }
        // Unlike tintImage, backgroundTint is a color resource ID, resolved here before it is
        // applied as a SRC_IN color filter.
        img.setColorFilter(ContextCompat.getColor(imageView.getContext(), backgroundTint), PorterDuff.Mode.SRC_IN);
        imageView.setBackground(img);
        if (imageView.getTag() == null) {
            // The tag holds the resource ID, not the resolved color.
            imageView.setTag("tintBackgroundTheme#" + backgroundTint);
        }
    }

    /**
     * Get a color from the android theme.
     *
     * @param context   The context containing the theme to fetch the color from.
     * @param attribute The attribute ID in the theme to fetch the color from.
     * @return The color that was resolved from the given attribute in the supplied context's theme.
     */
    public static int getThemeColor(Context context, int attribute) {
        try {
            TypedValue t = new TypedValue();
            // The result of resolveAttribute is ignored; an attribute that does not resolve leaves
            // t.data at its default of 0.
            context.getTheme().resolveAttribute(attribute, t, true);
            return t.data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is also fully transparent, so callers cannot tell a failure from a real transparent
        // color.
        return 0;
    }

    /**
     * Tints a drawable if necessary and returns the tinted drawable.
     *
     * @param context    The context containing the resources to fetch the drawable.
     * @param srcResId   The resource with the drawable to be returned.
     * @param tintColor  The resource ID of the tint color to apply to the returned image.
     * @param setTint    If true, a tint will be performed, otherwise the original image from srcRes will be returned.
     * @return The drawable resource with the specified tint color applied.
     */
    public static Drawable getOptionalTintedDrawable(Context context, int srcResId, int tintColor, boolean setTint) {
        Drawable img = ContextCompat.getDrawable(context, srcResId);
        // If setTint is false or the drawable is missing, the untinted drawable or null is
        // returned.
        if (img != null && setTint) {
            Drawable src = DrawableCompat.wrap(img);
            DrawableCompat.setTintMode(src, PorterDuff.Mode.SRC_IN);
            // tintColor is a color resource ID here, unlike in tintImage, which takes a color
            // value.
            DrawableCompat.setTint(src, ContextCompat.getColor(context, tintColor));
            return src;
        } else {
            return img;
        }
    }

    /**
     * Tints a drawable and returns the tinted drawable.
     *
     * @param context    The context containing the resources to fetch the drawable.
     * @param srcResId   The resource with the drawable to be returned.
     * @param tintColor  The resource ID of the tint color to apply to the returned image.
     * @return The drawable resource with the specified tint color applied.
     */
    public static Drawable getTintedDrawable(Context context, int srcResId, int tintColor) {
        return getOptionalTintedDrawable(context, srcResId, tintColor, true);
    }

    /**
     * Sets the color filter on the specified ImageView using the specified color.
     *
     * @param imageView  The ImageView whose color tint should be changed.
     * @param color      The new color to apply as a filter.
     */
    public static void setTintColor(ImageView imageView, int color) {
        // ImageView applies this single color with its default SRC_ATOP mode.
        imageView.setColorFilter(color);
    }
}
