/*
 * Exposes the confetti dialog's container, five colored source views and close button as final
 * fields. inflate builds the view tree, and the public constructor maps each id to a slot of an
 * eight-entry array that the private constructor casts and stores.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ConfettiDialogBinding extends ViewsBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 7 must match
     * the indexes the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.confettiContainer, 1);
        sViewsWithIds.put(R.id.violetConfettiSource, 2);
        sViewsWithIds.put(R.id.greenConfettiSource, 3);
        sViewsWithIds.put(R.id.whiteConfettiSource, 4);
        sViewsWithIds.put(R.id.redConfettiSource, 5);
        sViewsWithIds.put(R.id.yellowConfettiSource, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
    }
    public final FrameLayout confettiContainer;
    public final View violetConfettiSource;
    public final View greenConfettiSource;
    public final View whiteConfettiSource;
    public final View redConfettiSource;
    public final View yellowConfettiSource;
    public final Button closeButton;

    public ConfettiDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ConfettiDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout's view with that id has another type;
        // a slot whose id is absent from the tree stays null.
        this.confettiContainer = (FrameLayout) bindings[1];
        this.violetConfettiSource = (View) bindings[2];
        this.greenConfettiSource = (View) bindings[3];
        this.whiteConfettiSource = (View) bindings[4];
        this.redConfettiSource = (View) bindings[5];
        this.yellowConfettiSource = (View) bindings[6];
        this.closeButton = (Button) bindings[7];
    }

    public static ConfettiDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null binding component is passed; when attachToParent is true and parent is non-null,
        // LayoutInflater returns parent, so the ids are searched from parent.
        return new ConfettiDialogBinding(null, inflater.inflate(R.layout.confetti_dialog, parent, attachToParent));
    }
}
