/*
 * Abstract base exposing a history tab's title and badge text views, looked up by id when a
 * subclass calls the protected constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public abstract class InboxTabHistoryBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.historyTitle, 1);
        sViewsWithIds.put(R.id.historyBadge, 2);
    }
    public final TextView historyTitle;
    public final TextView historyBadge;

    protected InboxTabHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 3 is one past the highest slot, 2, which holds historyBadge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InboxTabHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Both casts expect a TextView; any other widget under these ids throws.
        this.historyTitle = (TextView) bindings[1];
        this.historyBadge = (TextView) bindings[2];
    }
}
