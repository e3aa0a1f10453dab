package app.feed2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FeedAdapter
import app.support.BlurTransformation
import app.ui.viewholder.MatchCardViewHolder
import com.bumptech.glide.Glide
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.FeedUser

/**
 * Feed grid cell of one user: the media, name, location and badges, and the message, hi, like and
 * remind actions, which go to the adapter's listener with the user bound last. A locked cell shows
 * the media blurred and no actions, and a tap on it asks the listener to unlock.
 */
abstract class FeedViewHolder(
        private val card: MatchCardViewHolder,
        private val listener: FeedAdapter.FeedActionListener?
) : RecyclerView.ViewHolder(card.root) {

    private var user: FeedUser? = null
    private var locked = false

    /** The view the user's media is drawn in. */
    protected abstract val mediaImage: ImageView?

    init {
        card.root.setOnClickListener {
            val current = user ?: return@setOnClickListener
            if (locked) listener?.onUnlockClick(current) else listener?.onUserClick(current)
        }
        card.likeImage?.setOnClickListener { user?.let { listener?.onLikeClick(it, this) } }
        card.sayHiImage?.setOnClickListener { user?.let { listener?.onSayHiClick(it, this) } }
        card.messageImage?.setOnClickListener { user?.let { listener?.onMessageClick(it, this) } }
        card.remindCard.setOnClickListener { user?.let { listener?.onRemindClick(it, this) } }
    }

    /**
     * @param showActions shows the message, hi and like buttons (never on a locked cell)
     * @param showRemind shows the remind bar, unless the user was reminded already
     */
    open fun bind(user: FeedUser, locked: Boolean, showActions: Boolean, showRemind: Boolean) {
        this.user = user
        this.locked = locked
        card.nameView?.text = if (user.age > 0) "${user.displayName}, ${user.age}" else user.displayName
        card.locationView?.text = user.location
        card.verifiedImage?.visibility = if (user.isVerified) View.VISIBLE else View.GONE
        card.actionButtonsLayout?.visibility = if (showActions && !locked) View.VISIBLE else View.GONE
        card.likeImage?.setImageResource(
                if (user.interactionInfo?.liked == true) R.drawable.ic_heart_filled else R.drawable.ic_heart_inactive)
        card.remindCard.visibility = if (showRemind && !locked && !user.isReminded) View.VISIBLE else View.GONE

        val image = mediaImage ?: return
        val request = Glide.with(image).load(user.photoOrVideoUrl).placeholder(R.drawable.tw_image_holder)
        if (locked) {
            request.transform(BlurTransformation(TwineApplication.getInstance(), 100)).into(image)
        } else {
            request.centerCrop().into(image)
        }
    }
}
