package com.mingle.twine.views.scalableview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView for an ExoPlayer video (the player renders into it through setVideoTextureView). The
 * callers report the video size in contentWidth/contentHeight; the frame is then scaled into the
 * view by scalableType instead of being stretched to the view's aspect ratio.
 */
public class CustomExoPlayerView extends TextureView {

    private int contentWidth;
    private int contentHeight;
    private ScalableType scalableType = ScalableType.FIT_CENTER;

    public CustomExoPlayerView(Context context) {
        this(context, null);
    }

    public CustomExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getContentWidth() {
        return contentWidth;
    }

    public void setContentWidth(int contentWidth) {
        this.contentWidth = contentWidth;
        updateTransform();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        updateTransform();
    }

    public ScalableType getScalableType() {
        return scalableType;
    }

    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
        updateTransform();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    /**
     * A TextureView stretches the frame to its own size; this matrix undoes the stretch and applies
     * the wanted fit around the view's center. Nothing changes until both sizes are known.
     */
    private void updateTransform() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0 || contentWidth == 0 || contentHeight == 0) {
            return;
        }
        float scaleX = (float) contentWidth / viewWidth;
        float scaleY = (float) contentHeight / viewHeight;
        float fit = scalableType == ScalableType.CENTER_CROP
                ? Math.max((float) viewWidth / contentWidth, (float) viewHeight / contentHeight)
                : Math.min((float) viewWidth / contentWidth, (float) viewHeight / contentHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX * fit, scaleY * fit, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
        invalidate();
    }
}
