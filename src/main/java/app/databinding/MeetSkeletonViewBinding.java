/*
 * Binds a root view that exposes no child views; the constructor only forwards both arguments to
 * the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MeetSkeletonViewBinding extends ViewsBinding {
    public MeetSkeletonViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
