/*
 * Holds the image and progress bar views, found once per inflated GIF cell, which GiphyAdapter
 * uses when binding and wiring clicks.
 */
package sticker.picker

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.mingle.app.giphy.R

class GiphyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val gifImage: ImageView = itemView.findViewById(R.id.gifImage)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
}
