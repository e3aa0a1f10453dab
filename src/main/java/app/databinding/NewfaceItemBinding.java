/*
 * Exposes the round face image of an item layout. The constructor chain gets it from mapBindings
 * by id and casts slot 1. bind, on the other hand, asks DataBindingUtil for the binding of a view
 * that is already inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NewfaceItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.faceImage, 1);
    }
    public final CircleImageView faceImage;

    protected NewfaceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NewfaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.faceImage = (CircleImageView) bindings[1];
    }

    public static NewfaceItemBinding bind(View view) {
        // The generic result is inferred as NewfaceItemBinding, so a view tied to a different
        // binding class fails with ClassCastException on return.
        return DataBindingUtil.bind(view);
    }
}
