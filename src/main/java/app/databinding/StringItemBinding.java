/*
 * Binds a single-text row layout and offers an inflate helper that builds and binds the row in one
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class StringItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text, 1);
    }
    public final TextView text;

    public StringItemBinding(DataBindingComponent bindingComponent, View root) {
        // The one id uses slot 1 and slot 0 is unread, giving a size of 2. If the id is missing,
        // text is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private StringItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.text = (TextView) bindings[1];
    }

    public static StringItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null component; with attachToParent true and a non-null parent, the parent
        // becomes the root that is searched.
        return new StringItemBinding(null, inflater.inflate(R.layout.string_item, parent, attachToParent));
    }
}
