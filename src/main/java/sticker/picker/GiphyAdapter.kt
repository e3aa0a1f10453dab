/*
 * Shows a paged list of Giphy GIFs in cells of fixed height, each widened to keep its GIF's aspect
 * ratio. onCreateViewHolder wires each holder's click handler and tints its progress bar once per
 * holder. onBindViewHolder sizes the image, shows the bar and starts a Glide load whose listener
 * hides the bar on success or failure. Items come from the PagedListAdapter, which diffs them with
 * GiphyDiffCallback, and a tap hands the item to giphyItemClick.
 */
package sticker.picker

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.mingle.app.giphy.R
import db.NetworkUtils
import com.mingle.sticker.models.GiphyData
import com.bumptech.glide.util.ViewPreloadSizeProvider
import androidx.paging.PagedListAdapter

class GiphyAdapter(
    private val preloadSizeProvider: ViewPreloadSizeProvider<GiphyData>,
    private val requestBuilder: RequestBuilder<Drawable>,
    private val giphyItemClick: ((GiphyData) -> Int)
) :
    PagedListAdapter<GiphyData, GiphyViewHolder>(GiphyDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiphyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.giphy_layout_item, parent, false)
        val holder = GiphyViewHolder(view)
        holder.gifImage.setOnClickListener {
            // The position is read at click time because holders are recycled. NO_POSITION means
            // the item is being removed, and a null item, a paged placeholder, is skipped.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                getItem(holder.bindingAdapterPosition)?.let(giphyItemClick)
            }
        }
        // API 29 and later use the BlendMode-based filter, and older versions use the PorterDuff
        // overload; both tint with SRC_IN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            holder.progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(parent.context, R.color.progress_tint),
                    BlendModeCompat.SRC_IN
                )
        } else {
            holder.progressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(parent.context, R.color.progress_tint),
                PorterDuff.Mode.SRC_IN
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: GiphyViewHolder, position: Int) {
        // The item or its original rendition may be null. In that case any earlier image request
        // is cleared, the progress bar is hidden and the width is reset to the layout's own.
        val item = getItem(position)
        val original = item?.images?.original
        if (original == null) {
            Glide.with(holder.gifImage.context).clear(holder.gifImage)
            holder.progressBar.visibility = View.GONE
            holder.gifImage.layoutParams = holder.gifImage.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        original?.let { images ->
            // keep the gif's aspect ratio at the row's fixed height
            val layoutParams = holder.gifImage.layoutParams
            // Integer arithmetic: a 480x270 GIF in a cell 150 pixels high gets width 480 * 150 /
            // 270 = 266.
            layoutParams.width = images.width * holder.gifImage.layoutParams.height / images.height

            holder.gifImage.layoutParams = layoutParams

            // Shown before loading, then hidden by either listener callback or by the no-network
            // branch.
            holder.progressBar.visibility = View.VISIBLE
            // Without a network no request is made, any earlier request is cleared and the
            // progress bar is hidden.
            if (NetworkUtils.isNetworkAvailable(holder.gifImage.context)) {
                Glide
                    .with(holder.gifImage.context)
                    .load(images.url)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .error(Glide.with(holder.gifImage.context).load(R.drawable.giphy_placeholder))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.progressBar.visibility = View.GONE
                            // Returning false leaves Glide's default failure handling in place.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.progressBar.visibility = View.GONE
                            // Returning false lets Glide set the drawable on the view itself.
                            return false
                        }
                    })
                    .into(holder.gifImage)
                    .clearOnDetach()
            } else {
                Glide.with(holder.gifImage.context).clear(holder.gifImage)
                holder.progressBar.visibility = View.GONE
            }
        }
    }
}
