/*
 * Gives typed access to a layout's toolbar in two steps: mapBindings fills an array from the
 * root's view tree, then the private constructor reads slot 1 into the final field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ActivityPushNotificationConfigBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is where mapBindings stores the view whose id is R.id.toolbar; if no such view is
        // in the tree, that slot stays null.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    public final Toolbar toolbar;

    public ActivityPushNotificationConfigBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityPushNotificationConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
    }
}
