/*
 * Wraps a view tree in the shared binding base without exposing any typed child views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVideoReviewBinding extends ViewsBinding {
    public FragmentVideoReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
