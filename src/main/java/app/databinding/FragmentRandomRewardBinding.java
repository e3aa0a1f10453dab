package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRandomRewardBinding extends ViewsBinding {
    public FragmentRandomRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
