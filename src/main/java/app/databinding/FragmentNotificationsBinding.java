package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentNotificationsBinding extends ViewsBinding {
    public FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
