/*
 * Inflates a list screen with pull-to-refresh, a recycler view, an empty-state layout and a
 * button, all of them required. The caller decides attachment; with attachToRoot true, root is the
 * parent and the lookups search all of it.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mingle.SwedishCupid.R

open class MeetListViewHolder(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup, attachToRoot: Boolean) {
    val root: View = inflater.inflate(layoutId,parent,attachToRoot)
    val recyclerView: RecyclerView = root.findViewById(R.id.list)
    val emptyLayout: LinearLayout = root.findViewById(R.id.layoutEmpty)
    val openMeetButton: Button = root.findViewById(R.id.btn_open_meet_new)
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout)
}
