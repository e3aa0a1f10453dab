/*
 * Base holder for chat rows: it inflates the given layout, then looks up the views shared by all
 * message kinds. Every lookup here is nullable, so layouts lacking a view still construct.
 * Subclasses add their own views after this constructor finishes, so root is ready for them.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mingle.SwedishCupid.R

import de.hdodenhof.circleimageview.CircleImageView

open class ChatMessageViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) {
    /**
     * The parent only supplies layout params, and the row is not attached to it. Reassigning root
     * later does not refresh the fields below.
     */
    var root: View = inflater.inflate(layoutId, parent, false)
    var messageLayout: View? = root.findViewById(R.id.layout_message)
    var avatarImage: CircleImageView? = root.findViewById(R.id.iv_user_avatar)
    var timeText: TextView? = root.findViewById(R.id.tv_message_time)
    var seenText: TextView? = root.findViewById(R.id.tv_seen)
    var resendImage: ImageView? = root.findViewById(R.id.iv_resend_message)
    var verifiedImage: ImageView? = root.findViewById(R.id.imgVerified)
    var reportButton: FloatingActionButton? = root.findViewById(R.id.fabReportMessage)
}
