package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import logging.AppLog
import schedulers.IoScheduler
import mainthread.MainThreadScheduler
import app.support.AppContainer
import app.support.EventLiveData
import com.mingle.twine.models.FeedUser
import com.mingle.twine.models.User
import com.mingle.twine.models.eventbus.PeopleILikedStatusChangedEvent
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent
import com.mingle.twine.models.eventbus.RemoveFeedUserEvent
import com.mingle.twine.models.response.FeedUserResponse
import data.UserManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.AppRepository

class PeopleILikedViewModel(application: Application) : AndroidViewModel(application) {

    private val currentUser: User?
        get() = UserManager.currentUser

    /**
     * Paging cursor taken from the last response. Null or empty means there is no further page,
     * and loadNextPage then returns early.
     */
    private var nextPage: String? = null
    private var loadMoreDisposable: Disposable? = null
    /**
     * Derived from the LiveData flag so the spinner the UI shows is the same state that blocks a
     * second page load from starting.
     */
    private val isLoadingMore: Boolean get() = _loadingMoreLiveData.value == true

    private val _feedsLiveData = MutableLiveData<PeopleILikedFeeds>()
    private val _loadingMoreLiveData = MutableLiveData<Boolean>()
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private val _emptyLiveData = MutableLiveData<Boolean>()
    private val _resetEvent = EventLiveData<Void>()
    private val _refreshLiveData = MutableLiveData<Boolean>()

    val feedsLiveData: LiveData<PeopleILikedFeeds> get() = _feedsLiveData
    val loadingMoreLiveData: LiveData<Boolean> get() = _loadingMoreLiveData
    val loadingLiveData: LiveData<Boolean> get() = _loadingLiveData
    val emptyLiveData: LiveData<Boolean> get() = _emptyLiveData
    val resetEvent: LiveData<Void> get() = _resetEvent
    val refreshLiveData: LiveData<Boolean> get() = _refreshLiveData

    private val disposables = CompositeDisposable()

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Passes a non-empty page to AppContainer so it joins the stored list. Only loadNextPage uses
     * this; the first page replaces the list instead.
     */
    private fun addFeedUsersToSessionManager(result: FeedUserResponse): FeedUserResponse {
        if(result.feeds.isNotEmpty()) {
            AppContainer.getInstance().addFeedUsers(result.feeds)
        }
        return result
    }

    /**
     * Reorders a page with FeedUser.arrangeFeeds against the list AppContainer already holds, and
     * lets empty pages through unchanged. For the first page this runs on the IO scheduler; for
     * later pages it runs on the main thread, after observeOn.
     */
    private fun arrangeFeedUsers(result: FeedUserResponse): FeedUserResponse {
        if (result.feeds.isNotEmpty()) {
            val sortedFeeds = FeedUser.arrangeFeeds(result.feeds, AppContainer.getInstance().peopleILikedFeeds)
            result.feeds = sortedFeeds
        }

        return result
    }

    /**
     * Without refresh this only loads while nothing has been published yet; with refresh it
     * reloads and replaces the list. It returns silently when there is no signed-in user.
     */
    fun fetchPeopleILiked(refresh: Boolean = false) {
        val currentUser = currentUser ?: return
        if (!refresh && _feedsLiveData.value != null) return

        Analytics.logEvent("people_i_liked")

        // Resetting the cursor makes the request ask for the first page. Disposing a page load
        // that is still running keeps an older page from landing on the new list. The loading-more
        // flag is cleared here because that load's doOnEvent will no longer run.
        nextPage = null
        loadMoreDisposable?.dispose()
        _loadingMoreLiveData.value = false

        disposables.add(AppRepository.getInstance()
                .getPeopleILiked(currentUser.id, nextPage)
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe {
                    // This callback sits below subscribeOn, so it runs on the subscribing thread
                    // rather than the IO scheduler.
                    _emptyLiveData.value = false
                    _loadingLiveData.value = true
                    _refreshLiveData.value = refresh
                }
                .map(::arrangeFeedUsers)
                .observeOn(MainThreadScheduler.get())
                .doOnEvent { _, _ ->
                    _loadingLiveData.value = false
                    // doOnEvent fires on both success and error, so the spinner and the refresh
                    // flag are cleared either way.
                    _refreshLiveData.value = false
                }.subscribe({ result ->
                    val isEmpty = result.feeds.isEmpty()
                    // An empty first page stores an empty list and leaves nextPage null, so
                    // loadNextPage requests nothing more.
                    if (!isEmpty) {
                        nextPage = result.paging.nextPage
                        AppContainer.getInstance().peopleILikedFeeds = result.feeds
                    }
                    else {
                        AppContainer.getInstance().peopleILikedFeeds = ArrayList()
                    }

                    val feeds = AppContainer.getInstance().peopleILikedFeeds
                    _feedsLiveData.value = PeopleILikedFeeds(feeds, refresh)
                    _emptyLiveData.value = AppContainer.getInstance().peopleILikedFeeds.isNullOrEmpty()
                }, {
                    // Errors are only logged; the published list and the empty flag keep their
                    // previous values.
                    AppLog.logError(it)
                }))
    }

    /**
     * Requests the page named by nextPage. It does nothing without a user, without a cursor, or
     * while a page load is already running.
     */
    fun loadNextPage() {

        val currentUser = currentUser ?: return

        if (nextPage.isNullOrEmpty() || isLoadingMore) {
            return
        }

        Analytics.logEvent("people_i_liked")

        // The subscription is also kept in loadMoreDisposable, so a later fetchPeopleILiked can
        // cancel this load.
        disposables.add(AppRepository.getInstance()
                .getPeopleILiked(currentUser.id, nextPage)
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe {
                    _loadingMoreLiveData.value = true
                }
                .observeOn(MainThreadScheduler.get())
                .map(::arrangeFeedUsers)
                .map(::addFeedUsersToSessionManager)
                .doOnEvent { _, _ -> _loadingMoreLiveData.value = false }
                .subscribe({ result ->
                    if (result.feeds.isNotEmpty()) {
                        // Only a non-empty page moves the cursor forward and re-publishes, reading
                        // the list after addFeedUsersToSessionManager has run above. An empty page
                        // leaves nextPage unchanged and publishes nothing.
                        nextPage = result.paging.nextPage
                        val feeds = AppContainer.getInstance().peopleILikedFeeds
                        _feedsLiveData.value = PeopleILikedFeeds(feeds, false)
                    }
                }, {
                    AppLog.logError(it)
                }).also { loadMoreDisposable = it })
    }

    /**
     * Clears the list stored in AppContainer, cancels pending requests and leaves EventBus. The
     * isRegistered check means unregister only runs while the instance is still registered.
     */
    override fun onCleared() {
        AppContainer.getInstance().clearPeopleILikedFeeds()
        disposables.clear()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PowerAccountUpdatedEvent) {
        val currentUser = currentUser ?: return

        // Only an active power account signals a reset and re-publishes the stored list; an
        // expired account changes nothing.
        if (!currentUser.isPowerAccountExpired) {
            _resetEvent.value = null
            val feeds = AppContainer.getInstance().peopleILikedFeeds
            _feedsLiveData.value = PeopleILikedFeeds(feeds, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PeopleILikedStatusChangedEvent) {
        // Re-publishes the stored list as it is, so observers redraw after a status change.
        val feeds = AppContainer.getInstance().peopleILikedFeeds
        _feedsLiveData.value = PeopleILikedFeeds(feeds, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoveFeedUserEvent) {
        // The returned flag decides whether to publish; when nothing was removed, observers are
        // not notified.
        val removed = AppContainer.getInstance().removeFeedUser(event.id)
        if(removed) {
            val feeds = AppContainer.getInstance().peopleILikedFeeds
            _feedsLiveData.value = PeopleILikedFeeds(feeds, false)
        }
    }

    /**
     * isRefresh is true only for a result of fetchPeopleILiked(refresh = true); every other path
     * passes false.
     */
    data class PeopleILikedFeeds(val data: List<FeedUser>, val isRefresh: Boolean)
}
