/*
 * Inflates a refreshable list screen with a prompt view and an empty state, all required. When
 * parent is null, root is the new layout whatever attachToRoot says, and it gets no parent layout
 * params.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mingle.SwedishCupid.R

open class WhoViewedMeViewHolder(layoutInflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean) {
    val root: View = layoutInflater.inflate(layoutId, parent, attachToRoot)
    val powerAccountView: View = root.findViewById(R.id.getPowerAccount)
    val recyclerView: RecyclerView = root.findViewById(R.id.list)
    val emptyLayout: View = root.findViewById(R.id.layoutEmpty)
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipe_layout)
    /**
     * Searched only inside emptyLayout, so the button must sit within that view.
     */
    val uploadButton: Button = emptyLayout.findViewById(R.id.btn_who_viewed_me_upload)
}
