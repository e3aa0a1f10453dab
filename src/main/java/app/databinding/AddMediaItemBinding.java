/*
 * Wraps an inflated layout that has no typed child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class AddMediaItemBinding extends ViewsBinding {
    public AddMediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Passes a null binding component; if attachToParent is true and parent is non-null,
     * LayoutInflater returns parent, so parent becomes this binding's root.
     */
    public static AddMediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AddMediaItemBinding(null, inflater.inflate(R.layout.add_media_item, parent, attachToParent));
    }
}
