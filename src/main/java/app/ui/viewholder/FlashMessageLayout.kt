/*
 * Adds the flash message container, its text and its type icon to the chat row holder. All three
 * are non-null, so a layout missing any of them fails construction. The same ids are used by
 * FlashMessageBannerViewHolder.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.mingle.SwedishCupid.R

class FlashMessageLayout(layoutInflater: LayoutInflater, parent: ViewGroup, layoutId:Int) : ChatMessageViewHolder(layoutInflater, parent, layoutId) {

    val flashLayout: View = root.findViewById(R.id.layout_flash_message)
    val flashMessageText: TextView = root.findViewById(R.id.tv_flash_message)
    val flashTypeImage: ImageView = root.findViewById(R.id.iv_flash_type)

}
