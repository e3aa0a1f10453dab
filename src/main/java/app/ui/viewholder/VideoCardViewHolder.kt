/*
 * Extends the match card with a required thumbnail and play icon, plus an optional ExoPlayer view
 * that stays null in layouts without videoPlayer.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.mingle.SwedishCupid.R

class VideoCardViewHolder(inflater: LayoutInflater, parent: ViewGroup, id: Int) :
    MatchCardViewHolder(inflater, parent, id) {
    val thumbnailImage: ImageView = root.findViewById(R.id.thumbnail)
    val playImage: ImageView = root.findViewById(R.id.imgPlay)
    val playerView: StyledPlayerView? = root.findViewById(R.id.videoPlayer)
}
