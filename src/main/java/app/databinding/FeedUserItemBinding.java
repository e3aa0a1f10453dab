/*
 * Binds a feed user cell: a media image, a round avatar, a name text, a heart icon and a plain
 * View used as a click target. Both entry points, inflate for a new cell and bind for an existing
 * view, go through the public constructor, which collects the views by id via mapBindings and
 * hands the array to the private constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class FeedUserItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userMedia, 1);
        sViewsWithIds.put(R.id.avatarView, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.heartIcon, 4);
        sViewsWithIds.put(R.id.clickTarget, 5);
    }
    public final ImageView userMedia;
    public final CircleImageView avatarView;
    public final TextView nameText;
    public final ImageView heartIcon;
    /**
     * Typed as plain View, so any view class under that id passes the cast at slot 5.
     */
    public final View clickTarget;

    public FeedUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FeedUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.userMedia = (ImageView) bindings[1];
        // The avatar must be a CircleImageView from the de.hdodenhof library in the layout, or
        // this cast fails.
        this.avatarView = (CircleImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.heartIcon = (ImageView) bindings[4];
        this.clickTarget = (View) bindings[5];
    }

    public static FeedUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The component is null; with attachToParent true and a non-null parent, LayoutInflater
        // returns the parent and that becomes the root.
        return new FeedUserItemBinding(null, inflater.inflate(R.layout.feed_user_item, parent, attachToParent));
    }

    /**
     * Wraps a view that is already inflated, with a null component; the ids are looked up in this
     * view's tree, so it must contain the feed_user_item views.
     */
    public static FeedUserItemBinding bind(View view) {
        return new FeedUserItemBinding(null, view);
    }
}
