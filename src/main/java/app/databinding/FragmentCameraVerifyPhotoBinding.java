/*
 * Binds no child views and passes the component and root view to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCameraVerifyPhotoBinding extends ViewsBinding {
    public FragmentCameraVerifyPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
