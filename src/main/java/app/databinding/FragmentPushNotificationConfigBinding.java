/*
 * Keeps the four push notification switches, for hi, like, message and promotion, as typed fields.
 * mapBindings fills a 5-slot array from the id table and the private constructor casts slots 1 to
 * 4 to SwitchCompat.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import com.mingle.SwedishCupid.R;

public class FragmentPushNotificationConfigBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.switchNewHi, 1);
        sViewsWithIds.put(R.id.switchNewLike, 2);
        sViewsWithIds.put(R.id.switchNewMessage, 3);
        sViewsWithIds.put(R.id.switchNewPromotion, 4);
    }
    public final SwitchCompat switchNewHi;
    public final SwitchCompat switchNewLike;
    public final SwitchCompat switchNewMessage;
    public final SwitchCompat switchNewPromotion;

    public FragmentPushNotificationConfigBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 leaves slot 0 unused; every slot number in the table must be less than this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPushNotificationConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each view with these ids must be a SwitchCompat in the layout or the cast throws.
        this.switchNewHi = (SwitchCompat) bindings[1];
        this.switchNewLike = (SwitchCompat) bindings[2];
        this.switchNewMessage = (SwitchCompat) bindings[3];
        this.switchNewPromotion = (SwitchCompat) bindings[4];
    }
}
