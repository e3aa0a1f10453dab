/*
 * Holds the notifications screen's list and its empty-state text. inflate builds the layout and
 * binds it with a null component; the public constructor maps the two ids into a 3-slot array
 * which the private constructor casts into fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class FragmentNotificationsBinding extends ViewsBinding {
    /**
     * The same emptyText id appears in other bindings; lookup is confined to this root's tree, so
     * each binding gets its own view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
    }
    public final RecyclerView list;
    public final TextView emptyText;

    public FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.list = (RecyclerView) bindings[1];
        this.emptyText = (TextView) bindings[2];
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNotificationsBinding(null, inflater.inflate(R.layout.fragment_notifications, parent, attachToParent));
    }
}
