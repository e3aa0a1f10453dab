package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSetPasswordBinding extends ViewsBinding {
    public FragmentSetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
