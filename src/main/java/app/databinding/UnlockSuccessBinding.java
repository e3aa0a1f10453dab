/*
 * Binds a small layout to typed references and binds no values. mapBindings fills five slots: the
 * root ConstraintLayout at 0 and four children at 1 to 4. The private constructor passes the
 * children to the base class and keeps the root in its own field. The dirty-mask methods behave as
 * in the profile binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

public class UnlockSuccessBinding extends UnlockSuccessBindingBase {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.imgSuccess, 1);
    // This id comes from another package's R class, not the app's; mapBindings still matches it by
    // value to place the text view in slot 2.
    sViewsWithIds.put(com.pollfish.R.id.text, 2);
    sViewsWithIds.put(R.id.tvUnlockMessage, 3);
    sViewsWithIds.put(R.id.btnYay, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout root;
  public UnlockSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UnlockSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // The field keeps the cast slot 0, while setRootTag below receives the constructor parameter
    // root, which shadows this field.
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
