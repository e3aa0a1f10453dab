package app.feed2

import android.view.View
import com.mingle.inbox.model.InboxMessage

/**
 * Receives the chat's reactions to flash messages: a tap on a flash bubble, which the conversation
 * answers by revealing the flash content (or, for one's own, its state).
 */
interface ReactionHandler {
    fun onFlashMessageClick(message: InboxMessage, view: View)
}
