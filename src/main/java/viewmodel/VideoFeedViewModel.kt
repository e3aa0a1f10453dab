package viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.FeedVideo
import com.uber.autodispose.AutoDispose
import data.UserManager
import logging.AppLog
import user.AppRepository

/**
 * The video feed's pages: the first load (behind the loading overlay), pull-to-refresh, and the
 * next page when the pager nears the end. An empty page ends the feed.
 */
class VideoFeedViewModel(application: Application) : BaseViewModel(application) {

    class VideoFeedState(val videos: List<FeedVideo>, val resetAdapter: Boolean)

    private val videos = ArrayList<FeedVideo>()
    private var page = 0
    private var loading = false
    private var endReached = false

    private val uploadBanner = MutableLiveData<Boolean>()
    private val layoutVisible = MutableLiveData<Boolean>()
    private val currentVideoId = MutableLiveData<Int>()
    private val feedState = MutableLiveData<VideoFeedState>()
    private val adapterRefresh = MutableLiveData<Void>()
    private val uploadProgress = MutableLiveData<Boolean>()
    private val refreshing = MutableLiveData(false)
    private val refreshEnabled = MutableLiveData(false)

    fun getUploadBanner(): LiveData<Boolean> = uploadBanner
    fun getLayoutVisible(): LiveData<Boolean> = layoutVisible
    fun getCurrentVideoId(): LiveData<Int> = currentVideoId
    fun getFeedState(): LiveData<VideoFeedState> = feedState
    fun getAdapterRefresh(): LiveData<Void> = adapterRefresh
    fun getUploadProgress(): LiveData<Boolean> = uploadProgress
    fun getRefreshing(): LiveData<Boolean> = refreshing
    fun getRefreshEnabled(): LiveData<Boolean> = refreshEnabled

    /**
     * The first load; a feed already loaded is shown again as it is.
     */
    fun loadFeed() {
        uploadProgress.value = TwineApplication.getInstance().isUploadInProgress()
        // The upload hint shows to users who have no video of their own yet.
        uploadBanner.value = UserManager.getCurrentUser()?.videos.isNullOrEmpty()
        if (videos.isEmpty()) {
            reloadFeed()
        } else {
            feedState.value = VideoFeedState(ArrayList(videos), true)
        }
    }

    /** Loads from the first page again behind the loading overlay (the retry button). */
    fun reloadFeed() {
        refreshEnabled.value = true
        load(1)
    }

    /** Pull-to-refresh: loads from the first page again. */
    fun refresh(showRefreshing: Boolean) {
        refreshing.value = showRefreshing
        load(1)
    }

    fun loadMore() {
        if (!endReached) {
            load(page + 1)
        }
    }

    private fun load(nextPage: Int) {
        if (loading) {
            return
        }
        loading = true
        AppRepository.getInstance().getFeedVideos(nextPage)
            .doFinally {
                loading = false
                refreshing.value = false
                refreshEnabled.value = false
            }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ result ->
                val reset = nextPage == 1
                if (reset) {
                    videos.clear()
                }
                page = nextPage
                endReached = result.isEmpty()
                videos.addAll(result)
                // the fragment shows its empty layout on true
                layoutVisible.value = videos.isEmpty()
                feedState.value = VideoFeedState(ArrayList(videos), reset)
            }, { AppLog.logError(it) })
    }
}
