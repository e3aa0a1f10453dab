/*
 * Collects the thirteen views of a conversation row and hands them to ConversationItemBinding. The
 * id map puts twelve views in slots 1 to 12, and slot 0 is also passed on as the swipe layout.
 * Like ViewsBinding, it tags the root and reports no variables, fields or pending work, so nothing
 * is ever rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.mingle.SwedishCupid.R;
import com.mingle.global.widgets.swipelayout.view.SwipeHorizontalLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewConversationItemBinding extends ConversationItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 has no id entry; it is filled only by the library's own lookup and is otherwise
        // null.
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.secondAvatarImage, 2);
        sViewsWithIds.put(R.id.badgeImage, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.messageContainer, 5);
        sViewsWithIds.put(R.id.itemContainer, 6);
        sViewsWithIds.put(R.id.nameText, 7);
        sViewsWithIds.put(R.id.timeText, 8);
        sViewsWithIds.put(R.id.countText, 9);
        sViewsWithIds.put(R.id.messageText, 10);
        sViewsWithIds.put(R.id.statusText, 11);
        sViewsWithIds.put(R.id.actionText, 12);
    }

    public ViewConversationItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ViewConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the superclass constructor's order; slot 0
        // goes in fifth, between the divider and the message container, not first.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (SwipeHorizontalLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (EmojiAppCompatTextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Tags root with this binding once the superclass has the views, so the binding can later
        // be found from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
