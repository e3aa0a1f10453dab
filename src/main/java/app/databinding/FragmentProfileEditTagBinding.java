/*
 * Finds the tag editing screen's back and save controls, title, search field with its icon and
 * clear button, and tag list, then hands those seven views to ProfileEditTagBinding instead of
 * keeping fields of its own. Every data binding hook is overridden to do nothing or return false,
 * so setting variables or field changes never triggers work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class FragmentProfileEditTagBinding extends ProfileEditTagBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
        sViewsWithIds.put(R.id.searchIcon, 4);
        sViewsWithIds.put(R.id.searchEditText, 5);
        sViewsWithIds.put(R.id.clearSearchButton, 6);
        sViewsWithIds.put(R.id.tagsRecyclerView, 7);
    }

    public FragmentProfileEditTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentProfileEditTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in slot order 1 to 7; the casts are to AppCompat classes, so
        // the layout must use those view types.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatButton) bindings[3], (AppCompatImageView) bindings[4], (AppCompatEditText) bindings[5],
                (AppCompatImageView) bindings[6], (RecyclerView) bindings[7]);
        // setRootTag marks the root with this binding so the data binding library can find the
        // binding again from the view.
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
        // Returning false tells callers that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
