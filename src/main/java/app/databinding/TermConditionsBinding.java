/*
 * Binds a terms screen's toolbar and version text, found by id under the given root through
 * mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class TermConditionsBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.versionText, 2);
    }
    public final Toolbar toolbar;
    public final TextView versionText;

    public TermConditionsBinding(DataBindingComponent bindingComponent, View root) {
        // Two mapped slots plus the unused slot 0 give the size of 3. The toolbar must be the
        // androidx Toolbar type, since that is what the cast expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TermConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.versionText = (TextView) bindings[2];
    }
}
