/*
 * Binds only the root view; the constructor delegates straight to ViewsBinding with no lookups.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPhotoReviewBinding extends ViewsBinding {
    public FragmentPhotoReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
