package com.mingle.twine.inbox;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.fragments.MessagesTabsFragment;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the messages tab and the in-app notice. Erik writes to Anna through the server; once the app
 * syncs, her messages tab lists the conversation with its unread badge and a top notice shows it.
 * The history page lists the hi Erik sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
    }

    @Before
    public void signedOut() {
        Inbox.signOut();
    }

    @Test
    public void aMessageFromTheOtherUserShowsWithItsUnreadBadgeAndANotice() throws Exception {
        Inbox.OtherUser erik = new Inbox.OtherUser("erik@example.test", "erik-pass");
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");
        int conversationId = erik.conversationWith(1).get("id").getAsInt();
        Inbox.sync();
        MessagesTabsFragment tabs = MessagesTabsFragment.newInstance();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tabs).commitNow();

        erik.send(conversationId, "Hej Anna, fika?");
        Inbox.sync();
        Inbox.waitFor(() -> texts(ShadowDialog.getLatestDialog()).contains("Hej Anna, fika?"));

        TextView badge = tabs.getView().findViewById(R.id.messagesBadge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(Integer.parseInt(badge.getText().toString()) >= 1);
        assertTrue(Screens.texts(main).contains("Hej Anna, fika?"));
    }

    @Test
    public void theHistoryPageListsTheHiReceived() throws Exception {
        Inbox.OtherUser maja = new Inbox.OtherUser("maja@example.test", "maja-pass");
        maja.sayHi(1);
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");
        Inbox.sync();
        MessagesTabsFragment tabs = MessagesTabsFragment.newInstance();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tabs).commitNow();
        tabs.selectPage(1, null);
        Inbox.waitFor(() -> Screens.texts(main).contains("Maja"));
    }

    private static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        if (dialog != null && dialog.getWindow() != null) collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText() != null) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
