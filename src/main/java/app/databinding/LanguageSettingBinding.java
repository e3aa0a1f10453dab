/*
 * Abstract base exposing a language list and a save button from a settings view tree, for
 * subclasses to construct through the protected constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public abstract class LanguageSettingBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.languageList, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
    }
    public final ListView languageList;
    public final Button saveButton;

    protected LanguageSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 1 receives languageList and slot 2 receives saveButton, so the array needs three
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LanguageSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Throws ClassCastException if the layout uses a different widget type for these ids.
        this.languageList = (ListView) bindings[1];
        this.saveButton = (Button) bindings[2];
    }
}
