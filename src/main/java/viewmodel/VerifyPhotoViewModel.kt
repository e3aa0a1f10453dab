package viewmodel

import android.app.Application
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.eventbus.VerificationPhotoEvent
import com.mingle.twine.models.response.VerificationResult
import data.UserManager
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import user.AppRepository
import java.io.File

/**
 * The photo verification of the signed-in user: the result the server last gave, and sending a
 * new photo. The code of conduct is shown first to users who are not verified yet.
 */
class VerifyPhotoViewModel(application: Application) : AndroidViewModel(application) {

    private val result = MutableLiveData<VerificationResult?>(UserManager.getCurrentUser()?.verificationResult)
    private val sending = MutableLiveData(false)
    private var fromScreen: String? = null
    private val disposables = CompositeDisposable()

    fun verificationResult(): LiveData<VerificationResult?> = result

    fun sending(): LiveData<Boolean> = sending

    fun shouldShowCodeOfConduct(): Boolean = UserManager.getCurrentUser()?.isVerified != true

    fun updateFromScreen(source: String) {
        fromScreen = source
    }

    /**
     * Sends the photo file; the answer becomes the current result and is stored on the user, and
     * VerificationPhotoEvent tells the other screens (with the error message when it failed).
     */
    fun submitPhoto(photo: File) {
        val user = UserManager.getCurrentUser() ?: return
        val encoded = Base64.encodeToString(photo.readBytes(), Base64.NO_WRAP)
        disposables.add(AppRepository.getInstance().verifyPhoto(user.id, encoded, fromScreen)
            .doOnSubscribe { sending.value = true }
            .doFinally { sending.value = false }
            .subscribe({ verification ->
                UserManager.getCurrentUser()?.let {
                    it.verificationResult = verification
                    it.isVerified = verification.isApproved()
                    UserManager.saveUser(it)
                }
                result.value = verification
                EventBus.getDefault().post(VerificationPhotoEvent(verification, null))
            }, {
                EventBus.getDefault().post(VerificationPhotoEvent(null,
                    TwineApplication.getInstance().errorHandler.getErrorMessage(it)))
            }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
