/*
 * Pages through the current user's blocked user ids, loads their profiles and exposes the list,
 * loading, empty and error state to the view. loadPage takes up to 20 ids and enqueues
 * LoadUserProfileJob. The result returns as a LoadFeedUsersDoneEvent, whose handler fetches
 * FeedUser objects through ConversationSyncer and adds them to the list. loadedIds records which
 * ids were requested, so its size is the offset of the next page. Unblocking goes through
 * UserRepository, and the UnblockUserEvent handler removes that user from both the list and
 * loadedIds.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.FeedUser
import com.mingle.twine.models.eventbus.LoadFeedUsersDoneEvent
import com.mingle.twine.models.eventbus.UnblockUserEvent
import com.mingle.twine.net.jobs.LoadUserProfileJob
import data.UserManager
import org.greenrobot.eventbus.ThreadMode
import schedulers.BackgroundScheduler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.support.EventLiveData
import sync.ConversationSyncer
import user.UserRepository

class BlockedUsersViewModel : AndroidViewModel {
    /**
     * Set only by the two-argument constructor, which must be used before unblockUser is called.
     */
    private lateinit var userRepository: UserRepository

    private var isLoading = false
    private val feedUsers: MutableLiveData<ArrayList<FeedUser>> =
        MutableLiveData<ArrayList<FeedUser>>()
    private val loadingState = MutableLiveData<Boolean>()
    private val emptyState = MutableLiveData<Boolean>()
    private val errorEvent = EventLiveData<Throwable>()

    private val pageSize: Int = 20
    /**
     * Ids already requested, in order; its size is the index in the blocked id array where the
     * next page starts.
     */
    private val loadedIds = ArrayList<Int>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    constructor(application: Application) : super(application) {
        EventBus.getDefault().register(this)
    }

    constructor(application: Application, userRepository: UserRepository) : this(application) {
        this.userRepository = userRepository
    }

    /**
     * Reads the ids again on every call; a missing user or id array yields an empty array.
     */
    private fun getBlockedUserIds(): IntArray {
        val user = UserManager.currentUser
        return if (user != null && user.blockedUserIds != null) user.blockedUserIds else IntArray(
            0
        )
    }

    // Takes the next page of blocked user ids and marks them as loaded.
    private fun nextPageIds(): List<Int> {
        // Example: with 45 blocked ids, successive calls return indices 0–19, 20–39 and 40–44,
        // then empty lists. Indices past the array end are skipped.
        val offset = loadedIds.size
        val result = ArrayList<Int>()
        val ids = getBlockedUserIds()
        for (i in 0 until this.pageSize) {
            val index = offset + i
            if (index >= 0 && index < ids.size) {
                loadedIds.add(
                    ids.get(
                        index
                    )
                )
                result.add(
                    ids.get(
                        index
                    )
                )
            }
        }
        return result
    }

    /**
     * Does nothing until feedUsers holds a list. Users already in the list are skipped via
     * contains, which uses FeedUser equality, and the same list instance is set again to notify
     * observers.
     */
    private fun appendUsers(users: List<FeedUser>?) {
        if (users == null) return
        val current = feedUsers.value
        if (current != null) {
            for (u in users) {
                if (!current.contains(u)) current.add(u)
            }
            feedUsers.setValue(current)
        }
    }

    /**
     * Starts a page only while no list has been published yet.
     */
    fun loadIfEmpty() {
        if (feedUsers.value != null) {
            return
        }
        loadPage(false)
    }

    /**
     * reset clears the offset and publishes an empty list, so the next results are appended to it.
     * With no blocked ids, empty state is shown and no job is enqueued. The job receives the ids
     * as strings.
     */
    fun loadPage(reset: Boolean = false) {
        if (reset) {
            loadedIds.clear()
            feedUsers.setValue(ArrayList())
        }

        if (getBlockedUserIds().size > 0) {
            loadingState.setValue(true)
            isLoading = true

            val ids: List<Int> = nextPageIds()
            val stringIds: MutableList<String> = mutableListOf()
            for (id in ids) {
                stringIds.add(id.toString())
            }
            LoadUserProfileJob.enqueue(stringIds, null, false, false, true)
        } else {
            loadingState.setValue(false)
            emptyState.setValue(true)
        }
    }

    fun retryLoad() {
        // Retries only after a load has finished (false); null or true does nothing.
        if (loadingState.value != null && loadingState.value == false) {
            loadPage(false)
        }
    }

    /**
     * loadingState becomes true on subscribe and false when the request completes or fails.
     * Success publishes null on errorEvent, and failure publishes the throwable. The inbox is
     * marked unblocked right away, without waiting for the request, and list removal is left to
     * the UnblockUserEvent handler.
     */
    fun unblockUser(feedUser: FeedUser) {
        val obs = userRepository.unblockUser(feedUser.id)
            .doOnSubscribe { disposable -> loadingState.setValue(true) }
            .doOnEvent { loadingState.setValue(false) }

        this.disposables.add(
            obs.subscribe(
                io.reactivex.functions.Action {
                    this.errorEvent.setValue(
                        null
                    )
                }, { throwable ->
                    this.errorEvent.setValue(
                        throwable
                    )
                })
        )

        (getApplication<Application>() as TwineApplication).inboxManager.markUnblocked(
            feedUser.id,
            feedUser.inboxUserId
        )
    }

    override fun onCleared() {
        // Disposing stops pending Rx callbacks from writing to LiveData after clearing.
        this.disposables.dispose()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UnblockUserEvent) {
        // The status is matched ignoring case. Only the first matching entry is removed from the
        // list and from loadedIds, and removing it from loadedIds lowers the next-page offset by
        // one.
        if ("unblock_user_success".equals(
                event.status,
                true
            )
        ) {
            var current = feedUsers.value
            if (current != null) {
                for (i in 0 until current.size) {
                    if (i >= 0 && i < current.size && current.get(i).id == event.userId) {
                        current.removeAt(i)
                        feedUsers.setValue(current)
                        break
                    }
                }
            }

            for (i in 0 until loadedIds.size) {
                if (i >= 0 && i < loadedIds.size && loadedIds.get(i) == event.userId) {
                    loadedIds.removeAt(i)
                    break
                }
            }

            current =
                feedUsers.value
            if (current != null) emptyState.setValue(current.isEmpty())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoadFeedUsersDoneEvent) {
        // Events not flagged as blocked-user loads are ignored. Ids arrive as strings and are
        // parsed with toInt.
        if (!event.isBlockUserLoad) return


        val intIds : MutableList<Int> = mutableListOf()

        for (id in event.listIds) {
            intIds.add(id.toInt())
        }
        val obs = ConversationSyncer.getFeedUsers(intIds)
            .compose(BackgroundScheduler.getScheduler())

        this.disposables.add(
            obs.subscribe({ users ->
                loadingState.setValue(false)
                isLoading = false

                // The first page creates the list, with a null result giving an empty list, and
                // later pages append. Both success and failure clear the loading state.
                if (feedUsers.value == null) {
                    feedUsers.setValue(if (users != null) ArrayList(users) else ArrayList())
                } else {
                    appendUsers(users)
                }

                val current =
                    feedUsers.value
                if (current != null) emptyState.setValue(current.isEmpty())
            }) { throwable: Throwable ->
                throwable.printStackTrace()
                loadingState.setValue(false)
                isLoading = false
                this.errorEvent.setValue(throwable)
            })
    }

    fun getLoadingLive(): LiveData<Boolean> {
        return loadingState
    }

    /**
     * errorEvent emits null after a successful unblock, so observers see null as success.
     */
    val errorLive: LiveData<Throwable>
        get() = errorEvent

    fun getFeedUsersLive(): LiveData<ArrayList<FeedUser>> {
        return feedUsers
    }

    fun getEmptyLive(): LiveData<Boolean> {
        return emptyState
    }
}
