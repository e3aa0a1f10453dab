package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.mingle.SwedishCupid.R

class VideoMessageLayout(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
    ChatMessageViewHolder(inflater, parent, layoutId) {
    /**
     * The video's thumbnail and the play mark over it; both are required.
     */
    val thumbnailImage: ImageView = root.requireViewById(R.id.iv_photo_message)
    val playImage: ImageView = root.requireViewById(R.id.iv_play)
}
