/*
 * Binds a sale promotion dialog: a close icon, a promotional image, a countdown text, a primary
 * action button and a "show tomorrow" text. The public constructor resolves the views by id
 * through mapBindings, the private constructor casts them, and inflate creates the layout and
 * binds it in one call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class SaleEventDialogBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.rivSaleEvent, 2);
        sViewsWithIds.put(R.id.tvCountdown, 3);
        sViewsWithIds.put(R.id.btnPrimary, 4);
        sViewsWithIds.put(R.id.tvShowTomorrow, 5);
    }
    public final ImageView btnClose;
    public final ImageView rivSaleEvent;
    public final TextView tvCountdown;
    public final Button btnPrimary;
    public final TextView tvShowTomorrow;

    public SaleEventDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The five ids fill slots 1 to 5, so the size is 6. Changing an id's slot in the static
        // table requires the matching index below to change too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SaleEventDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnClose = (ImageView) bindings[1];
        // The image slot is cast to ImageView, so any ImageView subclass used in the layout is
        // accepted here.
        this.rivSaleEvent = (ImageView) bindings[2];
        this.tvCountdown = (TextView) bindings[3];
        this.btnPrimary = (Button) bindings[4];
        this.tvShowTomorrow = (TextView) bindings[5];
    }

    public static SaleEventDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses a null binding component. The parent and attach flag go straight to LayoutInflater,
        // which decides which view becomes root.
        return new SaleEventDialogBinding(null, inflater.inflate(R.layout.sale_event_dialog, parent, attachToParent));
    }
}
