/*
 * Wraps a root view without any typed child fields; the constructor only hands both arguments to
 * the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplashScreenBinding extends ViewsBinding {
    public ActivitySplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
