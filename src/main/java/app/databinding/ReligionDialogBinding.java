/*
 * Binds a searchable picker dialog: close and save controls, a search row (icon, input field,
 * clear button) and the list of choices. The public constructor finds all six views by id in one
 * mapBindings pass, the private one casts them into fields, and inflate creates the layout before
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class ReligionDialogBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.searchInput, 4);
        sViewsWithIds.put(R.id.clearButton, 5);
        sViewsWithIds.put(R.id.religionsList, 6);
    }
    public final ImageView closeButton;
    public final TextView saveButton;
    public final ImageView searchIcon;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final RecyclerView religionsList;

    public ReligionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 covers slots 1 to 6 plus the unused slot 0. Any view missing from the layout leaves
        // its field null, so callers touching, for example, clearButton see null rather than a
        // failure here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ReligionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (ImageView) bindings[1];
        // The save control is bound as a TextView, so it must be a TextView or a subclass in the
        // layout.
        this.saveButton = (TextView) bindings[2];
        this.searchIcon = (ImageView) bindings[3];
        this.searchInput = (EditText) bindings[4];
        this.clearButton = (ImageView) bindings[5];
        this.religionsList = (RecyclerView) bindings[6];
    }

    public static ReligionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the caller's parent and attach flag, and the root
        // LayoutInflater returns is bound with a null component.
        return new ReligionDialogBinding(null, inflater.inflate(R.layout.religion_dialog, parent, attachToParent));
    }
}
