/*
 * Wraps the user info layout's text view and close button. inflate creates the layout with a
 * LayoutInflater and hands the resulting view to the public constructor with a null binding
 * component, which maps ids into a 3-slot array for the private constructor to cast.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class FragmentUserInfoBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvUserInfo, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
    }
    public final TextView tvUserInfo;
    public final Button btnClose;

    public FragmentUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 come from the table above; size 3 leaves slot 0 unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvUserInfo = (TextView) bindings[1];
        this.btnClose = (Button) bindings[2];
    }

    public static FragmentUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentUserInfoBinding(null, inflater.inflate(R.layout.fragment_user_info, parent, attachToParent));
    }
}
