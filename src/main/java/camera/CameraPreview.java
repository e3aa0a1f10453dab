package camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.mingle.SwedishCupid.R;

import camera.settings.CameraAttributes;

/**
 * The surface a camera fragment shows its preview on. Its layout attributes (R.styleable.CameraPreview)
 * are the camera's settings; an attribute left out takes its setting's default.
 */
public class CameraPreview extends SurfaceView {
    private final CameraAttributes attributes;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CameraPreview);
        try {
            attributes = new CameraAttributes(context, ta);
        } finally {
            ta.recycle();
        }
    }

    public CameraAttributes getAttributes() {
        return attributes;
    }
}
