/*
 * Builds an album list from one MediaStore query and a paged three-column grid of the chosen
 * album, then turns a tap on an image into a result. onCreate fills the album fragment with
 * albumCursor's rows and starts on Album.ALBUM_ID_ALL. Each album tap calls showAlbum, which swaps
 * the observed LiveData so that only the newest paged list reaches mediaAdapter. onMediaClick
 * copies the tapped item into the cache directory and finishes the activity with that file's path.
 */
package app.gallery

import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mingle.SwedishCupid.R
import com.mingle.twine.gallery.entity.Album
import com.mingle.twine.gallery.entity.Item
import com.mingle.twine.gallery.ui.widget.MediaGrid
import java.io.File

/**
 * The gallery picker: the albums (buckets) of the MediaStore's images, and the picked album's
 * images in a grid. A picked image is copied to a file and returned as "photo_path", as the camera
 * returns its photo.
 */
class GalleryActivity : AppCompatActivity(), MediaGrid.OnMediaGridClickListener {

    /**
     * Items are matched by mediaId, so a reloaded page keeps the rows of unchanged media; when
     * oldItem == newItem the row is not rebound.
     */
    private val mediaAdapter = object : PagedListAdapter<Item, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.mediaId == newItem.mediaId
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(MediaGrid(parent.context, null)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val grid = holder.itemView as MediaGrid
            // Each cell is a third of the screen width, to match the three columns of the
            // GridLayoutManager; a 1080-pixel-wide screen, for example, gives 360-pixel cells.
            grid.setGridPosition(MediaGrid.GridPosition(resources.displayMetrics.widthPixels / 3, holder))
            grid.setOnMediaGridClickListener(this@GalleryActivity)
            // getItem can return null for a position that is not loaded yet, and such a cell is
            // left unbound.
            getItem(position)?.let(grid::bind)
        }
    }

    private var media: LiveData<PagedList<Item>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        val grid = findViewById<RecyclerView>(R.id.media_grid)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.adapter = mediaAdapter
        val albums = AlbumListFragment()
        // commitNow adds the fragment before returning, so the listener and cursor set below reach
        // a fragment that is already attached.
        supportFragmentManager.beginTransaction().replace(R.id.albums, albums).commitNow()
        albums.setOnAlbumClickListener { album, _ -> showAlbum(album.id) }
        albums.setAlbumCursor(albumCursor())
        showAlbum(Album.ALBUM_ID_ALL)
    }

    /** One row per bucket of images: its id, name, newest image as cover, and image count. */
    private fun albumCursor(): Cursor {
        // Keyed by bucket id in first-seen order. Rows arrive newest first, so each bucket's first
        // row supplies its cover, and albums are listed by their newest image.
        val rows = LinkedHashMap<String, Array<Any?>>()
        // Only images (media_type 1) are read, newest first; the columns are 0 _id, 1 bucket_id
        // and 2 bucket_display_name, in the order the indexes below use them.
        contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_id", "bucket_id", "bucket_display_name"),
                "media_type=1", null, "date_modified DESC")?.use {
            while (it.moveToNext()) {
                val row = rows.getOrPut(it.getString(1)) {
                    arrayOf(it.getString(1), it.getString(2),
                            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)).toString(), 0L)
                }
                // Counts the bucket's images: a bucket that appears on three rows ends with 3 in
                // slot 3.
                row[3] = row[3] as Long + 1
            }
        }
        // The column order matches the slots of each row array: id, name, cover uri, count.
        val albums = MatrixCursor(arrayOf("bucket_id", "bucket_display_name", Album.COLUMN_URI, Album.COLUMN_COUNT))
        rows.values.forEach { albums.addRow(it) }
        return albums
    }

    private fun showAlbum(albumId: String) {
        // Detaching the old list first keeps a late page of the previous album from replacing the
        // new album in the adapter.
        media?.removeObservers(this)
        media = LivePagedListBuilder(MediaDataSourceFactory(contentResolver, albumId, true, false, 0), 30).build()
        media?.observe(this) { mediaAdapter.submitList(it) }
    }

    override fun onMediaClick(item: Item, viewHolder: RecyclerView.ViewHolder) {
        val photo = File(cacheDir, "gallery_" + item.mediaId + ".jpg")
        // The copy runs on the main thread. The same mediaId always maps to the same file, which
        // is overwritten. If openInputStream returns null, nothing is copied and the path is still
        // returned.
        contentResolver.openInputStream(item.uri)?.use { input -> photo.outputStream().use { input.copyTo(it) } }
        setResult(RESULT_OK, Intent().putExtra("photo_path", photo.absolutePath))
        finish()
    }
}
