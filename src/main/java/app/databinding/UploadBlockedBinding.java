/*
 * Wraps an inflated layout and exposes three of its views as final fields: the close image, the
 * countdown text and the OK button. inflate creates the view tree and passes it to the public
 * constructor. That constructor collects the views by id through mapBindings, and the private
 * constructor casts them into place. ViewsBinding tags the root and turns rebinding off.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class UploadBlockedBinding extends ViewsBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the slots are 1 to 3, so
     * the array must have size 4, one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.countdownText, 2);
        sViewsWithIds.put(R.id.okButton, 3);
    }
    public final ImageView closeButton;
    public final TextView countdownText;
    public final Button okButton;

    public UploadBlockedBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root's tree before any constructor body runs; a slot whose id is not
        // found stays null, and that null then ends up in the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UploadBlockedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (ImageView) bindings[1];
        this.countdownText = (TextView) bindings[2];
        this.okButton = (Button) bindings[3];
    }

    public static UploadBlockedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed; with attachToParent true, LayoutInflater.inflate returns
        // parent itself, so the ids are then searched under parent.
        return new UploadBlockedBinding(null, inflater.inflate(R.layout.upload_blocked, parent, attachToParent));
    }
}
