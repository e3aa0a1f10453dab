/*
 * Binds the account-settings screen to a shared app-bar-and-content base. Five IDs map to array
 * slots 1 to 5, and the views found there are passed to the superclass constructor in that order.
 * No variables or expressions are declared, so every data-binding hook below does nothing or
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import com.mingle.SwedishCupid.R;

public class ActivityAccountSettingsBinding extends AppBarContentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bottomContainer, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.titleView, 5);
    }

    public ActivityAccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Array length 6 is the highest slot, 5, plus one; slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (AppBarLayout) bindings[3], (Toolbar) bindings[4], (TextView) bindings[5]);
        // Tags the root view with this binding so the data-binding library can find it again from
        // the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because there are no expressions that could be waiting to rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
