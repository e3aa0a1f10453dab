/*
 * Abstract base exposing a messages tab's title and badge as typed text views; subclasses supply
 * the root view through the protected constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public abstract class InboxTabMessagesBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.messagesTitle, 1);
        sViewsWithIds.put(R.id.messagesBadge, 2);
    }
    public final TextView messagesTitle;
    public final TextView messagesBadge;

    protected InboxTabMessagesBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2, hold the mapped views; the private constructor reads only 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InboxTabMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A view of another type under either id makes these casts throw ClassCastException.
        this.messagesTitle = (TextView) bindings[1];
        this.messagesBadge = (TextView) bindings[2];
    }
}
