/*
 * Shows albums from a cursor, one row per album, with a check icon on the selected row. A tap in
 * `handleAlbumClick` moves `selectedPosition`, rebinds the old and new rows, and passes the album
 * and its position to `albumClickListener`. Covers load through Glide only when the network is
 * available; otherwise the gallery placeholder is shown.
 */
package app.gallery2

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mingle.SwedishCupid.R
import com.mingle.twine.gallery.entity.Album
import app.support.GlideHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import db.NetworkUtils

class AlbumListAdapter(
        private val albumClickListener: (album: Album, postition: Int) -> Unit
) : CursorRecyclerAdapter<AlbumListAdapter.AlbumViewHolder>(null) {

    /**
     * Starts at 0, so the first album shows as checked before any tap.
     */
    private var selectedPosition = 0

    /**
     * Example: with row 0 selected, tapping row 3 notifies rows 0 and 3. Their rebinds hide the
     * check at 0 and show it at 3, and the listener gets (album, 3).
     */
    private fun handleAlbumClick(viewHolder: AlbumViewHolder, album: Album, v: View) {
        val prevSelectedPosition = selectedPosition
        selectedPosition = viewHolder.bindingAdapterPosition
        notifyItemChanged(prevSelectedPosition)
        notifyItemChanged(selectedPosition)
        albumClickListener(album, selectedPosition)
    }

    override fun bindAlbum(holder: AlbumViewHolder, cursor: Cursor) {
        val album = Album.fromCursor(cursor)
        // The listener is replaced on every bind, so it captures the album read from the cursor
        // row now bound.
        holder.itemView.setOnClickListener { v -> handleAlbumClick(holder, album, v) }
        holder.nameView.text = album.getDisplayName(holder.itemView.context)
        holder.mediaCountView.text = album.count.toString()

        if (NetworkUtils.isAvailable(holder.itemView.context)) {
            GlideHelper.with(holder.itemView.context)
                    .asBitmap()
                    .load(album.cover)
                    .apply(RequestOptions().placeholder(R.drawable.ic_gallery).centerCrop())
                    .into(holder.coverView)
        } else {
            // Clearing cancels any pending load for this recycled view before the placeholder is
            // set.
            Glide.with(holder.itemView.context).clear(holder.coverView)
            holder.coverView.setImageResource(R.drawable.ic_gallery)
        }

        // The check is visible only on the holder whose position matches the stored selection.
        holder.checkView.visibility = if (selectedPosition == holder.bindingAdapterPosition) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.album_list_item, parent, false))
    }

    class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.album_cover)
        val nameView: TextView = itemView.findViewById(R.id.album_name)
        val mediaCountView: TextView = itemView.findViewById(R.id.album_media_count)
        val checkView: View = itemView.findViewById(R.id.iconCheck)
    }

    /**
     * All rows share view type 0.
     */
    override fun getItemViewType(position: Int, cursor: Cursor?): Int {
        return 0
    }

}
