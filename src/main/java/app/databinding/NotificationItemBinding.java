/*
 * Exposes the avatar, icon, message and time views of a notification row. inflate builds the row
 * view, and the public constructor has mapBindings collect those four views into a five-slot array
 * keyed by the static id table. The private constructor then casts slots 1 to 4 into final fields.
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

public class NotificationItemBinding extends ViewsBinding {
    /**
     * Slot numbers here and the indices read in the private constructor must stay in step; a new
     * view needs a new entry, a larger count below and a new cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.timeText, 4);
    }
    public final CircleImageView avatarImage;
    public final ImageView iconImage;
    public final TextView messageText;
    public final TextView timeText;

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.avatarImage = (CircleImageView) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
    }

    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding component is null, and the caller's attach flag is passed to LayoutInflater
        // as given.
        return new NotificationItemBinding(null, inflater.inflate(R.layout.notification_item, parent, attachToParent));
    }
}
