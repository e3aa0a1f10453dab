/*
 * Gives the full-screen media viewer typed access to a draggable photo view, a video container
 * with a player view, play and close buttons, and a progress bar with its text. All of them are
 * found by ID when the binding is built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.views.customviews.photoview.DragPhotoView;
import com.mingle.twine.views.scalableview.CustomExoPlayerView;

public class ActivityMediaViewerBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.videoContainer, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.playButton, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.progressText, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
    }
    public final DragPhotoView photoView;
    public final FrameLayout videoContainer;
    /**
     * The view under videoView must be CustomExoPlayerView or a subclass of it, or the cast below
     * throws.
     */
    public final CustomExoPlayerView videoView;
    public final ImageView playButton;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final ImageView closeButton;

    public ActivityMediaViewerBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 unused, and 1 to 7 filled from the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMediaViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The photo view and the video views are bound together; this class does not decide which
        // of them is visible.
        this.photoView = (DragPhotoView) bindings[1];
        this.videoContainer = (FrameLayout) bindings[2];
        this.videoView = (CustomExoPlayerView) bindings[3];
        this.playButton = (ImageView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.progressText = (TextView) bindings[6];
        this.closeButton = (ImageView) bindings[7];
    }
}
