package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.w_2
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.FeedUser
import com.mingle.twine.models.eventbus.LoadFeedUsersDoneEvent
import com.mingle.twine.models.eventbus.UnblockUserEvent
import com.mingle.twine.net.jobs.LoadUserProfileJob
import data.UserManager
import org.greenrobot.eventbus.ThreadMode
import scheduler.BackgroundScheduler
import sr.c_2
import sr.l_2
import app.support.EventLiveData
import sync.ConversationSyncer
import user.UserRepository

class BlockedUsersViewModel : AndroidViewModel {
    private lateinit var userRepository: UserRepository

    private var isLoading = false
    private val feedUsers: w_2<ArrayList<FeedUser>> =
        w_2<ArrayList<FeedUser>>()
    private val loadingState = w_2<Boolean>()
    private val emptyState = w_2<Boolean>()
    private val errorEvent = EventLiveData<Throwable>()

    private val pageSize: Int = 20
    private val loadedIds = ArrayList<Int>()
    private val disposables = om.a_2()

    constructor(application: Application) : super(application) {
        c_2.d().q(this)
    }

    /**
     * unblockUser reads userRepository, so instances built with the one-argument constructor must
     * not call it.
     */
    constructor(application: Application, userRepository: UserRepository) : this(application) {
        this.userRepository = userRepository
    }

    private fun getBlockedUserIds(): IntArray {
        val user = UserManager.currentUser
        return if (user != null && user.blockedUserIds != null) user.blockedUserIds else IntArray(
            0
        )
    }

    // Takes the next page of blocked user ids and marks them as loaded.
    private fun nextPageIds(): List<Int> {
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

    private fun appendUsers(users: List<FeedUser>?) {
        if (users == null) return
        val current = feedUsers.f()
        if (current != null) {
            for (u in users) {
                // Users already in the list are skipped, so an overlapping page adds no
                // duplicates.
                if (!current.contains(u)) current.add(u)
            }
            feedUsers.o(current)
        }
    }

    /**
     * Only the first call loads; once a list exists, later calls do nothing.
     */
    fun loadIfEmpty() {
        if (feedUsers.f() != null) {
            return
        }
        loadPage(false)
    }

    fun loadPage(reset: Boolean = false) {
        if (reset) {
            loadedIds.clear()
            // Clearing loadedIds restarts paging from the first blocked id.
            feedUsers.o(ArrayList())
        }

        if (getBlockedUserIds().size > 0) {
            loadingState.o(true)
            isLoading = true

            val ids: List<Int> = nextPageIds()
            val stringIds: MutableList<String> = mutableListOf()
            for (id in ids) {
                stringIds.add(id.toString())
            }
            // The loaded users arrive later through LoadFeedUsersDoneEvent with isBlockUserLoad
            // set.
            LoadUserProfileJob.enqueue(stringIds, null, false, false, true)
        } else {
            loadingState.o(false)
            emptyState.o(true)
        }
    }

    fun retryLoad() {
        // A retry happens only after a load has finished; it does nothing before the first load or
        // while one is running.
        if (loadingState.f() != null && loadingState.f() == false) {
            loadPage(false)
        }
    }

    fun unblockUser(feedUser: FeedUser) {
        // Loading is shown from subscription until the call ends, whether it succeeds or fails.
        val obs = userRepository.unblockUser(feedUser.id)
            .r { disposable -> loadingState.o(true) }
            .p { loadingState.o(false) }

        this.disposables.a(
            obs.e(
                qm.a_2 {
                    // A null value signals success to observers of errorLive.
                    this.errorEvent.o(
                        null
                    )
                }, { throwable ->
                    this.errorEvent.o(
                        throwable
                    )
                })
        )

        (getApplication<Application>() as TwineApplication).dataManager.onUserUnblocked(
            feedUser.id,
            feedUser.inboxUserId
        )
    }

    override fun onCleared() {
        this.disposables.d()
        c_2.d().s(this)
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UnblockUserEvent) {
        // The status is compared without regard to case.
        if ("unblock_user_success".equals(
                event.status,
                true
            )
        ) {
            var current = feedUsers.f()
            if (current != null) {
                for (i in 0 until current.size) {
                    if (i >= 0 && i < current.size && current.get(i).id == event.userId) {
                        current.removeAt(i)
                        feedUsers.o(current)
                        break
                    }
                }
            }

            for (i in 0 until loadedIds.size) {
                // Dropping the id keeps the paging offset equal to the number of ids still shown.
                if (i >= 0 && i < loadedIds.size && loadedIds.get(i) == event.userId) {
                    loadedIds.removeAt(i)
                    break
                }
            }

            current =
                feedUsers.f()
            if (current != null) emptyState.o(current.isEmpty())
        }
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoadFeedUsersDoneEvent) {
        // Other feed loads post the same event; only blocked-user loads are handled here.
        if (!event.isBlockUserLoad) return


        val intIds : MutableList<Int> = mutableListOf()

        for (id in event.listIds) {
            // Ids arrive as strings; a non-numeric id throws NumberFormatException here.
            intIds.add(id.toInt())
        }
        val obs = ConversationSyncer.getFeedUsers(intIds)
            .e(BackgroundScheduler.getScheduler())

        this.disposables.a(
            obs.subscribe({ users ->
                loadingState.o(false)
                isLoading = false

                if (feedUsers.f() == null) {
                    feedUsers.o(if (users != null) ArrayList(users) else ArrayList())
                } else {
                    appendUsers(users)
                }

                val current =
                    feedUsers.f()
                if (current != null) emptyState.o(current.isEmpty())
            }) { throwable: Throwable -> throwable.printStackTrace() })
    }

    fun getLoadingLive(): LiveData<Boolean> {
        return loadingState
    }

    val errorLive: LiveData<Throwable>
        get() = errorEvent

    fun getFeedUsersLive(): LiveData<ArrayList<FeedUser>> {
        return feedUsers
    }

    fun getEmptyLive(): LiveData<Boolean> {
        return emptyState
    }
}
