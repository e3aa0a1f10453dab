/*
 * DiffUtil callback for the paged GIF list: items match by id, and contents never count as equal,
 * so every matched item is rebound on each diff.
 */
package sticker.picker

import androidx.recyclerview.widget.DiffUtil
import com.mingle.sticker.models.GiphyData

class GiphyDiffCallback : DiffUtil.ItemCallback<GiphyData>() {
    override fun areContentsTheSame(oldItem: GiphyData, newItem: GiphyData): Boolean {
        return false
    }

    override fun areItemsTheSame(oldItem: GiphyData, newItem: GiphyData): Boolean {
        return oldItem.id == newItem.id
    }
}
