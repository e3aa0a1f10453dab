package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInboxConversationsBinding extends ViewsBinding {
    public FragmentInboxConversationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
