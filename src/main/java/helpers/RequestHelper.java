package helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * View helpers for fragments and screens.
 */
public class RequestHelper {

    /**
     * The activity's content view, whose height shrinks while the soft keyboard is open.
     */
    public static View attachLayout(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * An image view's bitmap as loaded; any other view drawn at its current size.
     */
    public static Bitmap toBitmap(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
