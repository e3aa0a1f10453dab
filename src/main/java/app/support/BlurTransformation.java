package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.request.ErrorHandler;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import net.qiujuer.genius.blur.a_2;

public class BlurTransformation implements s2.l_2<Bitmap> {
    private final v2.d_2 bitmapPool;
    private final int blurRadius;
    private final int sampleSize;

    public BlurTransformation(Context context, int blurRadius) {
        this(context, Glide.c(context).f(), blurRadius, 1);
    }

    public BlurTransformation(Context context, v2.d_2 bitmapPool, int blurRadius, int sampleSize) {
        this.bitmapPool = bitmapPool;
        this.blurRadius = blurRadius;
        this.sampleSize = sampleSize;
    }

    @Override
    public void b(MessageDigest messageDigest) {

    }

    @Override
    public u2.c_2<Bitmap> a(Context context, u2.c_2<Bitmap> resource, int width, int height) {

        Bitmap bitmap = resource.get();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Integer division. sampleSize 4 on a 1080x1920 bitmap gives 270x480. A sampleSize of 0
        // would throw ArithmeticException.
        int scaledWidth = bitmapWidth / sampleSize;
        int scaledHeight = bitmapHeight / sampleSize;

        Bitmap scaled = bitmapPool.d(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        // Falls back to a new bitmap when the pool returns none.
        if (scaled == null) scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaled);
        // Shrinks the canvas so the full-size source fits the smaller bitmap. FILTER_BITMAP_FLAG
        // smooths the downscale.
        canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // If blurring throws, the error is logged and the scaled bitmap is returned unblurred.
        try {
            scaled = a_2.a(scaled, blurRadius, true);
        } catch (Throwable e) {
            ErrorHandler.log(e);
        }

        return com.bumptech.glide.load.resource.bitmap.e_2.d(scaled, bitmapPool);
    }
}
