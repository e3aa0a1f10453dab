package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAccountSettingsBinding extends ViewsBinding {
    public FragmentAccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
