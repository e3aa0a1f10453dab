/*
 * Holds the notifications screen's toolbar and clear button, found by ID through the static map
 * when the binding is constructed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ActivityNotificationsBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.clearButton, 2);
    }
    public final Toolbar toolbar;
    /**
     * The clear button is an ImageView, so the layout must use ImageView or a subclass of it under
     * that ID.
     */
    public final ImageView clearButton;

    public ActivityNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // Length 3 covers slots 1 and 2; slot 0 stays unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.clearButton = (ImageView) bindings[2];
    }
}
