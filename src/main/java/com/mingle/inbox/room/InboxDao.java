package com.mingle.inbox.room;

import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessageReported;

import java.util.List;

import io.reactivex.Single;

/**
 * The inbox tables: conversation (id, the conversation as JSON) and reported_message (message id,
 * conversation id). Inserting a row with an id already stored replaces it.
 */
public interface InboxDao {
    void insertConversation(InboxConversation conversation);

    void insertConversations(List<InboxConversation> conversations);

    InboxConversation getConversation(int conversationId);

    /** All stored conversations, read when subscribed. */
    Single<List<InboxConversation>> getConversations();

    boolean hasConversation(long conversationId);

    void deleteConversation(int conversationId);

    void insertReportedMessage(InboxMessageReported messageReported);
}
