/*
 * Binds a country list row: the constructor maps the name text, code text and check icon into
 * slots 1 to 3 and stores them, and bind builds a binding for an existing row view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

public class CountryItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.codeText, 2);
        sViewsWithIds.put(R.id.checkIcon, 3);
    }
    public final TextView nameText;
    public final TextView codeText;
    public final ImageView checkIcon;

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.nameText = (TextView) bindings[1];
        this.codeText = (TextView) bindings[2];
        this.checkIcon = (ImageView) bindings[3];
    }

    public static CountryItemBinding bind(View view) {
        // Goes through the data-binding mapper for the view's layout, not this class's
        // constructor; the generic result takes its type from the declared return type.
        return DataBindingUtil.bind(view);
    }
}
