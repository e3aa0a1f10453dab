package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A reported message's layout: a fixed notice in place of the content, so only the base views are
 * looked up.
 */
class ReportedMessageLayout(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
    ChatMessageViewHolder(inflater, parent, layoutId)
