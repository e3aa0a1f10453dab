/*
 * Adds a required photo view, plus an optional blur overlay and blur toggle, to the chat row
 * holder. Layouts without the blur views leave those fields null.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.mingle.SwedishCupid.R

class PhotoMessageLayout(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
    ChatMessageViewHolder(inflater, parent, layoutId) {

    val photoImage: ImageView = root.findViewById(R.id.iv_photo_message)
    val blurImage: ImageView? = root.findViewById(R.id.iv_blur)
    val blurToggleImage: ImageView? = root.findViewById(R.id.iv_blur_toggle)
}
