package app.feed2

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InboxAdapter
import app.adapters.InboxMessageAdapter
import app.databinding.ConversationItemBinding
import com.bumptech.glide.Glide
import com.mingle.SwedishCupid.R
import com.mingle.inbox.model.InboxConversation
import com.mingle.twine.models.User

/**
 * Inbox row of one conversation: avatar, name, the last message and its time, and the unread count
 * (a row whose last message came from the other side and is unread is bold). Swiping the row aside shows "Remove". Taps go to the listener with the
 * conversation bound last; rows at NO_POSITION ignore them.
 */
class ConversationViewHolder(view: View,
                             val itemClickListener: InboxAdapter.InboxActionListener?,
                             private val user: User)
    : RecyclerView.ViewHolder(view) {

    private val binding = ConversationItemBinding.bind(view)
    private var conversation: InboxConversation? = null

    init {
        binding.swipeLayout.setOnClickListener { v -> report(v) { pos, c -> itemClickListener?.onConversationClick(v, pos, c) } }
        binding.swipeLayout.setOnLongClickListener { v ->
            report(v) { pos, c -> itemClickListener?.onConversationLongClick(v, pos, c) }
            true
        }
        binding.avatarImage.setOnClickListener { v -> report(v) { pos, c -> itemClickListener?.onConversationAvatarClick(v, pos, c) } }
        binding.actionText.setOnClickListener { v ->
            binding.swipeLayout.smoothCloseMenu()
            report(v) { pos, c -> itemClickListener?.onConversationDismiss(v, pos, c) }
        }
    }

    private inline fun report(v: View, action: (Int, InboxConversation) -> Unit) {
        val current = conversation ?: return
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            action(bindingAdapterPosition, current)
        }
    }

    fun bind(conversation: InboxConversation) {
        this.conversation = conversation
        binding.nameText.text = conversation.name
        val lastMessage = conversation.messages?.lastOrNull()
        binding.messageText.text = lastMessage?.text
        binding.timeText.text = lastMessage?.let { InboxMessageAdapter.formatTimestamp(it.createdAt ?: "") }

        val unread = conversation.unreadCount
        binding.countText.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.countText.text = unread.toString()
        // One's own last message is never shown as unread.
        val fromMe = lastMessage?.sender?.inboxUserId == user.inboxUserId
        val style = if (unread > 0 && !fromMe) Typeface.BOLD else Typeface.NORMAL
        binding.nameText.setTypeface(null, style)
        binding.messageText.setTypeface(null, style)
        binding.secondAvatarImage.visibility = View.GONE
        binding.statusText.visibility = View.GONE

        Glide.with(binding.avatarImage)
                .load(conversation.avatarUrl)
                .placeholder(R.drawable.tw_small_image_holder)
                .into(binding.avatarImage)

        // A recycled row may still show the menu it was left with.
        binding.swipeLayout.smoothCloseMenu()
    }

    /**
     * Lets go of the row's image load and menu once it leaves the window.
     */
    fun release() {
        Glide.with(binding.avatarImage).clear(binding.avatarImage)
        binding.swipeLayout.smoothCloseMenu()
    }
}
