package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWebviewBinding extends ViewsBinding {
    public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
