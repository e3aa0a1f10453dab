/*
 * Binds a list and three buttons (save, skip and cancel) from the education layout. The ids map to
 * slots 1 to 4, mapBindings returns a five-slot array, and the private constructor casts each slot
 * into its field; inflate creates the layout before binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class EducationBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvEducation, 1);
        sViewsWithIds.put(R.id.btnSave, 2);
        sViewsWithIds.put(R.id.btnSkip, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
    }
    public final RecyclerView rvEducation;
    public final Button btnSave;
    public final Button btnSkip;
    public final Button btnCancel;

    public EducationBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 has no id and is not read; 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EducationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Only the RecyclerView itself is captured; no adapter or layout manager is set here.
        this.rvEducation = (RecyclerView) bindings[1];
        this.btnSave = (Button) bindings[2];
        this.btnSkip = (Button) bindings[3];
        this.btnCancel = (Button) bindings[4];
    }

    public static EducationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null binding component is used; attachToParent true with a non-null parent makes the
        // parent the bound root.
        return new EducationBinding(null, inflater.inflate(R.layout.education, parent, attachToParent));
    }
}
