/*
 * Holds the icon, title and description views of one feature item. The protected constructor gets
 * a four-slot array from mapBindings using the id table, and the private constructor casts slots 1
 * to 3. The class is abstract, so only subclasses create it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public abstract class PowerAccountFeatureItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    public final ImageView icon;
    public final TextView title;
    public final TextView description;

    protected PowerAccountFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers slots 0 to 3, and slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PowerAccountFeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.description = (TextView) bindings[3];
    }
}
