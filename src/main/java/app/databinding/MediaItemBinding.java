/*
 * Wraps a media item layout and exposes its nine mapped child views, plus the root as a
 * FrameLayout container. The inflate factory always inflates detached and attaches by hand, so the
 * view handed to the constructor is the layout's own root. The constructors then fill a ten-slot
 * array by id and cast each slot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.views.scalableview.CustomExoPlayerView;

public class MediaItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.mediaImage, 2);
        sViewsWithIds.put(R.id.exoPlayerView, 3);
        sViewsWithIds.put(R.id.imgDraweeView, 4);
        sViewsWithIds.put(R.id.playIcon, 5);
        sViewsWithIds.put(R.id.statusIcon, 6);
        sViewsWithIds.put(R.id.statusText, 7);
        sViewsWithIds.put(R.id.deleteButton, 8);
        sViewsWithIds.put(R.id.txtProgress, 9);
    }
    /**
     * Taken from the root itself rather than from the id map, so the layout's root element must be
     * a FrameLayout.
     */
    public final FrameLayout container;
    public final ImageView image;
    public final ImageView mediaImage;
    public final CustomExoPlayerView exoPlayerView;
    public final ImageView imgDraweeView;
    public final ImageView playIcon;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final ImageView deleteButton;
    public final TextView txtProgress;

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 plus the nine mapped indices, 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) root;
        this.image = (ImageView) bindings[1];
        this.mediaImage = (ImageView) bindings[2];
        this.exoPlayerView = (CustomExoPlayerView) bindings[3];
        this.imgDraweeView = (ImageView) bindings[4];
        this.playIcon = (ImageView) bindings[5];
        this.statusIcon = (ImageView) bindings[6];
        this.statusText = (TextView) bindings[7];
        this.deleteButton = (ImageView) bindings[8];
        this.txtProgress = (TextView) bindings[9];
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new layout root instead of the parent, which the
        // container cast depends on.
        View root = inflater.inflate(R.layout.media_item, parent, false);
        // If attachToParent is true but parent is null, the view is built and returned detached
        // instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MediaItemBinding(null, root);
    }
}
