package com.mingle.inbox.model;

/**
 * A message the current user has reported, kept so that it stays shown as reported.
 */
public class InboxMessageReported {
    private long messageId;
    private int conversationId;

    public InboxMessageReported(long messageId, int conversationId) {
        this.messageId = messageId;
        this.conversationId = conversationId;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getConversationId() {
        return conversationId;
    }
}
