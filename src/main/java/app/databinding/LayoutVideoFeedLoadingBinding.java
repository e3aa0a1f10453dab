/*
 * Binds a loading overlay whose root is itself exposed as a FrameLayout, plus an action button
 * found by id; FragmentVideoFeedBinding builds it through bind from its included view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class LayoutVideoFeedLoadingBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnAction, 1);
    }
    /**
     * Not in the id map: it is the root view cast directly, so the root must be a FrameLayout.
     */
    public final FrameLayout layoutOverlay;
    public final Button btnAction;

    public LayoutVideoFeedLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutVideoFeedLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.layoutOverlay = (FrameLayout) root;
        this.btnAction = (Button) bindings[1];
    }

    public static LayoutVideoFeedLoadingBinding bind(View view) {
        // Maps an existing view with no binding component.
        return new LayoutVideoFeedLoadingBinding(null, view);
    }
}
