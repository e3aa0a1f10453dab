/*
 * Shows FeedUser entries as image tiles and reports taps on them. The adapter keeps its own copy
 * of the list, which setFeedUsers replaces as a whole. Each FaceViewHolder loads the user's
 * primary media URL through the injected Glide RequestManager. When a tile is tapped, the holder
 * looks the user up again in that copy by its current position, then calls clickListener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.mingle.SwedishCupid.R
import com.mingle.twine.models.FeedUser
import app.databinding.NewfaceItemBinding

class FeedUsersAdapter(private val requestManager: RequestManager) : RecyclerView.Adapter<FeedUsersAdapter.FaceViewHolder>() {

    private val feedUsers = ArrayList<FeedUser>()
    var clickListener: OnFaceClickListener? = null

    /**
     * A null list is ignored and the current items stay. Any non-null list, even an empty one,
     * replaces all items and redraws every row.
     */
    fun setFeedUsers(feedUsers: List<FeedUser>?) {
        if (feedUsers != null) {
            this.feedUsers.clear()
            this.feedUsers.addAll(feedUsers)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return feedUsers.size
    }

    fun getItem(position: Int): FeedUser {
        return feedUsers[position]
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): FaceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_newface_item, parent, false)
        return FaceViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: FaceViewHolder, position: Int) {
        holder.bindFeed(getItem(position))
    }

    interface OnFaceClickListener {
        fun onItemClick(view: View, feedUser: FeedUser)
    }

    inner class FaceViewHolder(@NonNull itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: NewfaceItemBinding = NewfaceItemBinding.bind(itemView)
        fun bindFeed(feedUser: FeedUser) {
            requestManager
                .load(feedUser.getPrimaryMediaUrl())
                .centerCrop()
                .placeholder(R.drawable.tw_image_holder)
                .into(binding.faceImage)
        }

        init {
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder reports the user it now shows. A position of -1
            // (RecyclerView.NO_POSITION) means the holder is not bound, and the tap is dropped.
            itemView.setOnClickListener { view: View ->
                if (bindingAdapterPosition != -1) {
                    if (clickListener != null) {
                        clickListener!!.onItemClick(view, feedUsers[bindingAdapterPosition])
                    }
                }
            }
        }
    }
}
