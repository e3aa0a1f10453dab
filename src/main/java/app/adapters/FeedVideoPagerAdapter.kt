/*
 * Pages feed videos as fragments in a ViewPager2 and mixes native ads in among them. setVideos
 * wraps each video in a NativeAdWrapper and then calls insertAds, which removes earlier ad
 * wrappers and inserts ads at intervals of adInterval before the pager is notified.
 * getItemViewType splits the pages by isContent, and createFragment uses that split to build a
 * video fragment or an ad fragment for each position.
 */
package app.adapters

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.nativead.NativeAdFragment
import app.feed.FeedMediaVideoFragment
import com.mingle.twine.models.FeedVideo
import com.mingle.twine.models.NativeAdWrapper
import ads.AdManager
import java.util.LinkedList

class FeedVideoPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val adInterval: Int) :
    FragmentStateAdapter(fm, lifecycle) {

    private val videoViewType = 0
    private val adViewType = 1
    private val items = LinkedList<NativeAdWrapper<FeedVideo>>()

    private fun insertAds() {
        // Ads are placed only when an ad is loaded and there are more than adInterval items, so
        // adInterval 3 with 3 videos gets none.
        if (AdManager.isNativeAdLoaded() && items.size > adInterval) {
            removeStaleAds()
            // Worked example with adInterval 3 and 7 videos: an ad goes in at index 3 (size 8,
            // offset 1), the next index is 2*3+1 = 7 < 8, and the second ad goes there, giving v v
            // v A v v v A v. The next index is 11, which ends the loop.
            var index = adInterval
            var offset = 0
            var slot = 1
            // Each ad slot follows adInterval items, counting the ads already placed
            while (index < items.size) {
                val ad = AdManager.getNativeAd()
                // When no ad is returned the slot stays as it is; offset counts only placed ads.
                if (ad != null) {
                    val wrapper = NativeAdWrapper<FeedVideo>(ad)
                    // The new ad is inserted before whatever is at the slot; a video there is
                    // shifted back, not replaced.
                    items.add(index, wrapper)
                    offset++
                }
                slot++
                index = slot * adInterval + offset
            }
        }
    }

    /**
     * Removes every wrapper whose isContent is false and leaves the videos in their order.
     */
    fun removeStaleAds() {
        val i = items.listIterator()
        while (i.hasNext()) {
            if (!i.next().isContent) {
                i.remove()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVideos(items: List<FeedVideo>?) {
        // A null list leaves the current pages untouched, and an empty list clears them all.
        if (items != null) {
            this.items.clear()
            if (items.isNotEmpty()) {
                for (item in items) {
                    this.items.add(NativeAdWrapper(item))
                }
            }

            insertAds()
            notifyDataSetChanged()
        }
    }

    override fun createFragment(position: Int): Fragment {
        val viewType = getItemViewType(position)
        return when (viewType) {
            // items is a LinkedList, so indexing by position walks the nodes from one end.
            videoViewType -> FeedMediaVideoFragment.newInstance(items[position].content)
            adViewType -> NativeAdFragment.getInstance(items[position].nativeAd)
            else -> NativeAdFragment.getInstance(AdManager.getNativeAd())
        }
    }

    override fun getItemViewType(position: Int): Int {
        val wrapper = getItem(position)
        // A null wrapper, which getItem returns for an empty list or a negative position, counts
        // as the ad type.
        return if (wrapper?.isContent == true) videoViewType else adViewType
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int) = if (position >= 0 && items.isNotEmpty()) items[position] else null
}
