/*
 * Wraps an already inflated toolbar view in the shared binding base, with no typed child fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IncludedToolbarBinding extends ViewsBinding {
    public IncludedToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Passes no binding component.
     */
    public static IncludedToolbarBinding bind(View view) {
        return new IncludedToolbarBinding(null, view);
    }
}
