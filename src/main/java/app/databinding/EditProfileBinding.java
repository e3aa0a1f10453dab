/*
 * Binds the edit_profile layout's eleven views: cancel and save buttons, name, age and email
 * inputs each with an error text, a public-age checkbox, a location text and a refresh icon.
 * mapBindings fills a twelve-slot array from the id table, the private constructor reads slots 1
 * to 11 into fields, and inflate creates the layout before running that path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class EditProfileBinding extends ViewsBinding {
    /**
     * In the table each input is followed by its error text, e.g. nameInput at 3 and nameError at
     * 4, ageInput 5 and ageError 6, emailInput 8 and emailError 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.nameInput, 3);
        sViewsWithIds.put(R.id.nameError, 4);
        sViewsWithIds.put(R.id.ageInput, 5);
        sViewsWithIds.put(R.id.ageError, 6);
        sViewsWithIds.put(R.id.publicAgeCheckbox, 7);
        sViewsWithIds.put(R.id.emailInput, 8);
        sViewsWithIds.put(R.id.emailError, 9);
        sViewsWithIds.put(R.id.locationInput, 10);
        sViewsWithIds.put(R.id.ivRefreshLocation, 11);
    }
    public final Button cancelButton;
    public final Button saveButton;
    public final EditText nameInput;
    public final TextView nameError;
    public final EditText ageInput;
    public final TextView ageError;
    public final CheckBox publicAgeCheckbox;
    public final EditText emailInput;
    public final TextView emailError;
    /**
     * Declared as TextView; since EditText extends TextView, the cast at slot 10 succeeds whether
     * the layout uses a TextView or an EditText.
     */
    public final TextView locationInput;
    public final ImageView ivRefreshLocation;

    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the highest slot, 11, plus one; adding a view means an id entry at 12 and raising
        // this count to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.cancelButton = (Button) bindings[1];
        this.saveButton = (Button) bindings[2];
        this.nameInput = (EditText) bindings[3];
        this.nameError = (TextView) bindings[4];
        this.ageInput = (EditText) bindings[5];
        this.ageError = (TextView) bindings[6];
        this.publicAgeCheckbox = (CheckBox) bindings[7];
        this.emailInput = (EditText) bindings[8];
        this.emailError = (TextView) bindings[9];
        this.locationInput = (TextView) bindings[10];
        this.ivRefreshLocation = (ImageView) bindings[11];
    }

    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The component passed is null, and the root bound is the value LayoutInflater returns,
        // which is parent when attachToParent is true and parent is non-null.
        return new EditProfileBinding(null, inflater.inflate(R.layout.edit_profile, parent, attachToParent));
    }
}
