/*
 * Holds the invite screen's toolbar, content frame, description text and invite button, each
 * located by its ID in the static map when the binding is constructed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ActivityInviteFriendBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tvInviteDesc, 3);
        sViewsWithIds.put(R.id.btnInvite, 4);
    }
    public final Toolbar toolbar;
    public final FrameLayout container;
    public final TextView tvInviteDesc;
    public final Button btnInvite;

    public ActivityInviteFriendBinding(DataBindingComponent bindingComponent, View root) {
        // Length 5 covers slots 1 to 4; an ID that the layout lacks leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityInviteFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        // No variables are bound, so the description and button text come only from the layout or
        // from code that sets them.
        this.tvInviteDesc = (TextView) bindings[3];
        this.btnInvite = (Button) bindings[4];
    }
}
