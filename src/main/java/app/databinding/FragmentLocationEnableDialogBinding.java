package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLocationEnableDialogBinding extends ViewsBinding {
    public FragmentLocationEnableDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
