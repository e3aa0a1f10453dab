/*
 * Holds references to the liked-people screen's toolbar, back button, get-coins control and
 * credits label, each found by ID once at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ActivityPeopleILikedBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnGetCoins, 3);
        sViewsWithIds.put(R.id.tvCredits, 4);
    }
    public final Toolbar toolbar;
    public final ImageView btnBack;
    /**
     * The get-coins control is a LinearLayout rather than a Button, so the cast requires a
     * LinearLayout under that ID.
     */
    public final LinearLayout btnGetCoins;
    public final TextView tvCredits;

    public ActivityPeopleILikedBinding(DataBindingComponent bindingComponent, View root) {
        // Length 5 is the highest slot, 4, plus one; a missing ID leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityPeopleILikedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.btnBack = (ImageView) bindings[2];
        this.btnGetCoins = (LinearLayout) bindings[3];
        this.tvCredits = (TextView) bindings[4];
    }
}
