/*
 * Inflates a block-and-report layout and looks up its flag, block, report and cancel views once,
 * at construction. Callers then set them up through these fields. Non-null fields throw at
 * construction if their id is missing. The description text and cancel button may be absent and
 * then stay null.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.mingle.SwedishCupid.R

// Attaches to the parent by default whenever one is given.
open class BlockReportViewHolder @JvmOverloads constructor(layoutInflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean = parent != null) {

    /**
     * When attachToRoot is true, inflate returns the parent rather than the new layout, so root
     * and every lookup below then search the whole parent.
     */
    val root: View = layoutInflater.inflate(layoutId, parent, attachToRoot)

    val flagLayout: View = root.findViewById(R.id.layoutFlag)
    val blockLayout: View = root.findViewById(R.id.layoutBlock)
    val reportImage: ImageView = root.findViewById(R.id.btnReport)
    val blockUnblockImage: ImageView = root.findViewById(R.id.btnBlockUnblock)
    val blockUnblockText: TextView = root.findViewById(R.id.tvBlockUnblock)
    val blockDescriptionText: TextView? = root.findViewById(R.id.tvBlockDescription)
    val cancelButton: Button? = root.findViewById(R.id.btnCancel)
}
