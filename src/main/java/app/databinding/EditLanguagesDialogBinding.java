/*
 * Binds the edit_languages_dialog layout: close and save controls, a search row with an icon, a
 * text field and a clear button, and the languages list. The public constructor asks mapBindings
 * for a seven-slot array keyed by the id table, the private one casts slots 1 to 6 into fields,
 * and inflate creates the layout and feeds its root into that path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class EditLanguagesDialogBinding extends ViewsBinding {
    /**
     * The close, search-icon and clear entries are ImageViews and only save is a Button, as the
     * casts below expect.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.searchEditText, 4);
        sViewsWithIds.put(R.id.clearSearchButton, 5);
        sViewsWithIds.put(R.id.languagesRecyclerView, 6);
    }
    public final ImageView closeButton;
    public final Button saveButton;
    public final ImageView searchIcon;
    public final EditText searchEditText;
    public final ImageView clearSearchButton;
    public final RecyclerView languagesRecyclerView;

    public EditLanguagesDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 gives indexes 0 to 6; only 1 to 6 are assigned, and slot 0 has no id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EditLanguagesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (ImageView) bindings[1];
        this.saveButton = (Button) bindings[2];
        this.searchIcon = (ImageView) bindings[3];
        this.searchEditText = (EditText) bindings[4];
        this.clearSearchButton = (ImageView) bindings[5];
        // Nothing here sets an adapter or layout manager on the list; the field only holds the
        // RecyclerView found by id.
        this.languagesRecyclerView = (RecyclerView) bindings[6];
    }

    public static EditLanguagesDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a null parent and attachToParent false, the inflated layout's own root is bound;
        // passing true with a parent would bind the parent instead.
        return new EditLanguagesDialogBinding(null, inflater.inflate(R.layout.edit_languages_dialog, parent, attachToParent));
    }
}
