/*
 * Holds the photo and close icon of a flash-message preview dialog, both ImageViews, read from
 * slots 1 and 2 after mapBindings walks the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogFlashMessagePreviewBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPhoto, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
    }
    public final ImageView ivPhoto;
    public final ImageView btnClose;

    public DialogFlashMessagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogFlashMessagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivPhoto = (ImageView) bindings[1];
        // The close control is cast to ImageView, not Button, so the layout's btnClose must be an
        // ImageView or a subclass of it.
        this.btnClose = (ImageView) bindings[2];
    }
}
