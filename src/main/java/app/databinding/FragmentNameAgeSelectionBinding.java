package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentNameAgeSelectionBinding extends ViewsBinding {
    public FragmentNameAgeSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
