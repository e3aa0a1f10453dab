package app.feed2

import android.view.View
import android.widget.ImageView
import app.adapters.FeedAdapter
import app.ui.viewholder.VideoCardViewHolder
import com.mingle.twine.models.FeedUser

/**
 * Feed grid cell of a user with a primary video: its thumbnail with a play mark (the video itself
 * plays on the profile).
 */
class FeedVideoViewHolder(private val card: VideoCardViewHolder, listener: FeedAdapter.FeedActionListener?) :
        FeedViewHolder(card, listener) {

    override val mediaImage: ImageView = card.thumbnailImage

    override fun bind(user: FeedUser, locked: Boolean, showActions: Boolean, showRemind: Boolean) {
        super.bind(user, locked, showActions, showRemind)
        card.playImage.visibility = if (locked) View.GONE else View.VISIBLE
    }
}
