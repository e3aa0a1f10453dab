package com.mingle.inbox;

import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessage;
import com.mingle.inbox.model.InboxUser;
import com.mingle.inbox.model.eventbus.InboxUnreadMessagesCountChangedEvent;
import com.mingle.inbox.model.eventbus.net.InboxLeaveConversationEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in user's conversations as last fetched from the server (by the sync or the chat
 * screen), in memory: lookups by conversation, by the other member's inbox user id, the unread
 * total, and the local side of blocking (a blocked member's conversation is left out of the inbox).
 * All methods are synchronized on this object.
 */
public class InboxManager {
    private final Map<Integer, InboxConversation> conversations = new LinkedHashMap<>();
    /** Inbox user ids of the members blocked on this device since the last sync. */
    private final Set<Integer> blockedInboxUserIds = new HashSet<>();
    private int inboxUserId;
    private String deviceId;
    private String authToken;
    private String deviceUid;

    /**
     * The inbox account this device acts for (the signed-in user's inbox user id) and the
     * credentials its requests go out with.
     */
    public synchronized void registerUser(int inboxUserId, String deviceId, String authToken, String deviceUid) {
        this.inboxUserId = inboxUserId;
        this.deviceId = deviceId;
        this.authToken = authToken;
        this.deviceUid = deviceUid;
    }

    public synchronized int getInboxUserId() {
        return inboxUserId;
    }

    /**
     * Takes the server's list as the new state. Messages loaded earlier stay with their conversation
     * when the last message is already among them; otherwise the conversation holds only its last
     * message until its messages are loaded.
     */
    public synchronized void setConversations(List<InboxConversation> fresh) {
        Map<Integer, InboxConversation> old = new LinkedHashMap<>(conversations);
        conversations.clear();
        for (InboxConversation conversation : fresh) {
            InboxConversation previous = old.get(conversation.getId());
            InboxMessage last = conversation.getLastServerMessage();
            if (previous != null && last != null && containsMessage(previous.getMessages(), last.getId())) {
                conversation.getMessages().addAll(previous.getMessages());
                replaceMessage(conversation.getMessages(), last);
            } else if (last != null) {
                conversation.getMessages().add(last);
            }
            fillSenders(conversation);
            conversations.put(conversation.getId(), conversation);
        }
    }

    /** Adds or replaces one conversation (e.g. one the chat screen started). */
    public synchronized void putConversation(InboxConversation conversation) {
        InboxConversation previous = conversations.get(conversation.getId());
        if (previous != null && conversation.getMessages().isEmpty()) {
            conversation.getMessages().addAll(previous.getMessages());
        } else if (conversation.getMessages().isEmpty() && conversation.getLastServerMessage() != null) {
            conversation.getMessages().add(conversation.getLastServerMessage());
        }
        fillSenders(conversation);
        conversations.put(conversation.getId(), conversation);
    }

    public synchronized void setMessages(InboxConversation conversation, List<InboxMessage> messages) {
        conversation.getMessages().clear();
        conversation.getMessages().addAll(messages);
        fillSenders(conversation);
        InboxConversation stored = conversations.get(conversation.getId());
        if (stored != null && stored != conversation) {
            stored.getMessages().clear();
            stored.getMessages().addAll(messages);
            fillSenders(stored);
        }
    }

    public synchronized void addMessage(InboxConversation conversation, InboxMessage message) {
        if (!containsMessage(conversation.getMessages(), message.getId())) {
            conversation.getMessages().add(message);
        }
        fillSenders(conversation);
        if (!conversations.containsKey(conversation.getId())) {
            conversations.put(conversation.getId(), conversation);
        }
    }

    /** Drops the message from whichever conversation holds it. */
    public synchronized void removeMessage(long messageId) {
        for (InboxConversation conversation : conversations.values()) {
            List<InboxMessage> messages = conversation.getMessages();
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i) != null && messages.get(i).getId() == messageId) {
                    messages.remove(i);
                }
            }
        }
    }

    /** The other member's messages count as read from now on; the unread total changes. */
    public void markRead(InboxConversation conversation) {
        synchronized (this) {
            conversation.setUnreadCount(0);
            InboxConversation stored = conversations.get(conversation.getId());
            if (stored != null) {
                stored.setUnreadCount(0);
            }
        }
        EventBus.getDefault().post(new InboxUnreadMessagesCountChangedEvent());
    }

    /** The conversations shown in the inbox, newest message first; blocked members' are left out. */
    public synchronized List<InboxConversation> getConversations() {
        List<InboxConversation> out = new ArrayList<>();
        for (InboxConversation conversation : conversations.values()) {
            if (!isBlocked(conversation)) {
                out.add(conversation);
            }
        }
        Collections.sort(out, (a, b) -> {
            String ta = a.getTimestamp() != null ? a.getTimestamp() : "";
            String tb = b.getTimestamp() != null ? b.getTimestamp() : "";
            return tb.compareTo(ta);
        });
        return out;
    }

    public synchronized InboxConversation getConversationById(int conversationId) {
        return conversations.get(conversationId);
    }

    /** The conversation with the member of that inbox user id, or null. */
    public synchronized InboxConversation findConversation(int inboxUserId) {
        for (InboxConversation conversation : conversations.values()) {
            if (conversation.getOtherUserId() == inboxUserId) {
                return conversation;
            }
        }
        return null;
    }

    public InboxConversation findInboxConversation(int inboxUserId) {
        return findConversation(inboxUserId);
    }

    /** The member with that inbox user id in any conversation, or null. */
    public synchronized InboxUser findUser(int inboxUserId) {
        InboxConversation conversation = findConversation(inboxUserId);
        return conversation != null ? conversation.findUser(inboxUserId) : null;
    }

    /** The conversation's other member (not the signed-in user), or null. */
    public InboxUser findInboxUser(InboxConversation conversation) {
        return conversation != null ? conversation.findUser(conversation.getOtherUserId()) : null;
    }

    public InboxUser getInboxUserFor(InboxConversation conversation) {
        return findInboxUser(conversation);
    }

    /** Unread messages over the conversations shown in the inbox. */
    public synchronized int getUnreadCount() {
        int count = 0;
        for (InboxConversation conversation : conversations.values()) {
            if (!isBlocked(conversation)) {
                count += conversation.getUnreadCount();
            }
        }
        return count;
    }

    /** The conversation with that member, through which a block goes, or null. */
    public InboxConversation findBlock(int inboxUserId) {
        return findConversation(inboxUserId);
    }

    public void markBlocked(int userId, int inboxUserId) {
        synchronized (this) {
            blockedInboxUserIds.add(inboxUserId);
        }
        EventBus.getDefault().post(new InboxUnreadMessagesCountChangedEvent());
    }

    public void markUnblocked(int userId, int inboxUserId) {
        synchronized (this) {
            blockedInboxUserIds.remove(inboxUserId);
        }
        EventBus.getDefault().post(new InboxUnreadMessagesCountChangedEvent());
    }

    /**
     * Leaves the conversation with that member, the inbox's way to block them: the conversation is
     * dropped and InboxLeaveConversationEvent reports success, on which the screen blocks the user
     * on the server.
     */
    public void clearBlock(int userId, int inboxUserId) {
        InboxConversation conversation = findConversation(inboxUserId);
        if (conversation != null) {
            removeConversation(conversation.getId());
        }
        EventBus.getDefault().post(new InboxLeaveConversationEvent("success",
                conversation != null ? conversation.getId() : 0, userId, inboxUserId, null));
    }

    public void removeConversation(int conversationId) {
        synchronized (this) {
            conversations.remove(conversationId);
        }
        EventBus.getDefault().post(new InboxUnreadMessagesCountChangedEvent());
    }

    /** Forgets everything (sign-out). */
    public synchronized void clear() {
        conversations.clear();
        blockedInboxUserIds.clear();
        inboxUserId = 0;
        deviceId = null;
        authToken = null;
        deviceUid = null;
    }

    private boolean isBlocked(InboxConversation conversation) {
        return conversation.isBlocked() || blockedInboxUserIds.contains(conversation.getOtherUserId());
    }

    private static void fillSenders(InboxConversation conversation) {
        for (InboxMessage message : conversation.getMessages()) {
            if (message != null && message.getSender() == null) {
                message.setSender(conversation.findUser(message.getSenderId()));
            }
        }
    }

    private static boolean containsMessage(List<InboxMessage> messages, long id) {
        for (InboxMessage message : messages) {
            if (message != null && message.getId() == id) {
                return true;
            }
        }
        return false;
    }

    private static void replaceMessage(List<InboxMessage> messages, InboxMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i) != null && messages.get(i).getId() == message.getId()) {
                messages.set(i, message);
            }
        }
    }
}
