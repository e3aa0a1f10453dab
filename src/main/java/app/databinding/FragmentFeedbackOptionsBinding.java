/*
 * Looks up the two buttons of the feedback options layout once and keeps them as final fields. The
 * public constructor has mapBindings walk the root with the id table into an array, the private
 * constructor casts slots 1 and 2 into the fields, and inflate builds the layout and the binding
 * together with a null binding component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class FragmentFeedbackOptionsBinding extends ViewsBinding {
    /**
     * Slot numbers start at 1 and no id uses slot 0, so the array size passed to mapBindings is
     * one above the number of ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnPositive, 1);
        sViewsWithIds.put(R.id.btnNegative, 2);
    }
    public final Button btnPositive;
    public final Button btnNegative;

    public FragmentFeedbackOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentFeedbackOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnPositive = (Button) bindings[1];
        this.btnNegative = (Button) bindings[2];
    }

    public static FragmentFeedbackOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentFeedbackOptionsBinding(null, inflater.inflate(R.layout.fragment_feedback_options, parent, attachToParent));
    }
}
