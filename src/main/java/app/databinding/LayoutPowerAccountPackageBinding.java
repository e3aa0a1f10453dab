/*
 * Concrete binding for a package card: it resolves eleven views by id into a twelve-slot array and
 * hands them, cast, to the PowerAccountPackageBinding constructor. After that it tags the root and
 * supplies no-op binding hooks, so it accepts no variables and never reports pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class LayoutPowerAccountPackageBinding extends PowerAccountPackageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.contentContainer, 2);
        sViewsWithIds.put(R.id.valueText, 3);
        sViewsWithIds.put(R.id.iconStart, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.iconEnd, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.descriptionText, 8);
        sViewsWithIds.put(R.id.detailText, 9);
        sViewsWithIds.put(R.id.actionText, 10);
        sViewsWithIds.put(R.id.footerText, 11);
    }

    public LayoutPowerAccountPackageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LayoutPowerAccountPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example, slot 4
        // (iconStart) is the second view argument while slot 2 (contentContainer) is the fourth,
        // and slot 10 comes before slot 9.
        super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[6], (LinearLayout) bindings[2], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (TextView) bindings[8],
                (AppCompatTextView) bindings[10], (TextView) bindings[9], (AppCompatTextView) bindings[11]);
        // Runs after super so the root view is tagged with this fully built binding.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, signalling that no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
