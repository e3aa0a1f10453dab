/*
 * Adds an optional feed image to the match card holder; it stays null in layouts without imgFeed.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.mingle.SwedishCupid.R

class FeedCardViewHolder(inflater: LayoutInflater, parent: ViewGroup, id: Int) :
    MatchCardViewHolder(inflater, parent, id) {
    val feedImage: ImageView? = root.findViewById(R.id.imgFeed)
}
