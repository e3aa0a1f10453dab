/*
 * Binds the views of a verification warning to its base class fields: a warning icon, a title, a
 * subtitle, code-of-conduct and continue texts, and a verify-by-photo text. The public constructor
 * maps the root into a 7-slot array. The private one passes the root itself as the container,
 * together with slots 1 to 6. No variables are bound, so the rebind methods only set and clear one
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

public class VerificationWarningBinding extends BaseVerificationWarningBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_warning, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.tv_code_of_conduct, 4);
        sViewsWithIds.put(R.id.tv_to_continue, 5);
        sViewsWithIds.put(R.id.tv_verify_by_photo, 6);
    }

    /**
     * Starts at -1, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public VerificationWarningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VerificationWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to the base as its container, so this class keeps no root field
        // of its own. After the icon, the texts follow the base order of slots 4, 3, 2, 5 and then
        // 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's binding tag through the inherited container field, which the base
        // constructor has already set.
        this.containerLayout.setTag(null);
        setRootTag(root);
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
