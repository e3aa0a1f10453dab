/*
 * Pages through a user's media with one FeedMediaItemFragment per item, built from the adapter's
 * own copy of the list; a null list gives no pages.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.FeedMediaItemFragment
import com.mingle.twine.models.UserMedia
import java.util.ArrayList

class UserMediaPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    media: List<UserMedia>?,
) : FragmentStateAdapter(fm, lifecycle) {

    private val media = ArrayList<UserMedia>()

    init {
        if (media != null) {
            this.media.addAll(media)
        }
    }

    override fun createFragment(position: Int): Fragment {
        return FeedMediaItemFragment.newInstance(media[position])
    }

    override fun getItemCount(): Int {
        // Shows at most 9 pages: 12 items give 9, and items after index 8 never get a fragment.
        return kotlin.math.min(media.size, 9)
    }
}
