/*
 * Adds the required message text to the chat row holder, using the same id as the link message
 * holder's text.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.mingle.SwedishCupid.R

class TextMessageViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) : ChatMessageViewHolder(inflater, parent, layoutId){
    val messageText: TextView = root.findViewById(R.id.tv_message)
}
