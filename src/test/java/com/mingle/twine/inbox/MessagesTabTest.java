package com.mingle.twine.inbox;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.eventbus.pusher.InboxMessageCreatedEvent;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.inbox.InboxConversationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.fragments.MessagesTabsFragment;
import inbox.InboxHistoryFragment;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the Messages tab. Its two tabs show their titles with the unread badges, and History lists
 * the hi received; a message that comes while the person is elsewhere in the app shows a top notice,
 * and the Messages tab then lists the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @Before
    public void signedOut() throws Exception {
        BackendServer.startShared();   // the seed's state: no message, no hi yet
        Inbox.signOut();
    }

    @After
    public void closeScreens() {
        Inbox.closeScreens();
    }

    @Test
    public void theTabsShowTheirTitlesAndUnreadBadgesAndHistoryListsTheHi() throws Exception {
        new Inbox.OtherUser("maja@example.test", "maja-pass").sayHi(1);
        Inbox.OtherUser erik = new Inbox.OtherUser("erik@example.test", "erik-pass");
        int conversationId = erik.conversationWith(1).get("id").getAsInt();
        erik.send(conversationId, "Hej Anna!");
        erik.send(conversationId, "Fika?");
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");

        main.findViewById(R.id.tab_action_messages).performClick();
        MessagesTabsFragment tabs = (MessagesTabsFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("tab_" + R.id.tab_action_messages);
        View strip = tabs.getView().findViewById(R.id.tabIndicator);

        // two unread messages and Anna's random reward, which the messages page lists as one more
        Inbox.waitFor(() -> shows(strip, R.id.messagesTitle, "Messages") && shows(strip, R.id.messagesBadge, "3")
                && shows(strip, R.id.historyTitle, "History") && shows(strip, R.id.historyBadge, "1"));

        ((View) strip.findViewById(R.id.historyTitle).getParent()).performClick();
        Inbox.waitFor(() -> tabs.getCurrentFragment() instanceof InboxHistoryFragment
                && Inbox.texts(tabs.getCurrentFragment().getView(), new ArrayList<>()).contains("Maja"));
        assertEquals(ContextCompat.getColor(main, R.color.tw_primaryColor),
                ((TextView) strip.findViewById(R.id.historyTitle)).getCurrentTextColor());
    }

    @Test
    public void aNewMessageShowsANoticeAndTheConversationOnTheMessagesTab() throws Exception {
        Inbox.OtherUser erik = new Inbox.OtherUser("erik@example.test", "erik-pass");
        int conversationId = erik.conversationWith(1).get("id").getAsInt();
        Screens.holdTimers(); // the startup dialogs, queued first, would keep the notice waiting
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");
        Inbox.sync();   // what the inbox holds at sign-in

        erik.send(conversationId, "Hej Anna, fika?");
        Inbox.sync();   // in place of the push
        Inbox.waitFor(() -> Inbox.dialogShowing("Hej Anna, fika?") != null);

        main.findViewById(R.id.tab_action_messages).performClick();
        Inbox.waitFor(() -> main.findViewById(R.id.conversationList) != null
                && Inbox.row(main.findViewById(R.id.conversationList), "Erik") != null
                && Inbox.texts(Inbox.row(main.findViewById(R.id.conversationList), "Erik"), new ArrayList<>()).contains("Hej Anna, fika?"));

        // a tap on the notice opens the chat with the one who wrote
        Inbox.dialogShowing("Hej Anna, fika?").findViewById(R.id.layoutContainer).performClick();
        InboxConversationActivity chat = Inbox.follow(main, InboxConversationActivity.class);
        Inbox.waitFor(() -> chat.getConversation() != null && chat.getConversation().getId() == conversationId);
    }

    /** A new message's event for a conversation that the inbox doesn't hold (left meanwhile) shows no notice. */
    @Test
    public void aMessageEventForAConversationNotHeldShowsNothingAndEndsNothing() throws Exception {
        List<Throwable> uncaught = new ArrayList<>(); // on a device, the app is killed
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");
        EventBus.getDefault().post(new InboxMessageCreatedEvent(-1));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<>(), uncaught);
        assertFalse(main.isFinishing());
    }

    /** The view with this id in the tab strip is on screen and shows this text. */
    private static boolean shows(View strip, int id, String text) {
        TextView view = strip.findViewById(id);
        return view != null && view.isShown() && text.contentEquals(view.getText());
    }
}
