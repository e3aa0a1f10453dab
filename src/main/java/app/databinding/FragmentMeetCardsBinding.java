/*
 * Holds no child view fields; the constructor simply passes the component and root to
 * ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMeetCardsBinding extends ViewsBinding {
    public FragmentMeetCardsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
