/*
 * Exposes nine views of a media preview screen as typed fields, covering image, audio and video
 * content and the controls around them. The public constructor fills a ten-slot array from the id
 * map, and the private one casts slots 1 through 9 to their widget types. inflate builds the tree
 * from R.layout.media_preview and wraps it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.views.customviews.audioplayerview.AudioPlayerView;
import com.mingle.twine.views.scalableview.CustomExoPlayerView;

public class MediaPreviewBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.messageText, 2);
        sViewsWithIds.put(R.id.audioPlayerView, 3);
        // Slot numbers here must agree with the indices cast in the private constructor; a
        // mismatch pairs a field with the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.videoContainer, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.videoThumbnail, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.progressText, 8);
        sViewsWithIds.put(R.id.closeButton, 9);
    }
    public final ImageView photoView;
    public final TextView messageText;
    public final AudioPlayerView audioPlayerView;
    public final FrameLayout videoContainer;
    public final CustomExoPlayerView videoView;
    public final ImageView videoThumbnail;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final ImageView closeButton;

    public MediaPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Size 10 is one past closeButton's slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MediaPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.photoView = (ImageView) bindings[1];
        this.messageText = (TextView) bindings[2];
        // AudioPlayerView and CustomExoPlayerView are app widget classes; the layout must declare
        // these types, or subclasses of them, under these ids.
        this.audioPlayerView = (AudioPlayerView) bindings[3];
        this.videoContainer = (FrameLayout) bindings[4];
        this.videoView = (CustomExoPlayerView) bindings[5];
        this.videoThumbnail = (ImageView) bindings[6];
        this.progressBar = (ProgressBar) bindings[7];
        this.progressText = (TextView) bindings[8];
        this.closeButton = (ImageView) bindings[9];
    }

    public static MediaPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed; parent and attachToParent go to LayoutInflater.inflate
        // unchanged.
        return new MediaPreviewBinding(null, inflater.inflate(R.layout.media_preview, parent, attachToParent));
    }
}
