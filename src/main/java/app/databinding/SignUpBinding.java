/*
 * Connects the views of a sign-up form to its base class fields. These are a scroll view with a
 * back control, a title, email, password and confirm-password fields with their input layouts, an
 * error icon, a save button and terms text. The public constructor maps the root into a 14-slot
 * array through sViewsWithIds, and the private one casts the slots into the base constructor. No
 * variables are bound, so the rebind methods only set and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignUpBinding extends BaseSignUpBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 13 must match the casts in the private constructor, and slot 0 is the
     * root. Slot 4 is keyed by the title id from the com.pollfish R class, so the view carrying
     * that id value lands in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.parentView, 1);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.layoutBack, 2);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.ivBackArrow, 3);
        sViewsWithIds.put(com.pollfish.R.id.title, 4);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.textLayoutEmail, 5);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.etEmail, 6);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.ivError, 7);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.textLayoutPassword, 8);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.etPassword, 9);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.textLayoutConfirmPassword, 10);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.etConfirmPassword, 11);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.btnSave, 12);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tvTermsAndPrivacy, 13);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // There are 14 slots, the root plus 13 ids; a view absent from the layout leaves null in
        // its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor order, not slot order. The save button (12)
        // comes first, then the confirm (11), email (6) and password (9) fields, the two icons,
        // the back layout and the scroll view. The three input layouts and the two texts come
        // last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // The cast requires the layout root to be a ConstraintLayout; its binding tag is cleared
        // once mapping has read it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind pass only after every field of this object is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
