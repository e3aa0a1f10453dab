/*
 * Adds a GIF image and a progress bar to the chat row holder. Both are required, so a layout that
 * lacks either view, or holds one of a different type, fails construction.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import com.mingle.SwedishCupid.R

class GifMessageViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
    ChatMessageViewHolder(inflater, parent, layoutId) {
    val gifImage: ImageView = root.findViewById(R.id.gifImage)
    val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
}
