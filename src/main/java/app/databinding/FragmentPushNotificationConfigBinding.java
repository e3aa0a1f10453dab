package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPushNotificationConfigBinding extends ViewsBinding {
    public FragmentPushNotificationConfigBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
