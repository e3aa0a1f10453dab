/*
 * Holds the preferences dialog's close icon, save button and two RecyclerViews. inflate builds the
 * layout, and the public constructor maps the four ids into a five-slot array, which the private
 * constructor casts into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class DialogPreferencesBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        // The two lists take slots 3 and 4; the private constructor reads them back at those
        // indexes, so each RecyclerView field gets the view whose id is mapped to its slot.
        sViewsWithIds.put(R.id.lookingForRecyclerView, 3);
        sViewsWithIds.put(R.id.iAmHereForRecyclerView, 4);
    }
    public final ImageView closeButton;
    public final Button saveButton;
    public final RecyclerView lookingForRecyclerView;
    public final RecyclerView iAmHereForRecyclerView;

    public DialogPreferencesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogPreferencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (ImageView) bindings[1];
        this.saveButton = (Button) bindings[2];
        this.lookingForRecyclerView = (RecyclerView) bindings[3];
        this.iAmHereForRecyclerView = (RecyclerView) bindings[4];
    }

    public static DialogPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null component; the root handed on is parent when attachToParent is true and
        // parent is non-null.
        return new DialogPreferencesBinding(null, inflater.inflate(R.layout.dialog_preferences, parent, attachToParent));
    }
}
