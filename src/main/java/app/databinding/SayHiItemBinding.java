/*
 * Binds a swipeable row whose root is the swipe container, with an inner content section and a
 * delete text behind it. The inner section is bound through its own binding class, built from the
 * view found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;
import com.mingle.global.widgets.swipelayout.view.SwipeLayout;

public class SayHiItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.tv_delete, 2);
    }
    public final SwipeLayout swipeLayout;
    public final ViewCharmItemBinding content;
    public final TextView deleteButton;

    public SayHiItemBinding(DataBindingComponent bindingComponent, View root) {
        // Only two ids are mapped, so the size is 3; the swipe container is taken from root
        // itself, not from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SayHiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The root must be a SwipeLayout, or this cast throws.
        this.swipeLayout = (SwipeLayout) root;
        // The view in slot 1 is handed to ViewCharmItemBinding.bind, so that nested layout's views
        // are reached through content.
        this.content = ViewCharmItemBinding.bind((View) bindings[1]);
        this.deleteButton = (TextView) bindings[2];
    }
}
