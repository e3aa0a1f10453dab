/*
 * Gives typed access to one text view found under R.id.label and exposes it under three field
 * names. inflate creates the view from R.layout.clear_property and maps it, passing a null binding
 * component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ClearPropertyBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label, 1);
    }
    public final TextView label;
    public final TextView propertyName;
    public final TextView tagName;

    public ClearPropertyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ClearPropertyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.label = (TextView) bindings[1];
        // propertyName and tagName hold the same TextView as label, so text set through any of the
        // three changes that one view.
        this.propertyName = label;
        this.tagName = label;
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater returns parent, so
     * mapping starts from the parent's tree rather than the new view.
     */
    public static ClearPropertyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ClearPropertyBinding(null, inflater.inflate(R.layout.clear_property, parent, attachToParent));
    }
}
