/*
 * Exposes five views of an account status panel as typed fields. They are found by id in the given
 * tree through an id-to-slot map and cast in the private constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class LayoutPowerAccountExpiredBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thankYouText, 1);
        // The status container is slot 2 and its text is slot 3; the private constructor reads
        // indices in this same numbering.
        sViewsWithIds.put(R.id.statusContainer, 2);
        sViewsWithIds.put(R.id.statusText, 3);
        sViewsWithIds.put(R.id.expiryDateText, 4);
        sViewsWithIds.put(R.id.manageButton, 5);
    }
    public final TextView thankYouText;
    public final LinearLayout statusContainer;
    public final TextView statusText;
    public final TextView expiryDateText;
    public final Button manageButton;

    public LayoutPowerAccountExpiredBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, cover the highest mapped index, 5, which holds manageButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutPowerAccountExpiredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.thankYouText = (TextView) bindings[1];
        // A LinearLayout cast; a different container type in the layout throws here.
        this.statusContainer = (LinearLayout) bindings[2];
        this.statusText = (TextView) bindings[3];
        this.expiryDateText = (TextView) bindings[4];
        this.manageButton = (Button) bindings[5];
    }
}
