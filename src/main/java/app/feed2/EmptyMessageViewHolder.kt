package app.feed2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Placeholder row that shows nothing: an expired flash message, or an inbox row with no content.
 */
class EmptyMessageViewHolder(view: View) : RecyclerView.ViewHolder(view)
