/*
 * Exposes the match notification dialog's header, both circular photos, description, Lottie
 * animation, and send and none buttons. inflate creates the view tree, and the public constructor
 * maps the seven ids to slots 1 to 7 of an eight-entry array; the private constructor then casts
 * each slot to its widget type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.mingle.SwedishCupid.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class DialogMatchNotificationBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers are the indexes the private constructor reads, so reordering the puts
        // without matching reads changes which view lands in which field.
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.userPhoto, 2);
        sViewsWithIds.put(R.id.friendPhoto, 3);
        sViewsWithIds.put(R.id.matchDescription, 4);
        sViewsWithIds.put(R.id.animationView, 5);
        sViewsWithIds.put(R.id.sendButton, 6);
        sViewsWithIds.put(R.id.noneButton, 7);
    }
    public final TextView headerView;
    public final CircleImageView userPhoto;
    public final CircleImageView friendPhoto;
    public final TextView matchDescription;
    public final LottieAnimationView animationView;
    public final Button sendButton;
    public final Button noneButton;

    public DialogMatchNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogMatchNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.headerView = (TextView) bindings[1];
        // Both photos must be CircleImageView instances in the layout, and animationView must be a
        // LottieAnimationView, or the casts throw.
        this.userPhoto = (CircleImageView) bindings[2];
        this.friendPhoto = (CircleImageView) bindings[3];
        this.matchDescription = (TextView) bindings[4];
        this.animationView = (LottieAnimationView) bindings[5];
        this.sendButton = (Button) bindings[6];
        this.noneButton = (Button) bindings[7];
    }

    public static DialogMatchNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, the id search starts at parent and not
        // at the inflated layout.
        return new DialogMatchNotificationBinding(null, inflater.inflate(R.layout.dialog_match_notification, parent, attachToParent));
    }
}
