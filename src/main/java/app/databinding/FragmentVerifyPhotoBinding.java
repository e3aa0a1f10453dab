/*
 * Wraps an inflated view tree and exposes its status text and photo button as typed fields, which
 * are found by resource id through a slot map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.mingle.SwedishCupid.R;

public class FragmentVerifyPhotoBinding extends ViewsBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the size 3 passed below
     * covers slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvStatus, 1);
        sViewsWithIds.put(R.id.btnTakePhoto, 2);
    }
    public final TextView tvStatus;
    public final Button btnTakePhoto;

    public FragmentVerifyPhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentVerifyPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvStatus = (TextView) bindings[1];
        this.btnTakePhoto = (Button) bindings[2];
    }
}
