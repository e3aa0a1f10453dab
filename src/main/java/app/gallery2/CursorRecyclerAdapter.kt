package app.gallery2

import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over the rows of a cursor: row n is bound with the cursor moved to n.
 * swapCursor replaces the rows and redraws the list; a null cursor shows none. The cursor given
 * is not closed here: its loader owns it.
 */
abstract class CursorRecyclerAdapter<VH : RecyclerView.ViewHolder>(private var cursor: Cursor?) :
        RecyclerView.Adapter<VH>() {

    protected abstract fun bindAlbum(holder: VH, cursor: Cursor)

    protected abstract fun getItemViewType(position: Int, cursor: Cursor?): Int

    fun swapCursor(newCursor: Cursor?) {
        if (newCursor === cursor) {
            return
        }
        cursor = newCursor
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val current = cursor
        return if (current != null && !current.isClosed) current.count else 0
    }

    override fun getItemViewType(position: Int): Int {
        val current = cursor
        if (current == null || !current.moveToPosition(position)) {
            return getItemViewType(position, null)
        }
        return getItemViewType(position, current)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val current = cursor ?: throw IllegalStateException("no cursor to bind position $position")
        if (!current.moveToPosition(position)) {
            throw IllegalStateException("cursor cannot move to position $position")
        }
        bindAlbum(holder, current)
    }
}
