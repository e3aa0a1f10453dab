/*
 * Binds the five views of the dialog_top_sheet layout: a container, a profile image, two texts and
 * an action image. The public constructor collects them by id through mapBindings, and the private
 * constructor casts each array slot into a final field; inflate creates the layout first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogTopSheetBinding extends ViewsBinding {
    /**
     * Unlike the other id tables here, this one uses slot 0 for layoutContainer, so the five views
     * fill slots 0 to 4 with none left over.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutContainer, 0);
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.ivAction, 4);
    }
    public final LinearLayout layoutContainer;
    public final ImageView ivProfile;
    public final TextView tvContent;
    public final TextView tvDescription;
    public final ImageView ivAction;

    public DialogTopSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Count 5 covers slots 0 through 4 exactly; a sixth view needs a new id entry at slot 5
        // and this count raised to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogTopSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        this.layoutContainer = (LinearLayout) bindings[0];
        this.ivProfile = (ImageView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.tvDescription = (TextView) bindings[3];
        this.ivAction = (ImageView) bindings[4];
    }

    public static DialogTopSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null component is passed, and the root handed on is whatever LayoutInflater returns,
        // which is parent when attachToParent is true and parent is non-null.
        return new DialogTopSheetBinding(null, inflater.inflate(R.layout.dialog_top_sheet, parent, attachToParent));
    }
}
