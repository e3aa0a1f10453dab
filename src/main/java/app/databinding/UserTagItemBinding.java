/*
 * Exposes the single tag-name text view of an inflated layout, found by id and cast in the private
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class UserTagItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tagName, 1);
    }
    public final TextView tagName;

    public UserTagItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2 gives tagName slot 1; slot 0 has no entry in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private UserTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tagName = (TextView) bindings[1];
    }

    public static UserTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No component is passed; the new tree goes straight to the public constructor, which maps
        // it.
        return new UserTagItemBinding(null, inflater.inflate(R.layout.user_tag_item, parent, attachToParent));
    }
}
