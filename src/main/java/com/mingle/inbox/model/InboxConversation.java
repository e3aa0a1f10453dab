package com.mingle.inbox.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat conversation as the server lists it: its members (users), the other member's name and
 * avatar, the number of messages the current user has not read and the last message. messages
 * holds what is loaded of the conversation, oldest first (at least the last message once listed).
 * The attachments are the members other than the current user: a conversation without one is not
 * shown in the inbox.
 */
public class InboxConversation implements Serializable {
    private int id;
    private String name;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("other_user_id")
    private int otherUserId;
    @SerializedName("unread_count")
    private int unreadCount;
    @SerializedName("last_message")
    private InboxMessage lastMessage;
    private ArrayList<InboxUser> users = new ArrayList<>();
    private ArrayList<InboxMessage> messages = new ArrayList<>();
    private transient boolean blocked;

    public int getId() {
        return id;
    }

    public int getConversationId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** The other member's inbox user id. */
    public int getOtherUserId() {
        return otherUserId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public ArrayList<InboxUser> getUsers() {
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }

    public ArrayList<InboxMessage> getMessages() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    /** The server's last message of the conversation, or null when it has none. */
    public InboxMessage getLastServerMessage() {
        return lastMessage;
    }

    /** The text of the last message, or null. */
    public String getLastMessage() {
        InboxMessage last = getMessages().isEmpty() ? lastMessage : messages.get(messages.size() - 1);
        return last != null ? last.getText() : null;
    }

    /** The time of the last message, or null. */
    public String getTimestamp() {
        InboxMessage last = getMessages().isEmpty() ? lastMessage : messages.get(messages.size() - 1);
        return last != null ? last.getCreatedAt() : null;
    }

    /** The other member, as a one-element list (empty when the server did not name them). */
    public List<InboxUser> getAttachments() {
        List<InboxUser> others = new ArrayList<>();
        for (InboxUser user : getUsers()) {
            if (user != null && user.getId() == otherUserId) {
                others.add(user);
            }
        }
        return others;
    }

    public InboxUser findUser(int inboxUserId) {
        for (InboxUser user : getUsers()) {
            if (user != null && user.getId() == inboxUserId) {
                return user;
            }
        }
        return null;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
