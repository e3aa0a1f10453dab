package com.mingle.twine.inbox;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.inbox.InboxConversationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.WarningInfoDialog;
import server.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Job: report and delete a message. Anna reports Erik's first message and deletes his second.
 * Job: a user reported by three others sees the moderation warning on the meet tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDeleteTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
    }

    @Before
    public void signedOut() {
        Inbox.signOut();
    }

    @Test
    public void aMessageIsReportedAndAnotherDeleted() throws Exception {
        Inbox.OtherUser erik = new Inbox.OtherUser("erik@example.test", "erik-pass");
        int conversationId = erik.conversationWith(1).get("id").getAsInt();
        erik.send(conversationId, "Rude words");
        erik.send(conversationId, "Never mind");
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");
        InboxConversationActivity chat = (InboxConversationActivity) Inbox.openChat(main, erik.id, "Erik");
        RecyclerView list = chat.findViewById(R.id.messageList);
        Inbox.waitFor(() -> chat.getConversation() != null && list.getAdapter() != null
                && list.getAdapter().getItemCount() >= 2);
        int last = list.getAdapter().getItemCount() - 1;

        longPressAndChoose(list, last - 1, 1);          // Report
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);   // first reason
        Inbox.waitFor(() -> isReported(chat, "Rude words"));

        longPressAndChoose(list, list.getAdapter().getItemCount() - 1, 0);   // Delete
        Inbox.waitFor(() -> !contains(chat, "Never mind"));
        assertTrue(isReported(chat, "Rude words"));
    }

    @Test
    public void aUserReportedThreeTimesSeesTheWarningOnTheMeetTab() throws Exception {
        Inbox.OtherUser erik = new Inbox.OtherUser("erik@example.test", "erik-pass");
        for (String name : new String[] {"anna", "maja", "sofia"}) {
            new Inbox.OtherUser(name + "@example.test", name + "-pass").report(erik.id);
        }
        FragmentActivity main = (FragmentActivity) Inbox.signIn("erik@example.test", "erik-pass");

        Inbox.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(WarningInfoDialog.class.getName()) != null);
    }

    private static void longPressAndChoose(RecyclerView list, int position, int item) throws InterruptedException {
        list.scrollToPosition(position);
        Inbox.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View bubble = row.findViewById(R.id.layout_message) != null ? row.findViewById(R.id.layout_message) : row;
        bubble.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        Inbox.waitFor(() -> true);
    }

    /** What Anna's view of the conversation on the server says. */
    private static boolean isReported(InboxConversationActivity chat, String text) {
        return chat.getConversation().getMessages().stream()
                .anyMatch(m -> text.equals(m.getText()) && m.isReported());
    }

    private static boolean contains(InboxConversationActivity chat, String text) {
        return chat.getConversation().getMessages().stream().anyMatch(m -> text.equals(m.getText()));
    }
}
