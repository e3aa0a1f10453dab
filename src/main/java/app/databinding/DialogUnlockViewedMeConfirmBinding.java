/*
 * Binds five views of a confirm dialog from a root the caller has already inflated: a dismiss
 * image, title and message texts, and two buttons. The static table assigns ids to slots 1 to 5,
 * and the private constructor reads those slots into fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogUnlockViewedMeConfirmBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dismissButton, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.messageView, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.secondaryButton, 5);
    }
    public final ImageView dismissButton;
    public final TextView titleView;
    public final TextView messageView;
    public final Button actionButton;
    public final Button secondaryButton;

    public DialogUnlockViewedMeConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Count 6 is the highest slot, 5, plus one; there is no inflate method here, so the root
        // must come from the caller.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogUnlockViewedMeConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // dismissButton is cast to ImageView rather than Button, so the layout must use an image
        // view under that id.
        this.dismissButton = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.messageView = (TextView) bindings[3];
        this.actionButton = (Button) bindings[4];
        this.secondaryButton = (Button) bindings[5];
    }
}
