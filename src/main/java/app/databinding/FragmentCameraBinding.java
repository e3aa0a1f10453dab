package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCameraBinding extends ViewsBinding {
    public FragmentCameraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
