/*
 * Clears the feed-search-hidden flag for the signed-in user through UserRepository, exposing a
 * one-shot loading flag and error stream. load subscribes to setFeedSearchHidden(id, false) and
 * tracks the subscription in a CompositeDisposable that onCleared clears.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.support.EventLiveData
import com.mingle.twine.models.User
import data.UserManager
import io.reactivex.disposables.CompositeDisposable
import user.UserRepository

class UserRefreshViewModel : AndroidViewModel {

    private val errorData: EventLiveData<Throwable> = EventLiveData()
    val error: LiveData<Throwable>
        get() = errorData

    private val loadingData: EventLiveData<Boolean> = EventLiveData()
    val loading: LiveData<Boolean>
        get() = loadingData

    private val disposables: CompositeDisposable = CompositeDisposable()
    var retries = 0

    private lateinit var userRepository: UserRepository

    /**
     * load needs this constructor, since the one-argument form leaves the lateinit userRepository
     * unset and reading it would throw.
     */
    constructor(application: Application, userRepository: UserRepository) : this(application) {
        this.userRepository = userRepository
    }

    constructor(application: Application) : super(application) {

    }

    /**
     * Does nothing without a signed-in user. loading goes true on subscribe and false when the
     * call ends either way, and success posts nothing.
     */
    fun load() {
        getCurrentUser()?.run {
            disposables.add(
                userRepository.setFeedSearchHidden(id, false)
                    .doOnSubscribe {
                        loadingData.value = true
                    }
                    .doFinally {
                        loadingData.value = false
                    }
                    .subscribe({

                               },{

                    errorData.value = it
                })
            )
        }
    }

    private fun getCurrentUser(): User? {
        return UserManager.getCurrentUser()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
