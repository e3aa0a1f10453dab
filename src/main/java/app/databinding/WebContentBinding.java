/*
 * Binds a web-content screen: a CoordinatorLayout root, an inner LinearLayout, an included
 * toolbar, a toolbar with a title text, and a frame that holds the web content. mapBindings fills
 * 6 slots. Slots 3 to 5 are placed by sViewsWithIds, while slots 1 and 2 have no id entry here and
 * are read as the LinearLayout and the included toolbar's root. The rebind methods only set and
 * clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

public class WebContentBinding extends BaseWebContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tw_title, 4);
        sViewsWithIds.put(R.id.layoutWebContent, 5);
    }
    // views
    private final LinearLayout contentLayout;
    private final IncludedToolbarBinding includedToolbar;

    /**
     * Starts at -1, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public WebContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is the root (0), the content frame (5), the toolbar (3) and the title
        // (4).
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag through the field the base constructor has just set.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The included toolbar is bound only if slot 2 holds a view; otherwise the field stays
        // null.
        this.includedToolbar = (bindings[2] != null) ? IncludedToolbarBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
