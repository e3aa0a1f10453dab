/*
 * Exposes the sign-up step's name and birth year inputs with their text input layouts, the gender
 * radio group with its two buttons, and the sign-up button. The public constructor maps the root
 * into a 9-slot array by id and the private constructor casts each slot into its final field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mingle.SwedishCupid.R;

public class FragmentNameAgeSelectionBinding extends ViewsBinding {
    /**
     * Containers and their contents get separate slots: the radio group at 5 and its two buttons
     * at 6 and 7, and each text input layout just before its edit text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textLayoutName, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.textLayoutYearOfBirth, 3);
        sViewsWithIds.put(R.id.etYearOfBirth, 4);
        sViewsWithIds.put(R.id.rgGender, 5);
        sViewsWithIds.put(R.id.rbWoman, 6);
        sViewsWithIds.put(R.id.rbMan, 7);
        sViewsWithIds.put(R.id.btnSignUp, 8);
    }
    public final TextInputLayout textLayoutName;
    public final TextInputEditText etName;
    public final TextInputLayout textLayoutYearOfBirth;
    public final TextInputEditText etYearOfBirth;
    public final RadioGroup rgGender;
    public final RadioButton rbWoman;
    public final RadioButton rbMan;
    public final Button btnSignUp;

    public FragmentNameAgeSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 is one above the highest slot, 8; a smaller value would make the private
        // constructor read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentNameAgeSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textLayoutName = (TextInputLayout) bindings[1];
        this.etName = (TextInputEditText) bindings[2];
        this.textLayoutYearOfBirth = (TextInputLayout) bindings[3];
        this.etYearOfBirth = (TextInputEditText) bindings[4];
        this.rgGender = (RadioGroup) bindings[5];
        this.rbWoman = (RadioButton) bindings[6];
        this.rbMan = (RadioButton) bindings[7];
        this.btnSignUp = (Button) bindings[8];
    }
}
