package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLoginBinding extends ViewsBinding {
    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
