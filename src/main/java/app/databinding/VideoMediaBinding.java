/*
 * Exposes ten views of an inflated media layout: photo, thumbnail, a custom player view, a status
 * overlay with icon, title and note, and the edit, delete and pause images. inflate creates the
 * tree, the public constructor maps the ids to slots 1 to 10, and the private constructor casts
 * each slot into its field. ViewsBinding turns rebinding off.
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
import com.mingle.twine.views.scalableview.CustomExoPlayerView;

public class VideoMediaBinding extends ViewsBinding {
    /**
     * Slot numbers must match the indexes read in the private constructor below; changing one side
     * only moves views into the wrong fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.thumbnailView, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.statusOverlay, 4);
        sViewsWithIds.put(R.id.statusIcon, 5);
        sViewsWithIds.put(R.id.statusTitle, 6);
        sViewsWithIds.put(R.id.statusNote, 7);
        sViewsWithIds.put(R.id.editButton, 8);
        sViewsWithIds.put(R.id.deleteButton, 9);
        sViewsWithIds.put(R.id.pauseIcon, 10);
    }
    public final ImageView photoView;
    public final ImageView thumbnailView;
    public final CustomExoPlayerView videoView;
    public final LinearLayout statusOverlay;
    public final ImageView statusIcon;
    public final TextView statusTitle;
    public final TextView statusNote;
    public final ImageView editButton;
    public final ImageView deleteButton;
    public final ImageView pauseIcon;

    public VideoMediaBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 is one more than the highest slot, 10; a larger id map needs this number raised
        // to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private VideoMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.photoView = (ImageView) bindings[1];
        this.thumbnailView = (ImageView) bindings[2];
        // This view must be that custom player class in the layout, or the cast throws when the
        // binding is built.
        this.videoView = (CustomExoPlayerView) bindings[3];
        this.statusOverlay = (LinearLayout) bindings[4];
        this.statusIcon = (ImageView) bindings[5];
        this.statusTitle = (TextView) bindings[6];
        this.statusNote = (TextView) bindings[7];
        this.editButton = (ImageView) bindings[8];
        this.deleteButton = (ImageView) bindings[9];
        this.pauseIcon = (ImageView) bindings[10];
    }

    public static VideoMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No component is passed; if attachToParent is true, LayoutInflater returns parent, and
        // the ids are looked up under it.
        return new VideoMediaBinding(null, inflater.inflate(R.layout.video_media, parent, attachToParent));
    }
}
