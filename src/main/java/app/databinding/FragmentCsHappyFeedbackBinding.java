package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCsHappyFeedbackBinding extends ViewsBinding {
    public FragmentCsHappyFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
