package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutPowerAccountExpiredBinding extends ViewsBinding {
    public LayoutPowerAccountExpiredBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
