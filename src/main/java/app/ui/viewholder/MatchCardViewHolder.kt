/*
 * Inflates a profile match card without attaching it, then looks up its name, location, action
 * buttons, animations and status views once. Most lookups are nullable, so card layouts with fewer
 * views still construct. Feed and video card subclasses add their fields after this constructor
 * runs.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.mingle.SwedishCupid.R

open class MatchCardViewHolder(inflater: LayoutInflater, parent: ViewGroup, id: Int) {

    /**
     * Must come first: every lookup below reads root, and properties initialize in declaration
     * order.
     */
    val root: View = inflater.inflate(id, parent, false)

    val nameView: TextView? = root.findViewById(R.id.tvName)
    val locationView: TextView? = root.findViewById(R.id.tvLocation)
    val likeImage: ImageView? = root.findViewById(R.id.imgLike)
    val sayHiImage: ImageView? = root.findViewById(R.id.imgSayHi)
    val messageImage: ImageView? = root.findViewById(R.id.imgMessage)
    val hiAnimationParent: View? = root.findViewById(R.id.hi_animation_parent)
    val matchedAnimationParent: View? = root.findViewById(R.id.matched_animation_parent)
    val onlineView: View? = root.findViewById(R.id.online_view)
    val hiAnimationView: LottieAnimationView? = root.findViewById(R.id.lottieHiAnimation)
    val meetScoreView: TextView? = root.findViewById(R.id.tvMeetScore)
    val verifiedImage: ImageView? = root.findViewById(R.id.imgVerified)
    val actionButtonsLayout: ConstraintLayout? = root.findViewById(R.id.layoutActionButtons)
    /**
     * These last three are non-null, so every card layout used here, subclass layouts included,
     * must contain them or construction throws.
     */
    val remindCard: CardView = root.findViewById(R.id.layoutActionRemind)
    val statusView: TextView = root.findViewById(R.id.tvStatus)
    val remindImage: ImageView = root.findViewById(R.id.imgRemind)

}
