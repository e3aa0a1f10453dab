/*
 * Inflates a profile question item and exposes its single text view, resolved by id into slot 1 of
 * a two-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ItemProfileQuestionBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The value 1 is the array index that the private constructor reads for text.
        sViewsWithIds.put(R.id.text, 1);
    }
    public final TextView text;

    public ItemProfileQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemProfileQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.text = (TextView) bindings[1];
    }

    public static ItemProfileQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses R.layout.item_profile_question with no binding component; parent and attachToParent
        // are forwarded to the inflater as given.
        return new ItemProfileQuestionBinding(null, inflater.inflate(R.layout.item_profile_question, parent, attachToParent));
    }
}
