/*
 * Binds one list-row layout made of three text views: a label, a property name and a tag name. The
 * public constructor collects them by id through mapBindings, and inflate creates the row from its
 * layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class PropertyItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.propertyName, 2);
        sViewsWithIds.put(R.id.tagName, 3);
    }
    public final TextView label;
    public final TextView propertyName;
    public final TextView tagName;

    public PropertyItemBinding(DataBindingComponent bindingComponent, View root) {
        // The ids map to slots 1 to 3, so the array size is 4. The fields are read by slot number,
        // not by order in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PropertyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // All three slots are cast to TextView; a different widget under any of these ids fails
        // here with ClassCastException.
        this.label = (TextView) bindings[1];
        this.propertyName = (TextView) bindings[2];
        this.tagName = (TextView) bindings[3];
    }

    public static PropertyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PropertyItemBinding(null, inflater.inflate(R.layout.property_item, parent, attachToParent));
    }
}
