package app.feed2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InboxMessageAdapter
import com.mingle.SwedishCupid.R
import com.mingle.inbox.model.InboxMessage

/**
 * Chat row of a message from the system (no user sender), centered across the list. The match
 * notice the server sends in English is shown in the app's language.
 */
class SystemMessageViewHolder(view: View, private val clickListener: InboxMessageAdapter.ClickListener?) :
        RecyclerView.ViewHolder(view) {

    private val messageText: TextView = view.requireViewById(R.id.tv_message)

    init {
        view.setOnClickListener { v ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                clickListener?.onViewClicked(v, bindingAdapterPosition)
            }
        }
    }

    /**
     * A message bound for the first time is added to messageIds and fades in; later binds of the
     * same id show it at once.
     */
    fun bind(message: InboxMessage, messageIds: ArrayList<Long>) {
        messageText.text = if (MATCHED_TEXT.equals(message.text, ignoreCase = true))
            itemView.context.getString(R.string.inbox_message_you_two_have_been_matched)
        else
            message.text
        if (!messageIds.contains(message.id)) {
            messageIds.add(message.id)
            itemView.alpha = 0f
            itemView.animate().alpha(1f).setDuration(200).start()
        }
    }

    private companion object {
        const val MATCHED_TEXT = "You two have been matched!"
    }
}
