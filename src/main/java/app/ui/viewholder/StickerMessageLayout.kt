/*
 * Adds one required sticker image to the chat row holder; a layout without img_sticker fails
 * construction.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.mingle.SwedishCupid.R

class StickerMessageLayout(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
    ChatMessageViewHolder(inflater, parent, layoutId) {

    val stickerImage: ImageView = root.findViewById(R.id.img_sticker)
}
