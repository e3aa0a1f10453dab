package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentForgotPasswordBinding extends ViewsBinding {
    public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
