/*
 * Builds and plays a one-shot confetti animation. The setters fill in the motion settings, and
 * oneShot reads them once to give each piece a start point, velocity, acceleration, scale and
 * spin. It then adds a full-size drawing view to the container and drives it with a ValueAnimator.
 * On each frame the view computes every piece's place from elapsed time alone, so pieces keep no
 * running state. Set the ranges before oneShot, since later changes only affect the next throw;
 * oneShot cancels the previous throw first.
 */
package app.confetti;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import java.util.Random;

/**
 * Throws pieces of confetti (one drawable) from the area of an emitter view over a container:
 * each piece starts somewhere along the emitter with a random speed around the set speed and
 * direction, is pulled by the set acceleration, turns and has its own scale, and all of them fade
 * out towards the end of their time to live. Speeds are in pixels per millisecond, angles in
 * degrees (0 points right, 90 down), the rotation speed in degrees per second.
 */
public class ConfettiManager {

    private final Context context;
    private final int particleCount;
    private final int drawableResource;
    private final long ttlMillis;
    private final ViewGroup container;
    private final Random random = new Random();

    /**
     * Zero until set, so without setSpeedAndAngleRange the pieces start still.
     */
    private float speed;
    private float speedDeviation;
    private int angle;
    private int angleDeviation;
    private float rotationSpeed;
    /**
     * Both default to 1, so pieces draw at the bitmap's own size.
     */
    private float minScale = 1f;
    private float maxScale = 1f;
    private float acceleration;
    private int accelerationAngle;

    /**
     * The view and animator of the throw now on screen; cancel clears both.
     */
    private ConfettiView view;
    private ValueAnimator animator;

    public ConfettiManager(Context context, int particleCount, int drawableResource, long ttlMillis,
                           ViewGroup container) {
        this.context = context;
        this.particleCount = particleCount;
        this.drawableResource = drawableResource;
        this.ttlMillis = ttlMillis;
        this.container = container;
    }

    public ConfettiManager setSpeedAndAngleRange(float speed, float speedDeviation, int angle, int angleDeviation) {
        this.speed = speed;
        this.speedDeviation = speedDeviation;
        this.angle = angle;
        this.angleDeviation = angleDeviation;
        return this;
    }

    public ConfettiManager setRotationSpeed(float degreesPerSecond) {
        this.rotationSpeed = degreesPerSecond;
        return this;
    }

    public ConfettiManager setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    public ConfettiManager setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /**
     * Throws count pieces (at most the particle count) at once; time runs through the
     * interpolator.
     */
    public void oneShot(View emitter, int count, Interpolator interpolator) {
        // Removes any earlier throw before adding the new one.
        cancel();
        Bitmap bitmap = toBitmap(ContextCompat.getDrawable(context, drawableResource));
        if (bitmap == null) {
            return;
        }
        int[] emitterLocation = new int[2];
        int[] containerLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        container.getLocationInWindow(containerLocation);
        // The emitter's offset inside the container. Example: an emitter at (300, 500) in the
        // window and a container at (0, 200) give left 300 and top 300.
        float left = emitterLocation[0] - containerLocation[0];
        float top = emitterLocation[1] - containerLocation[1];

        int n = Math.min(count, particleCount);
        Particle[] particles = new Particle[n];
        double accelRadians = Math.toRadians(accelerationAngle);
        for (int i = 0; i < n; i++) {
            Particle p = new Particle();
            // A width or height of 0 is taken as 1, so a zero-size emitter throws from its corner.
            p.x = left + random.nextFloat() * Math.max(emitter.getWidth(), 1);
            p.y = top + random.nextFloat() * Math.max(emitter.getHeight(), 1);
            // Uniform in speed ± deviation. Example: speed 0.5 and deviation 0.2 give 0.3 to 0.7
            // px/ms.
            float v = speed + (random.nextFloat() * 2 - 1) * speedDeviation;
            double a = Math.toRadians(angle + (random.nextFloat() * 2 - 1) * angleDeviation);
            p.vx = (float) (v * Math.cos(a));
            // Screen y grows downwards, so sin of 90 degrees makes vy positive and the piece
            // falls.
            p.vy = (float) (v * Math.sin(a));
            // Every piece gets the same acceleration vector.
            p.ax = (float) (acceleration * Math.cos(accelRadians));
            p.ay = (float) (acceleration * Math.sin(accelRadians));
            p.scale = minScale + random.nextFloat() * (maxScale - minScale);
            p.rotation = random.nextFloat() * 360f;
            // Every piece spins at the same rate, in a randomly chosen direction.
            p.rotationSpeed = rotationSpeed * (random.nextBoolean() ? 1 : -1);
            particles[i] = p;
        }

        view = new ConfettiView(context, bitmap, particles);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Animating from 0 to ttlMillis over ttlMillis makes the value the elapsed milliseconds.
        // The interpolator bends that time, so all pieces slow down or speed up together.
        animator = ValueAnimator.ofFloat(0f, ttlMillis);
        animator.setDuration(ttlMillis);
        animator.setInterpolator(interpolator);
        // The listeners hold this view rather than the field, so this throw's end removes only its
        // own view.
        final ConfettiView shown = view;
        animator.addUpdateListener(animation -> {
            shown.elapsed = (float) animation.getAnimatedValue();
            shown.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after animator.cancel(), because a cancelled animator also reports its
                // end.
                container.removeView(shown);
            }
        });
        animator.start();
    }

    /** Stops the confetti and takes it off the container. */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Drawables without an intrinsic size report -1. The floor of 1 keeps createBitmap from
        // throwing on a size of 0 or less.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static final class Particle {
        float x;
        float y;
        float vx;
        float vy;
        float ax;
        float ay;
        float scale;
        float rotation;
        float rotationSpeed;
    }

    private final class ConfettiView extends View {
        private final Bitmap bitmap;
        private final Particle[] particles;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float elapsed;

        ConfettiView(Context context, Bitmap bitmap, Particle[] particles) {
            super(context);
            this.bitmap = bitmap;
            this.particles = particles;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float t = elapsed;
            // The last fifth of the time to live fades the pieces out.
            float fadeFrom = ttlMillis * 0.8f;
            // Example: with ttlMillis 2000 the fade starts at 1600, and at t = 1800 alpha is 255 ×
            // 200 / 400 = 127. Math.max holds alpha at 0 if an interpolator pushes t past the end.
            paint.setAlpha(t <= fadeFrom ? 255 : (int) (255 * Math.max(0f, (ttlMillis - t) / (ttlMillis - fadeFrom))));
            for (Particle p : particles) {
                // Constant-acceleration motion with t in milliseconds. Example: vy 0.5 and ay
                // 0.001 at t = 1000 move the piece 500 + 500 = 1000 px down.
                float x = p.x + p.vx * t + 0.5f * p.ax * t * t;
                float y = p.y + p.vy * t + 0.5f * p.ay * t * t;
                canvas.save();
                canvas.translate(x, y);
                // The rotation speed is per second while t is in milliseconds, hence the division.
                canvas.rotate(p.rotation + p.rotationSpeed * t / 1000f);
                canvas.scale(p.scale, p.scale);
                // Drawing around the origin centres the bitmap on the piece's point, so rotation
                // and scale pivot on its middle. save and restore keep each piece's transforms
                // apart.
                canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
                canvas.restore();
            }
        }
    }
}
