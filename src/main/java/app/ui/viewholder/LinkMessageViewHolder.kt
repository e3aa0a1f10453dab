/*
 * Adds link message views to the chat row holder. The play icon and text are required, while the
 * thumbnail may be missing and then stays null.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.mingle.SwedishCupid.R

class LinkMessageViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
    ChatMessageViewHolder(inflater, parent, layoutId) {
    val playImage: ImageView = root.findViewById(R.id.iv_play)
    /**
     * Same id as the text in TextMessageViewHolder.
     */
    val messageText: TextView = root.findViewById(R.id.tv_message)
    val thumbnailImage: ImageView? = root.findViewById(R.id.iv_url_thumbnail)
}
