/*
 * Binds a video item from the feed_media_video layout: a CustomExoPlayerView, a thumbnail image, a
 * play icon and a progress text. mapBindings fills a five-slot array by id, and the private
 * constructor casts slots 1 to 4 into fields; inflate creates the layout and runs the same path.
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
import com.mingle.twine.views.scalableview.CustomExoPlayerView;

public class FeedMediaVideoBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.playButton, 3);
        sViewsWithIds.put(R.id.progressLabel, 4);
    }
    public final CustomExoPlayerView videoView;
    public final ImageView thumbnail;
    public final ImageView playButton;
    public final TextView progressLabel;

    public FeedMediaVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 5 slots so indexes 1 to 4 exist; slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeedMediaVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The layout's videoView must be a CustomExoPlayerView or a subclass of it, or this cast
        // throws during construction.
        this.videoView = (CustomExoPlayerView) bindings[1];
        this.thumbnail = (ImageView) bindings[2];
        this.playButton = (ImageView) bindings[3];
        this.progressLabel = (TextView) bindings[4];
    }

    public static FeedMediaVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null component; if attachToParent is true and parent is non-null, the parent
        // rather than the inflated layout becomes the root.
        return new FeedMediaVideoBinding(null, inflater.inflate(R.layout.feed_media_video, parent, attachToParent));
    }
}
