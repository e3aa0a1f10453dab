/*
 * Exposes the conversation screen's views: a message list, a second RecyclerView named mediaPanel,
 * an input bar with photo, sticker, GIF and send controls, a message field and a GIF search field.
 * All of them are found by ID once at construction, and no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class ActivityInboxConversationBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.messageList, 3);
        sViewsWithIds.put(R.id.mediaPanel, 4);
        sViewsWithIds.put(R.id.inputBar, 5);
        sViewsWithIds.put(R.id.photoButton, 6);
        sViewsWithIds.put(R.id.stickerButton, 7);
        sViewsWithIds.put(R.id.gifButton, 8);
        sViewsWithIds.put(R.id.messageInput, 9);
        sViewsWithIds.put(R.id.sendButton, 10);
        sViewsWithIds.put(R.id.gifSearch, 11);
    }
    public final Toolbar toolbar;
    public final FrameLayout container;
    public final RecyclerView messageList;
    /**
     * The mediaPanel ID is also used in another layout as a LinearLayout. Here the cast expects a
     * RecyclerView, so the type depends on which layout this binding wraps.
     */
    public final RecyclerView mediaPanel;
    public final LinearLayout inputBar;
    public final ImageView photoButton;
    /**
     * The sticker, GIF and send controls are TextViews rather than Buttons; click listeners still
     * attach through View.
     */
    public final TextView stickerButton;
    public final TextView gifButton;
    public final EditText messageInput;
    public final TextView sendButton;
    public final EditText gifSearch;

    public ActivityInboxConversationBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 unused, and 1 to 11 filled as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityInboxConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        this.messageList = (RecyclerView) bindings[3];
        // A wrong view type under any of these IDs throws ClassCastException here, while the
        // binding is being built.
        this.mediaPanel = (RecyclerView) bindings[4];
        this.inputBar = (LinearLayout) bindings[5];
        this.photoButton = (ImageView) bindings[6];
        this.stickerButton = (TextView) bindings[7];
        this.gifButton = (TextView) bindings[8];
        this.messageInput = (EditText) bindings[9];
        this.sendButton = (TextView) bindings[10];
        this.gifSearch = (EditText) bindings[11];
    }
}
