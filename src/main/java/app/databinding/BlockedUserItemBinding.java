/*
 * Gives typed access to two image views, a text view and a button. mapBindings fills a five-slot
 * array by the ids registered below, the private constructor casts slots 1 to 4, and bind obtains
 * an instance for a view that is already inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

public class BlockedUserItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userImage, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.verifiedIcon, 3);
        sViewsWithIds.put(R.id.unblockButton, 4);
    }
    public final ImageView userImage;
    public final TextView userName;
    public final ImageView verifiedIcon;
    public final Button unblockButton;

    public BlockedUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is one more than the highest registered slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BlockedUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.userImage = (ImageView) bindings[1];
        this.userName = (TextView) bindings[2];
        this.verifiedIcon = (ImageView) bindings[3];
        this.unblockButton = (Button) bindings[4];
    }

    /**
     * DataBindingUtil.bind reuses a binding already attached to the view or creates the one
     * registered for its layout; the result is cast to this type at the call site, so a view from
     * another layout raises ClassCastException.
     */
    public static BlockedUserItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
