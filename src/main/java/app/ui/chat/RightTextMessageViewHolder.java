/*
 * Outgoing text bubble, which binds its text exactly as the incoming text holder does.
 */
package app.ui.chat;

import android.app.Activity;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.LinkMessageViewHolder;

/**
 * One's own text bubble.
 */
public class RightTextMessageViewHolder extends TextMessageViewHolder {

    public RightTextMessageViewHolder(LinkMessageViewHolder layout, InboxMessageAdapter.ClickListener clickListener,
                                      InboxMessageAdapter.ViewActionListener viewListener,
                                      InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        // Setting outgoing lets the base show seen under the newest row once that message's status
        // is above 0.
        super(layout, clickListener, viewListener, messageListener, activity, true);
    }
}
