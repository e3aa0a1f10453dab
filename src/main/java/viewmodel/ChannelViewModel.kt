/*
 * Runs an account-deletion request for the signed-in user and exposes its progress and outcome as
 * LiveData. fetchChannel asks AppRepository for the user's channel, then deletes that user's
 * account, toggling the loading flag around the chain and posting the result to the error stream.
 * isChannelEnabled reads the channel setting that permits this deletion. Pending work is cleared
 * in onCleared.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.support.EventLiveData
import com.mingle.twine.TwineApplication
import data.UserManager
import io.reactivex.disposables.CompositeDisposable
import user.AppRepository

class ChannelViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingData: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean>
        get() = loadingData

    /**
     * One-shot error stream; a null value means the last fetchChannel chain completed without
     * error.
     */
    private val errorData: EventLiveData<Throwable> = EventLiveData()
    val error: LiveData<Throwable>
        get() = errorData

    private val disposables: CompositeDisposable = CompositeDisposable()


    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Does nothing when no user is signed in.
     */
    fun fetchChannel() {
        val user = UserManager.getCurrentUser()
        user?.let {
            disposables.add(AppRepository.getInstance().getChannel(user.getId())
                    .flatMapCompletable { AppRepository.getInstance().deleteAccount(user.getId()) }
                    .doOnSubscribe {
                        loadingData.value = true
                    }
                    .doFinally {
                        loadingData.value = false
                    }
                    .doOnError {
                        loadingData.value = false
                    }
                .observeOn(TwineApplication.getInstance().mainScheduler)
                    .subscribe({
                        errorData.value = null
                               },{
                       errorData.value = it
                    }))
        }
    }

    /**
     * Returns false when there is no current user or that user has no channel settings.
     */
    fun isChannelEnabled(): Boolean {
        UserManager.getCurrentUser()?.let {
            it.channelSettings?.let {

                return it.isAllowToDeleteAccountIfUserHasBeenBanned
            } ?: return false
        } ?: return false
    }

}
