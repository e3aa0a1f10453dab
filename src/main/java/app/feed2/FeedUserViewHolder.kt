/*
 * Binds one feed row showing another user with a masked name and a blurred avatar. `bindFeedUser`
 * stores the wrapper in `currentWrapper`, so the debounced tap set up in `init` reports the item
 * most recently bound to this recycled holder.
 */
package app.feed2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.User
import inbox.FeedItemWrapper
import app.adapters.InboxAdapter
import app.databinding.FeedUserItemBinding
import app.support.BlurTransformation
import app.support.DebouncedClickListener
import app.support.GlideHelper
import db.NetworkUtils

class FeedUserViewHolder(view: View,
                         val itemClickListener: InboxAdapter.InboxActionListener?,
                         private val user: User)
    : RecyclerView.ViewHolder(view) {

    private var currentWrapper: FeedItemWrapper.FeedUserWrapper? = null

    private val binding = FeedUserItemBinding.bind(view)

    init {
        binding.clickTarget.setOnClickListener(object : DebouncedClickListener(300) {
            override fun onDebouncedClick(v: View?) {
                // A `NO_POSITION` holder is detached or its item was removed, so the tap is
                // dropped rather than sent with a stale index.
                if (v == binding.clickTarget && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.onConversationLongClick(v, bindingAdapterPosition, currentWrapper)
                }
            }
        })
    }

    fun bindFeedUser(wrapper: FeedItemWrapper.FeedUserWrapper) {
        currentWrapper = wrapper
        // For "Anna", the range 1 until 4 is replaced, giving "A...". For "A", the empty range
        // 1..1 inserts "...", giving "A...". An empty name is returned as is, because
        // `replaceRange(1, 0)` would throw.
        val matchedUser = wrapper.feedUser
        // Keep only the first character of the name and mask the rest
        binding.nameText.text = if (matchedUser.name.isEmpty()) matchedUser.name
                else matchedUser.name.replaceRange(1 until matchedUser.name.length, "...")

        // Offline, `clear` cancels any request still pending for this recycled view before the
        // placeholder is set, so an older load cannot overwrite it.
        if (NetworkUtils.isAvailable(binding.avatarView.context)) {
            GlideHelper.with(binding.avatarView.context)
                    .load(matchedUser.photoOrVideoUrl)
                    .placeholder(R.drawable.tw_blur_avatar_holder)
                    .error(R.drawable.tw_blur_avatar_holder)
                    .transform(BlurTransformation(TwineApplication.getInstance(), 100))
                    .into(binding.avatarView)
        } else {
            GlideHelper.with(binding.avatarView.context).clear(binding.avatarView)
            binding.avatarView.setImageResource(R.drawable.tw_blur_avatar_holder)
        }

    }
}
