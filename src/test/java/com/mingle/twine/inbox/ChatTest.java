package com.mingle.twine.inbox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.inbox.InboxConversationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the chat. Signed in as Anna, she writes to Erik: a text, a sticker, a GIF from the GIF search
 * and a photo reach his conversation; her message shows the time it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
    }

    @Before
    public void signedOut() {
        Inbox.signOut();
    }

    @Test
    public void textStickerAndPhotoReachTheOtherUsersConversation() throws Exception {
        Inbox.OtherUser erik = new Inbox.OtherUser("erik@example.test", "erik-pass");
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");
        Activity chat = Inbox.openChat(main, erik.id, "Erik");
        InboxConversationActivity screen = (InboxConversationActivity) chat;
        Inbox.waitFor(() -> screen.getConversation() != null);
        int conversationId = screen.getConversation().getId();
        int before = count(erik, conversationId);

        ((EditText) chat.findViewById(R.id.messageInput)).setText("Hej Erik!");
        Screens.tap(chat, "sendButton");
        Inbox.waitFor(() -> count(erik, conversationId) == before + 1);

        Screens.tap(chat, "stickerButton");
        RecyclerView panel = chat.findViewById(R.id.mediaPanel);
        Inbox.waitFor(() -> panel.getChildCount() > 0);
        panel.getChildAt(0).performClick();
        Inbox.waitFor(() -> count(erik, conversationId) == before + 2);

        Screens.tap(chat, "gifButton");
        Inbox.waitFor(() -> panel.getChildCount() > 0 && panel.getChildAt(0).findViewById(com.mingle.app.giphy.R.id.gifImage) != null);
        panel.getChildAt(0).findViewById(com.mingle.app.giphy.R.id.gifImage).performClick();
        Inbox.waitFor(() -> count(erik, conversationId) == before + 3);

        Uri photo = Uri.parse("content://test/photo.jpg");
        shadowOf(chat.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        Screens.tap(chat, "photoButton");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Inbox.waitFor(() -> count(erik, conversationId) == before + 4);

        JsonArray got = erik.messages(conversationId);
        assertEquals("Hej Erik!", got.get(before).getAsJsonObject().get("text").getAsString());
        assertEquals("sticker", got.get(before + 1).getAsJsonObject().get("message_type").getAsString());
        assertEquals("giphy", got.get(before + 2).getAsJsonObject().get("message_type").getAsString());
        assertEquals("photo", got.get(before + 3).getAsJsonObject().get("message_type").getAsString());
        // the list shows the latest messages, the last with the time it was sent; scrolled up, the first one is there too
        Inbox.waitFor(() -> Screens.texts(chat).stream().anyMatch(text -> text.matches(" \\d\\d:\\d\\d \\S+")));
        ((RecyclerView) chat.findViewById(R.id.messageList)).scrollToPosition(0);
        Inbox.waitFor(() -> Screens.texts(chat).contains("Hej Erik!"));
    }

    private static int count(Inbox.OtherUser user, int conversationId) {
        try {
            return user.messages(conversationId).size();
        } catch (Exception e) {
            return -1;
        }
    }
}
