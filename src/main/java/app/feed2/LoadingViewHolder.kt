package app.feed2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Feed grid row with the progress spinner shown while the next page loads.
 */
class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
