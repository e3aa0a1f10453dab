/*
 * Extends the chat message holder with one audio player view, looked up in the row the base
 * constructor has already inflated. A layout without audio_message fails construction, since the
 * field is non-null.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mingle.SwedishCupid.R
import com.mingle.twine.views.customviews.audioplayerview.AudioPlayerView

class AudioMessageLayout(layoutInflater: LayoutInflater, parent: ViewGroup, layoutId: Int): ChatMessageViewHolder(layoutInflater,parent,layoutId){
    var audioPlayer: AudioPlayerView = root.findViewById(R.id.audio_message)
}
