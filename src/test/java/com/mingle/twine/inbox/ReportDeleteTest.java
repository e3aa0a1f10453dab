package com.mingle.twine.inbox;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mingle.SwedishCupid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.WarningInfoDialog;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

    @After
    public void closeScreens() {
        Inbox.closeScreens();
    }

    @Test
    public void aMessageIsReportedAndAnotherDeleted() throws Exception {
        Inbox.OtherUser erik = new Inbox.OtherUser("erik@example.test", "erik-pass");
        int conversationId = erik.conversationWith(1).get("id").getAsInt();
        erik.send(conversationId, "Rude words");
        erik.send(conversationId, "Never mind");
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");
        Activity chat = Inbox.openChat(main, erik.id, "Erik");
        RecyclerView list = chat.findViewById(R.id.messageList);
        String reported = chat.getString(R.string.view_message_reported);
        // the conversation the inbox knows (its last message) shows first, then all its messages
        Inbox.waitFor(() -> Inbox.row(list, "Rude words") != null && Inbox.row(list, "Never mind") != null);

        Inbox.row(list, "Rude words").findViewById(R.id.layout_message).performLongClick();
        choose("Report");   // of the message's actions
        choose("Abuse");    // of the report reasons the channel lists
        Inbox.waitFor(() -> Inbox.row(list, reported) != null && Inbox.row(list, "Rude words") == null);

        Inbox.row(list, "Never mind").findViewById(R.id.layout_message).performLongClick();
        choose("Delete");
        Inbox.waitFor(() -> Inbox.row(list, "Never mind") == null);

        // the server holds both: the report, and the message gone from Anna's view (not from Erik's)
        Inbox.OtherUser anna = new Inbox.OtherUser("anna@example.test", "anna-pass");
        JsonObject rude = null;
        for (JsonElement m : anna.messages(conversationId)) {
            assertFalse("Never mind".equals(m.getAsJsonObject().get("text").getAsString()));
            if ("Rude words".equals(m.getAsJsonObject().get("text").getAsString())) rude = m.getAsJsonObject();
        }
        assertNotNull(rude);
        assertTrue(rude.get("reported").getAsBoolean());
        assertEquals(2, erik.messages(conversationId).size());
        assertNotNull(Inbox.row(list, reported));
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

    /** Waits for the dialog that lists this choice, as a person sees it, and picks it. */
    private static void choose(String label) throws InterruptedException {
        Inbox.waitFor(() -> Inbox.dialogShowing(label) != null);
        Dialog dialog = Inbox.dialogShowing(label);
        ListAdapter items = ((AlertDialog) dialog).getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (label.equals(items.getItem(i).toString())) {
                ((AlertDialog) dialog).getListView().performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the dialog");
    }
}
