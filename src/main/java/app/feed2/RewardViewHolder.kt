/*
 * Reuses the conversation row layout to show a reward promo. `bindReward` styles the row as read
 * or unread, shows the app icon and name, and fills the message from an HTML string. One debounced
 * listener serves two views: a tap on `swipeLayout` goes to `onConversationLongClick`, and a tap
 * on `timeText` goes to `onConversationDismiss`. Both pass the position and `currentWrapper`, so
 * `bindReward` must run before clicks make sense.
 */
package app.feed2

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mingle.SwedishCupid.R
import com.mingle.global.widgets.swipelayout.listener.SimpleSwipeSwitchListener
import com.mingle.global.widgets.swipelayout.view.SwipeLayout
import com.mingle.twine.models.User
import inbox.FeedItemWrapper
import app.adapters.InboxAdapter
import app.databinding.ConversationItemBinding
import app.support.CacheFileHelper
import app.support.DebouncedClickListener
import app.support.DensityUtils
import app.support.DateUtils2

class RewardViewHolder(view: View,
                       val itemClickListener: InboxAdapter.InboxActionListener?,
                       private val user: User)
    : RecyclerView.ViewHolder(view) {

    private var currentWrapper: FeedItemWrapper.PromoBanner? = null

    private val binding = ConversationItemBinding.bind(view)

    init {
        // The reward row has no name line. This is set once here because it never changes between
        // binds.
        binding.nameText.visibility = View.GONE
        // Opening or closing the end menu clears any pressed highlight left on the message
        // container.
        binding.swipeLayout.setSwipeListener(object : SimpleSwipeSwitchListener() {
            override fun endMenuClosed(layout: SwipeLayout?) {
                super.endMenuClosed(layout)
                binding.messageContainer.isPressed = false
            }

            override fun endMenuOpened(layout: SwipeLayout?) {
                super.endMenuOpened(layout)
                binding.messageContainer.isPressed = false
            }
        })

        // Both click targets share this listener, and `v` is compared by identity to choose the
        // callback. A click from any other view does nothing.
        val clickListener = object : DebouncedClickListener(300) {
            override fun onDebouncedClick(v: View?) {
                if (v == binding.swipeLayout) {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        itemClickListener?.onConversationLongClick(v, bindingAdapterPosition, currentWrapper)
                    }
                } else if (v == binding.timeText && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.onConversationDismiss(v, bindingAdapterPosition, currentWrapper)
                }
            }
        }
        binding.swipeLayout.setOnClickListener(clickListener)
        binding.timeText.setOnClickListener(clickListener)
    }

    fun bindReward(wrapper: FeedItemWrapper.PromoBanner) {
        currentWrapper = wrapper
        val rewardStatus = wrapper.rewardStatus

        if (!rewardStatus.read) {
            // Each branch sets the typefaces, message colour, border width and status visibility.
            // A recycled holder would otherwise keep the previous item's styling. The read branch
            // sets the border width to 0, so the border colour is left as it was.
            binding.avatarImage.setBorderColor(ContextCompat.getColor(itemView.context, R.color.tw_secondaryColor))
            binding.avatarImage.setBorderWidth(DensityUtils.dpToPx(itemView.context, 1f))
            binding.countText.setTypeface(null, Typeface.BOLD)
            binding.messageText.setTypeface(null, Typeface.BOLD)
            binding.messageText.setTextColor(ContextCompat.getColor(itemView.context, R.color.charm_name_color_unread))
            binding.statusText.visibility = View.INVISIBLE
        } else {
            binding.avatarImage.setBorderWidth(0)
            binding.countText.setTypeface(null, Typeface.NORMAL)
            binding.messageText.setTypeface(null, Typeface.NORMAL)
            binding.messageText.setTextColor(ContextCompat.getColor(itemView.context, R.color.charm_name_color_read))
            binding.statusText.visibility = View.INVISIBLE
        }

        binding.avatarImage.setImageResource(R.mipmap.tw_app_icon)
        binding.countText.text = itemView.context.getString(R.string.tw_app_name)

        val rewardInfo = rewardStatus.discountReward
        // The pattern expects an offset-bearing timestamp. When `parseDate` returns null, the
        // message text is not updated in this bind.
        val expiredDate = DateUtils2.parseDate(rewardInfo.expiredAt, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        if (expiredDate != null) {
            val expiredDateString = DateUtils2.formatDate(expiredDate, "HH:mm MMMM dd, yyyy")
            binding.messageText.text = CacheFileHelper.fromHtml(itemView.context
                    .getString(R.string.tw_random_reward_message, user.name, rewardInfo.discount, rewardInfo.count, expiredDateString))
        }

        // Closes any menu left open by an item previously bound to this recycled row.
        binding.swipeLayout.smoothCloseMenu()
    }
}
