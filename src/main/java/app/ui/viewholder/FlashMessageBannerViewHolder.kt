package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.mingle.SwedishCupid.R

class FlashMessageBannerViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int): ChatMessageViewHolder(inflater, parent, layoutId) {
    /**
     * These are the same required ids as in FlashMessageLayout, and a missing one fails
     * construction.
     */
    val flashLayout: View = root.findViewById(R.id.layout_flash_message)
    val flashMessageText: TextView = root.findViewById(R.id.tv_flash_message)
    val flashTypeImage: ImageView = root.findViewById(R.id.iv_flash_type)
}
