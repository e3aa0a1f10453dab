package conversations;

import com.mingle.inbox.model.InboxConversation;

/**
 * Checks on inbox conversations.
 */
public final class ConversationUtils {

    private ConversationUtils() {
    }

    /**
     * A conversation the server has created: it has an id. One still being set up locally is not
     * valid yet.
     */
    public static boolean isValid(InboxConversation conversation) {
        return conversation != null && conversation.getId() > 0;
    }
}
