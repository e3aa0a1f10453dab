/*
 * Exposes the views of one conversation list row as final fields: two avatars, a badge, a divider,
 * a swipe layout, two containers and texts for name, time, count, message, status and action.
 * Instances come from the static bind methods, which attach to a row view that is already inflated
 * rather than inflating a new one. The one-argument form forwards to the deprecated two-argument
 * form with the library's default binding component. That form asks ViewDataBinding to bind the
 * view against the conversation-item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.mingle.SwedishCupid.R;
import com.mingle.global.widgets.swipelayout.view.SwipeHorizontalLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConversationItemBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;
    public final CircleImageView secondAvatarImage;
    public final ImageView badgeImage;
    public final View divider;
    public final SwipeHorizontalLayout swipeLayout;
    public final ConstraintLayout messageContainer;
    public final ConstraintLayout itemContainer;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView countText;
    public final EmojiAppCompatTextView messageText;
    public final TextView statusText;
    public final TextView actionText;

    protected ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView avatarImage
        , CircleImageView secondAvatarImage
        , ImageView badgeImage
        , View divider
        , SwipeHorizontalLayout swipeLayout
        , ConstraintLayout messageContainer
        , ConstraintLayout itemContainer
        , TextView nameText
        , TextView timeText
        , TextView countText
        , EmojiAppCompatTextView messageText
        , TextView statusText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.secondAvatarImage = secondAvatarImage;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.swipeLayout = swipeLayout;
        this.messageContainer = messageContainer;
        this.itemContainer = itemContainer;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.messageText = messageText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    public static ConversationItemBinding bind(View view) {
        return bind(
            view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationItemBinding bind(View view,
        Object component) {
        // The cast relies on the library choosing the concrete binding class from the
        // view_conversation_item layout id, so the view passed in must have been inflated from
        // that layout.
        return (ConversationItemBinding) ViewDataBinding.bind(component, view, R.layout.view_conversation_item);
    }
}
