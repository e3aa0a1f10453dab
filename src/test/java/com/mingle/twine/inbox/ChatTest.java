package com.mingle.twine.inbox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxMessage;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.inbox.InboxConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import app.adapters.InboxMessageAdapter;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the chat. Signed in as Anna, she opens Erik's conversation from the Messages tab (his name in
 * the toolbar) and writes to him: two texts, a sticker, a GIF found by a word and a photo reach his
 * conversation, and each new message shows at the bottom of the list, with the time it was sent.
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

    @After
    public void closeScreens() {
        Inbox.closeScreens();
    }

    @Test
    public void textsStickerGifAndPhotoReachTheOtherUserAndTheNewestShowsAtTheBottom() throws Exception {
        Inbox.OtherUser erik = new Inbox.OtherUser("erik@example.test", "erik-pass");
        int conversationId = erik.conversationWith(1).get("id").getAsInt();
        for (int i = 1; i <= 8; i++) {
            erik.send(conversationId, "Hej Anna " + i);   // more than the screen holds
        }
        Activity main = Inbox.signIn("anna@example.test", "anna-pass");
        main.findViewById(R.id.tab_action_messages).performClick();
        Inbox.waitFor(() -> main.findViewById(R.id.conversationList) != null
                && Inbox.row(main.findViewById(R.id.conversationList), "Erik") != null);
        Inbox.row(main.findViewById(R.id.conversationList), "Erik").performClick();
        InboxConversationActivity chat = Inbox.follow(main, InboxConversationActivity.class);
        RecyclerView list = chat.findViewById(R.id.messageList);
        Inbox.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8 && newestShown(list, "Hej Anna 8"));
        assertEquals("Erik", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle().toString());

        for (String text : new String[]{"Hej Erik!", "Fika i morgon?"}) {
            ((EditText) chat.findViewById(R.id.messageInput)).setText(text);
            chat.findViewById(R.id.sendButton).performClick();
            Inbox.waitFor(() -> newestShown(list, text));
        }

        chat.findViewById(R.id.stickerButton).performClick();
        RecyclerView panel = chat.findViewById(R.id.mediaPanel);
        // the stickers under the list, whose newest message stays in view
        Inbox.waitFor(() -> panel.getChildCount() > 0 && newestShown(list, "Fika i morgon?"));
        panel.getChildAt(0).performClick();
        Inbox.waitFor(() -> newestShown(list, null) && last(list).getStickerUrl() != null);

        chat.findViewById(R.id.gifButton).performClick();
        Inbox.waitFor(() -> panel.getAdapter() != null && panel.getAdapter().getItemCount() > 1);   // trending
        EditText search = chat.findViewById(R.id.gifSearch);
        search.setText("cat");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Inbox.waitFor(() -> panel.getAdapter().getItemCount() == 1 && panel.getChildCount() == 1 && newestShown(list, null));
        View gif = panel.getChildAt(0).findViewById(com.mingle.app.giphy.R.id.gifImage);
        Inbox.waitFor(() -> gif.getWidth() > 0);   // a tile a person can see, its width from the row's height
        gif.performClick();
        Inbox.waitFor(() -> newestShown(list, null) && "giphy".equals(last(list).getMediaType()));
        assertEquals(View.GONE, search.getVisibility());

        Uri photo = Uri.parse("content://test/photo.jpg");
        shadowOf(chat.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        chat.findViewById(R.id.photoButton).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Inbox.waitFor(() -> newestShown(list, null) && last(list).getPhotoUrl() != null);

        JsonArray got = erik.messages(conversationId);
        assertEquals(8 + 5, got.size());
        assertEquals("Hej Erik!", message(got, 8).get("text").getAsString());
        assertEquals("Fika i morgon?", message(got, 9).get("text").getAsString());
        assertEquals("sticker", message(got, 10).get("message_type").getAsString());
        assertEquals("giphy", message(got, 11).get("message_type").getAsString());
        assertTrue(message(got, 11).toString(), message(got, 11).toString().contains("/gifs/8.png"));   // the one "cat" GIF
        assertEquals("photo", message(got, 12).get("message_type").getAsString());
        // the newest shows the time it was sent; scrolled up, the first message is there too
        Inbox.waitFor(() -> Screens.texts(chat).stream().anyMatch(text -> text.matches(" \\d\\d:\\d\\d \\S+")));
        list.scrollToPosition(0);
        Inbox.waitFor(() -> Screens.texts(chat).contains("Hej Anna 1"));
    }

    /** The list is at its end, its last message in view at the bottom, with this text (any, for null). */
    private static boolean newestShown(RecyclerView list, String text) {
        InboxMessage last = last(list);
        return last != null && (text == null || text.equals(last.getText()))
                && ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == list.getAdapter().getItemCount() - 1
                && !list.canScrollVertically(1)
                && (text == null || Inbox.texts(list, new ArrayList<>()).contains(text));
    }

    private static InboxMessage last(RecyclerView list) {
        InboxMessageAdapter adapter = (InboxMessageAdapter) list.getAdapter();
        return adapter == null || adapter.getItemCount() == 0 ? null : adapter.getMessageAt(adapter.getItemCount() - 1);
    }

    private static JsonObject message(JsonArray messages, int i) {
        return messages.get(i).getAsJsonObject();
    }
}
