/*
 * Finds the reward message text and the claim button in the root view once and keeps them as final
 * fields, filled from a 3-slot array built by mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.mingle.SwedishCupid.R;

public class FragmentRandomRewardBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvRewardMessage, 1);
        sViewsWithIds.put(R.id.btnClaim, 2);
    }
    public final TextView tvRewardMessage;
    public final Button btnClaim;

    public FragmentRandomRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 1 and 2; slot 0 stays unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRandomRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvRewardMessage = (TextView) bindings[1];
        this.btnClaim = (Button) bindings[2];
    }
}
