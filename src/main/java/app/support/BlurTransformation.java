/*
 * Implements a Glide bitmap transformation that shrinks the source by an integer sample size,
 * blurs the shrunk copy with StackBlur and returns it to Glide wrapped in a BitmapResource tied to
 * the pool. The size of the result depends only on the source and the sample size, not on the
 * width and height Glide requests.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.request.ErrorHandler;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import net.qiujuer.genius.blur.StackBlur;

public class BlurTransformation implements com.bumptech.glide.load.Transformation<Bitmap> {
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    private final int blurRadius;
    private final int sampleSize;

    public BlurTransformation(Context context, int blurRadius) {
        // Uses the application's Glide pool and a sample size of 1, so the bitmap keeps its full
        // size.
        this(context, Glide.get(context).getBitmapPool(), blurRadius, 1);
    }

    public BlurTransformation(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, int blurRadius, int sampleSize) {
        this.bitmapPool = bitmapPool;
        this.blurRadius = blurRadius;
        this.sampleSize = sampleSize;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public com.bumptech.glide.load.engine.Resource<Bitmap> transform(Context context, com.bumptech.glide.load.engine.Resource<Bitmap> resource, int width, int height) {

        Bitmap bitmap = resource.get();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // sampleSize must be at least 1 or this division fails; for a 1080x1920 source with
        // sampleSize 4 the target is 270x480.
        int scaledWidth = bitmapWidth / sampleSize;
        int scaledHeight = bitmapHeight / sampleSize;

        // A free pooled bitmap of that size and config is reused; otherwise a new one is
        // allocated.
        Bitmap scaled = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (scaled == null) scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaled);
        // Scaling the canvas by 1/sampleSize, 0.25 in that example, draws the whole source into
        // the smaller bitmap with filtering.
        canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        try {
            // If the native blur throws, the error is logged and the downscaled but unblurred
            // bitmap is returned.
            scaled = StackBlur.blurNatively(scaled, blurRadius, true);
        } catch (Throwable e) {
            ErrorHandler.log(e);
        }

        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(scaled, bitmapPool);
    }
}
