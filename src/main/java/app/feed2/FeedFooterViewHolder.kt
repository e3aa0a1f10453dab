package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedFooterBinding

/**
 * Feed grid footer row; its layout holds a fixed end-of-list text and takes no data.
 */
class FeedFooterViewHolder(binding: FeedFooterBinding) : RecyclerView.ViewHolder(binding.root)
