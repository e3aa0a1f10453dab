/*
 * Inflates the about-you layout and holds its text field, character counter and three buttons as
 * typed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class AboutYouBinding extends ViewsBinding {
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
     * read in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etAbout, 1);
        sViewsWithIds.put(R.id.tvCharCount, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnSkip, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }
    public final EditText etAbout;
    public final TextView tvCharCount;
    public final Button btnCancel;
    public final Button btnSkip;
    public final Button btnSave;

    public AboutYouBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count, one more than the highest slot (5). Slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AboutYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        this.etAbout = (EditText) bindings[1];
        this.tvCharCount = (TextView) bindings[2];
        this.btnCancel = (Button) bindings[3];
        this.btnSkip = (Button) bindings[4];
        this.btnSave = (Button) bindings[5];
    }

    public static AboutYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed. The view returned by the inflater becomes the root.
        return new AboutYouBinding(null, inflater.inflate(R.layout.about_you, parent, attachToParent));
    }
}
