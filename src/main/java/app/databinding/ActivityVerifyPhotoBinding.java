/*
 * Gives typed access to five views of a layout, one of them an included section wrapped in its own
 * binding. mapBindings fills a six-slot array by the ids registered below, and the private
 * constructor casts four slots to widget types and passes slot 4 to
 * VerifyCodeOfConductBinding.bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ActivityVerifyPhotoBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.contentContainer, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.codeOfConductLayout, 4);
        sViewsWithIds.put(R.id.actionContainer, 5);
    }
    public final Toolbar toolbar;
    public final LinearLayout contentContainer;
    public final TextView titleText;
    public final VerifyCodeOfConductBinding codeOfConductLayout;
    public final FrameLayout actionContainer;

    public ActivityVerifyPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityVerifyPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.contentContainer = (LinearLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        // Slot 4 is cast only to View and then wrapped by bind, so this field holds a binding
        // object rather than the raw view.
        this.codeOfConductLayout = VerifyCodeOfConductBinding.bind((View) bindings[4]);
        this.actionContainer = (FrameLayout) bindings[5];
    }
}
