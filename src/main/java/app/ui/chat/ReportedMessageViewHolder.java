package app.ui.chat;

import android.app.Activity;
import android.view.View;

import com.mingle.inbox.model.InboxMessage;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.ReportedMessageLayout;

/**
 * Incoming message that was reported: its layout shows a fixed notice in place of the content, and
 * the report button, whose tap goes to the click listener.
 */
public class ReportedMessageViewHolder extends ChatBubbleViewHolder {

    public ReportedMessageViewHolder(ReportedMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                     InboxMessageAdapter.ViewActionListener viewListener,
                                     InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        super(layout, clickListener, viewListener, messageListener, activity, false);
    }

    @Override
    protected void bindContent(InboxMessage message) {
        if (layout.getReportButton() != null) {
            layout.getReportButton().setVisibility(View.VISIBLE);
        }
    }
}
