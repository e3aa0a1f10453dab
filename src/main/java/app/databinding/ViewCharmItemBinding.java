/*
 * Exposes nine views of a list item: the avatar, unread badge, name, verified icon, time, summary,
 * and a reward container with its icon and count. The public constructor maps the ids to slots 1
 * to 9, and the private constructor casts them into fields. bind does not call these constructors
 * directly and instead goes through the library's DataBindingUtil.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewCharmItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.unreadBadge, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.verifiedIcon, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.summary, 6);
        sViewsWithIds.put(R.id.rewardContainer, 7);
        sViewsWithIds.put(R.id.rewardIcon, 8);
        sViewsWithIds.put(R.id.rewardCount, 9);
    }
    public final CircleImageView avatar;
    public final TextView unreadBadge;
    public final TextView name;
    public final ImageView verifiedIcon;
    public final TextView time;
    public final TextView summary;
    public final FrameLayout rewardContainer;
    public final ImageView rewardIcon;
    public final TextView rewardCount;

    public ViewCharmItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ViewCharmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The avatar must be a CircleImageView in the layout, or this cast throws.
        this.avatar = (CircleImageView) bindings[1];
        this.unreadBadge = (TextView) bindings[2];
        this.name = (TextView) bindings[3];
        this.verifiedIcon = (ImageView) bindings[4];
        this.time = (TextView) bindings[5];
        this.summary = (TextView) bindings[6];
        this.rewardContainer = (FrameLayout) bindings[7];
        this.rewardIcon = (ImageView) bindings[8];
        this.rewardCount = (TextView) bindings[9];
    }

    public static ViewCharmItemBinding bind(View view) {
        // DataBindingUtil picks the binding class from the view's layout; the generic result is
        // cast to ViewCharmItemBinding on return, so a view from another layout fails here with a
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
