/*
 * Shows albums in a RecyclerView through an AlbumListAdapter that reads from a Cursor. The host
 * sets the cursor with setAlbumCursor and the click callback with setOnAlbumClickListener. The
 * adapter is created along with the fragment and is only attached to the RecyclerView in
 * onViewCreated.
 */
package app.gallery

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.gallery2.AlbumListAdapter
import com.mingle.SwedishCupid.R
import com.mingle.twine.gallery.entity.Album
import com.mingle.twine.views.recyclerview.TwineLinearLayoutManager

class AlbumListFragment : Fragment() {

    private lateinit var albumRecycler: RecyclerView
    private var albumClickListener: ((album: Album, position: Int) -> Unit)? = null

    /**
     * The lambda reads albumClickListener when a click happens, so the listener can be set before
     * or after the view exists. While it is null, clicks are ignored.
     */
    private val albumAdapter = AlbumListAdapter { album, position ->
        albumClickListener?.invoke(album, position)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_albums, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        albumRecycler = view.findViewById(R.id.recyclerview)
        // The layout manager must be set before the RecyclerView can lay out any rows.
        albumRecycler.layoutManager = TwineLinearLayoutManager(albumRecycler.context)
        albumRecycler.adapter = albumAdapter
    }

    fun setOnAlbumClickListener(listener: (album: Album, position: Int) -> Unit) {
        albumClickListener = listener
    }

    /**
     * The adapter exists from construction, so a cursor can be swapped in even before
     * onViewCreated attaches the adapter.
     */
    fun setAlbumCursor(albumCursor: Cursor) {
        albumAdapter.swapCursor(albumCursor)
    }

}
