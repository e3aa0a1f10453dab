/*
 * Wraps a view that is already inflated and exposes its container, text and agree button. bind
 * goes through the public constructor, which collects the views by id, and the private constructor
 * casts them into place.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class VerifyCodeOfConductBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.conductContainer, 1);
        sViewsWithIds.put(R.id.conductText, 2);
        sViewsWithIds.put(R.id.agreeButton, 3);
    }
    public final LinearLayout conductContainer;
    public final TextView conductText;
    public final Button agreeButton;

    public VerifyCodeOfConductBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers slots 1 to 3; a missing id leaves a null field rather than failing here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VerifyCodeOfConductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or a ClassCastException is thrown
        // when the binding is built.
        super(bindingComponent, root);
        this.conductContainer = (LinearLayout) bindings[1];
        this.conductText = (TextView) bindings[2];
        this.agreeButton = (Button) bindings[3];
    }

    public static VerifyCodeOfConductBinding bind(View view) {
        // Nothing is inflated here; the given view is searched as it stands, with no binding
        // component.
        return new VerifyCodeOfConductBinding(null, view);
    }
}
