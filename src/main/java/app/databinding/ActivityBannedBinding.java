/*
 * Looks up the banned screen's code-of-conduct text and delete button by ID and exposes them as
 * final fields; no data variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ActivityBannedBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.codeOfConductText, 1);
        sViewsWithIds.put(R.id.deleteButton, 2);
    }
    public final TextView codeOfConductText;
    public final Button deleteButton;

    public ActivityBannedBinding(DataBindingComponent bindingComponent, View root) {
        // Length 3 covers slots 1 and 2; if the layout lacks either ID, that slot stays null and
        // so does its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBannedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.codeOfConductText = (TextView) bindings[1];
        this.deleteButton = (Button) bindings[2];
    }
}
