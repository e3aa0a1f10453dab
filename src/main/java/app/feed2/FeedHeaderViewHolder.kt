package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedHeaderBinding

/**
 * Feed grid header row; its layout holds a fixed title and takes no data.
 */
class FeedHeaderViewHolder(binding: FeedHeaderBinding) : RecyclerView.ViewHolder(binding.root)
