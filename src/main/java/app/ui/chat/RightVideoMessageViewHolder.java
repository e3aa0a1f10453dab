/*
 * Outgoing video bubble; all of its content binding comes from the incoming video holder.
 */
package app.ui.chat;

import android.app.Activity;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.VideoMessageLayout;

/**
 * One's own video bubble.
 */
public class RightVideoMessageViewHolder extends VideoMessageViewHolder {

    public RightVideoMessageViewHolder(VideoMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                       InboxMessageAdapter.ViewActionListener viewListener,
                                       InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        // True makes long presses report an outgoing bubble and enables the seen notice on the
        // last row.
        super(layout, clickListener, viewListener, messageListener, activity, true);
    }
}
