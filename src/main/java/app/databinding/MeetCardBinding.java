/*
 * Holds typed references to the four views of the meet_card layout, so callers need no repeated
 * view lookups. inflate inflates the layout and passes the result to the public constructor. That
 * constructor has mapBindings fill a five-slot array using the id table built in the static block,
 * then chains to the private constructor, which casts slots 1 to 4 into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mingle.SwedishCupid.R;

public class MeetCardBinding extends ViewsBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; these slot numbers must
     * match the indices the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeView, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.filterButton, 3);
        sViewsWithIds.put(R.id.progressView, 4);
    }
    public final SwipePlaceHolderView swipeView;
    public final LinearLayout emptyView;
    public final Button filterButton;
    public final ProgressBar progressView;

    public MeetCardBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size, one more than the highest slot used, and slot 0 is never read here;
        // the null argument supplies no include information.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MeetCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast assumes the layout has a view of that class at that id; a view of another
        // class throws ClassCastException here.
        this.swipeView = (SwipePlaceHolderView) bindings[1];
        this.emptyView = (LinearLayout) bindings[2];
        this.filterButton = (Button) bindings[3];
        this.progressView = (ProgressBar) bindings[4];
    }

    public static MeetCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is supplied, and attachToParent goes to LayoutInflater unchanged.
        return new MeetCardBinding(null, inflater.inflate(R.layout.meet_card, parent, attachToParent));
    }
}
