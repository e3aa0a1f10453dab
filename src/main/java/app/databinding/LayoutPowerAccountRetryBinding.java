package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutPowerAccountRetryBinding extends ViewsBinding {
    public LayoutPowerAccountRetryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
