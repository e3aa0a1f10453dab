package app.feed2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InboxNativeAdBinding
import app.databinding.NativeAdGridBinding
import app.databinding.ViewInboxNativeAdBinding
import com.appodeal.ads.NativeAd

/**
 * Row of a native ad, in the inbox and charm lists (view_inbox_native_ad) and in the feed grid
 * (layout_native_ad_grid). Both layouts are one NativeAdView under a frame with the same id, so
 * the grid's views are held through the inbox binding too and binding.nativeAdView is the ad view
 * in either case.
 */
class NativeAdViewHolder private constructor(
        root: View,
        @JvmField val binding: InboxNativeAdBinding,
        private val placement: String
) : RecyclerView.ViewHolder(root) {

    constructor(binding: InboxNativeAdBinding, placement: String) : this(binding.root, binding, placement)

    /**
     * The grid cell is adHeight tall at least, the height of a user cell's action row.
     */
    constructor(gridBinding: NativeAdGridBinding, placement: String, adHeight: Int) :
            this(gridBinding.root, ViewInboxNativeAdBinding(null, gridBinding.root), placement) {
        binding.nativeAdView.minimumHeight = adHeight
    }

    /**
     * Shows the ad in the row; a null ad leaves the row empty.
     */
    fun bindAd(nativeAd: NativeAd?) {
        binding.nativeAdView.unregisterViewForInteraction()
        if (nativeAd != null) {
            binding.nativeAdView.registerView(nativeAd, placement)
        }
    }

    fun bind(nativeAd: NativeAd?) = bindAd(nativeAd)
}
