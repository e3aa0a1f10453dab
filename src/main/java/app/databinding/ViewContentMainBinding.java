package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewContentMainBinding extends ViewsBinding {
    public ViewContentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
