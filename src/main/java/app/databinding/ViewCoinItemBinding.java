/*
 * Exposes seven views of a coin item: coin image, amount, bonus layout and text, label, old price
 * and price. The public constructor maps the ids to slots 1 to 7, and the private one casts them.
 * There is no inflate or bind helper, so a caller must build the view tree and pass its root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ViewCoinItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCoin, 1);
        sViewsWithIds.put(R.id.tvCoinAmount, 2);
        sViewsWithIds.put(R.id.bonusLayout, 3);
        sViewsWithIds.put(R.id.tvBonus, 4);
        sViewsWithIds.put(R.id.tvLabel, 5);
        sViewsWithIds.put(R.id.tvOldPrice, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
    }
    public final ImageView ivCoin;
    public final TextView tvCoinAmount;
    public final LinearLayout bonusLayout;
    public final TextView tvBonus;
    public final TextView tvLabel;
    public final TextView tvOldPrice;
    public final TextView tvPrice;

    public ViewCoinItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 7 need an array of 8; slot 0 is not in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewCoinItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivCoin = (ImageView) bindings[1];
        this.tvCoinAmount = (TextView) bindings[2];
        this.bonusLayout = (LinearLayout) bindings[3];
        this.tvBonus = (TextView) bindings[4];
        this.tvLabel = (TextView) bindings[5];
        this.tvOldPrice = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[7];
    }
}
