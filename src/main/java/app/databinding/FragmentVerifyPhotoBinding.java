package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVerifyPhotoBinding extends ViewsBinding {
    public FragmentVerifyPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
