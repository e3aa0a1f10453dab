/*
 * Binds a camera screen's SurfaceView preview and capture button from an already inflated root,
 * using slots 1 and 2 of a three-slot mapBindings array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class FragmentCameraBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.btnCapture, 2);
    }
    public final SurfaceView preview;
    public final Button btnCapture;

    public FragmentCameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // preview is typed as SurfaceView, so a TextureView under that id would fail the cast,
        // since TextureView does not extend SurfaceView.
        this.preview = (SurfaceView) bindings[1];
        this.btnCapture = (Button) bindings[2];
    }
}
