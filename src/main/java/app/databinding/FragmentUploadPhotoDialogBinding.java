/*
 * Holds no child view fields; the constructor only passes the component and root to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentUploadPhotoDialogBinding extends ViewsBinding {
    public FragmentUploadPhotoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
