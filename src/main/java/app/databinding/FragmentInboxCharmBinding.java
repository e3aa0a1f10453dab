package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInboxCharmBinding extends ViewsBinding {
    public FragmentInboxCharmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
