/*
 * Inflates a list screen that pairs a refreshable recycler view and empty state with upgrade and
 * coin prompts. Every field is non-null, so the layout must contain all of these ids or
 * construction throws. With attachToRoot true, root is the parent and the lookups search all of
 * it.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mingle.SwedishCupid.R

open class PowerAccountListViewHolder(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup, attachToRoot: Boolean) {
    val root: View = inflater.inflate(layoutId, parent,attachToRoot)

    val powerAccountView: View = root.findViewById(R.id.getPowerAccount)
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout)
    val recyclerView: RecyclerView = root.findViewById(R.id.list)
    val upgradeLayout: View = root.findViewById(R.id.layout_upgrade)
    val emptyLayout: LinearLayout = root.findViewById(R.id.layoutEmpty)
    /**
     * Searched only inside emptyLayout, so the button must sit within that layout. emptyLayout
     * must also stay declared above this line.
     */
    val uploadButton: Button = emptyLayout.findViewById(R.id.btn_my_fans_upload)

    val coinsLayout: LinearLayout = root.findViewById(R.id.layoutCoins)
    val powerAccountLayout: View = root.findViewById(R.id.layoutPowerAccount)
    val closeImage: ImageView = root.findViewById(R.id.btnClose)
    val getCoinsText: TextView = root.findViewById(R.id.tvGetCoins)
    val powerAccountDescText: TextView = root.findViewById(R.id.tvPowerAccountDesc)

}
