package app.feed2

import android.widget.ImageView
import app.adapters.FeedAdapter
import app.ui.viewholder.FeedCardViewHolder

/**
 * Feed grid cell of a user whose primary media is a photo.
 */
class FeedPhotoViewHolder(card: FeedCardViewHolder, listener: FeedAdapter.FeedActionListener?) :
        FeedViewHolder(card, listener) {

    override val mediaImage: ImageView? = card.feedImage
}
