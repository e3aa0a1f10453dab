package com.mingle.inbox.room;

import com.google.gson.Gson;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessageReported;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class InboxDatabaseLocalTest {
    @Test
    public void roundTrip() throws Exception {
        InboxConversation c = new Gson().fromJson("{\"id\":7,\"name\":\"Erik\",\"unread_count\":2,\"other_user_id\":2,\"users\":[{\"id\":2,\"user_id\":2,\"name\":\"Erik\"}],\"last_message\":{\"id\":5,\"text\":\"hej\",\"sender_id\":2}}", InboxConversation.class);
        InboxDao dao = InboxDatabase.getInstance(RuntimeEnvironment.getApplication()).inboxDao();
        dao.insertConversation(c);
        assertTrue(dao.hasConversation(7));
        InboxConversation back = dao.getConversation(7);
        assertEquals("Erik", back.getName());
        assertEquals(2, back.getUnreadCount());
        assertEquals("hej", back.getLastMessage());
        assertEquals(1, back.getAttachments().size());
        assertEquals(1, dao.getConversations().blockingGet().size());
        dao.insertReportedMessage(new InboxMessageReported(5, 7));
        dao.deleteConversation(7);
        assertFalse(dao.hasConversation(7));
        com.mingle.inbox.InboxManager m = new com.mingle.inbox.InboxManager();
        m.setConversations(java.util.Collections.singletonList(back));
        assertEquals(2, m.getUnreadCount());
        assertSame(back, m.findConversation(2));
        assertEquals("Erik", m.findInboxUser(back).getName());
        assertEquals("Erik", back.getMessages().get(0).getSender().getName());
    }
}
