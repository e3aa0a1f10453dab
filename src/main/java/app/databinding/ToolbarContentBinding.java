/*
 * Binds a screen with a CoordinatorLayout root, a toolbar, a logo image, a content frame and an
 * included toolbar sub-binding. mapBindings fills a 6-slot array. Slot 0 is the root, and slots 3
 * to 5 come from sViewsWithIds. Slots 1 and 2 have no id entry here; they are read as the inner
 * LinearLayout and the root of the included toolbar. The rebind methods only set and clear one
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

public class ToolbarContentBinding extends BaseToolbarContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_logo, 4);
        sViewsWithIds.put(R.id.layoutContent, 5);
    }
    // views
    private final LinearLayout contentLayout;
    private final IncludedToolbarBinding includedToolbar;

    /**
     * Starts at -1, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ToolbarContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The base constructor stores the root, so its tag is cleared through that inherited field
        // after super returns.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The included toolbar is bound only when slot 2 holds a view; otherwise the field stays
        // null, and code that uses it must check for that.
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
