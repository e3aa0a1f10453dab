/*
 * Runs each pre-login request through one of two subscription paths, each setting loading to true
 * on subscribe and back to false when it ends. Sign-in, sign-up and password reset share signIn,
 * which stores the returned user and posts it; forgotPassword only posts resetEmailSent. Sign-up
 * spans two steps, with the email and password kept on the view model between them. Both paths add
 * their subscriptions to one CompositeDisposable, which is cleared along with the view model.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.support.EventLiveData
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.User
import data.UserDataStore
import data.UserManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import user.AppRepository

/**
 * The account calls made before the user is in: sign in, sign up, forgotten and reset password.
 * A call that signs the user in stores the user (UserManager, the database and UserDataStore)
 * before signedInUser is set. A refused call sets error to the server's message.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingData: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean>
        get() = loadingData

    private val errorData: EventLiveData<String> = EventLiveData()
    val error: LiveData<String>
        get() = errorData

    private val signedInData: MutableLiveData<User> = MutableLiveData()
    val signedInUser: LiveData<User>
        get() = signedInData

    private val resetEmailSentData: EventLiveData<Boolean> = EventLiveData()
    val resetEmailSent: LiveData<Boolean>
        get() = resetEmailSentData

    private val disposables: CompositeDisposable = CompositeDisposable()

    /** Filled in by the first sign-up step, sent with the second. */
    var signUpEmail: String? = null
    var signUpPassword: String? = null

    override fun onCleared() {
        super.onCleared()
        // clear disposes requests still running, so their callbacks cannot post to a screen that
        // is gone.
        disposables.clear()
    }

    fun login(email: String, password: String) {
        signIn(AppRepository.getInstance().login(email, password))
    }

    fun signUp(name: String, gender: String, yearOfBirth: Int) {
        // Sends whatever the first step left in signUpEmail and signUpPassword, which may still be
        // null if that step was skipped.
        signIn(AppRepository.getInstance().signUp(name, signUpEmail, signUpPassword, gender, yearOfBirth))
    }

    fun resetPassword(token: String?, password: String) {
        // A successful reset signs the user in the same way a login does.
        signIn(AppRepository.getInstance().resetPassword(token, password))
    }

    fun forgotPassword(email: String) {
        disposables.add(AppRepository.getInstance().forgotPassword(email)
                .doOnSubscribe { loadingData.value = true }
                .doFinally { loadingData.value = false }
                .subscribe({
                    resetEmailSentData.value = true
                }, {
                    errorData.value = messageOf(it)
                }))
    }

    private fun signIn(request: Single<User>) {
        // doFinally runs after success, failure or disposal, so loading returns to false in each
        // case.
        disposables.add(request
                .doOnSubscribe { loadingData.value = true }
                .doFinally { loadingData.value = false }
                .subscribe({ user ->
                    UserManager.setCurrentUser(user)
                    UserManager.saveUser(user)
                    UserDataStore.getInstance().setActive(getApplication(), true)
                    signedInData.value = user
                }, {
                    errorData.value = messageOf(it)
                }))
    }

    /**
     * Both subscription paths turn every failure into text here.
     */
    private fun messageOf(throwable: Throwable): String {
        return TwineApplication.getInstance().errorHandler.getMessage(throwable)
    }
}
