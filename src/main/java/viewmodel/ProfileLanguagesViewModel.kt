package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.w_2
import com.mingle.twine.models.User
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent
import data.UserManager
import org.greenrobot.eventbus.ThreadMode
import sr.c_2
import sr.l_2
import app.support.CacheFileHelper
import app.support.EventLiveData
import user.UserRepository

class ProfileLanguagesViewModel : AndroidViewModel {
    private val userRepository: UserRepository

    /**
     * Property initializers run before this body, so userLive already exists when the copy is
     * posted.
     */
    constructor(application: Application, userRepository: UserRepository) : super(application) {
        c_2.d().q(this)
        this.userRepository = userRepository
        val user = userRepository.currentUserCopy
        this.userLive.o(user ?: User())
    }

    private var languagesChanged = false

    private val userLive = w_2<User?>()
    private val languagesChangedLive = EventLiveData<Boolean?>()
    private val userToSave = EventLiveData<User?>()
    private val errorMessageLive = EventLiveData<String?>()

    private fun checkLanguagesChanged() {
        val originalUser = UserManager.currentUser
        // A missing user on either side passes null to the comparison.
        languagesChanged = !CacheFileHelper.isSameList(
            if (originalUser != null) originalUser.languagesIKnow else null,
            if (userLive.f() != null) userLive.f()!!.languagesIKnow else null
        )
        languagesChangedLive.o(languagesChanged)
    }

    override fun onCleared() {
        super.onCleared()
        if (c_2.d().k(this)) {
            c_2.d().s(this)
        }
    }

    fun onSaveResult(isSucceed: Boolean, errorMessage: String?) {
        if (isSucceed) {
            // Compares again against the current user, so the flag clears once the saved list
            // matches.
            checkLanguagesChanged()
        } else {
            errorMessageLive.o(errorMessage)
        }
    }

    fun setLanguages(languagesIKnow: ArrayList<UserProfileProperty>) {
        userLive.f()?.languagesIKnow =
            languagesIKnow.map { property -> property.value } as ArrayList<String>
        checkLanguagesChanged()
    }

    fun requestSave() {
        // Nothing is emitted unless the last check found a difference.
        if (this.languagesChanged) {
            userToSave.o(userLive.f())
        }
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoUpdatedEvent) {
        val originalUser = UserManager.currentUser
        if (originalUser != null) {
            userLive.f()?.email = originalUser.email
            userLive.f()?.aboutMe = originalUser.aboutMe
            userLive.f()?.profession = originalUser.profession
            userLive.f()?.education = originalUser.educationDegree?.value
            userLive.f()?.educationDegree = originalUser.educationDegree
        }
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserSetttingUpdatedEvent) {
        // Only settings this screen does not edit are refreshed from the current user.
        val setting = userLive.f()?.userSetting
        if (setting != null) {
            val originalUser = UserManager.currentUser
            if (originalUser != null && originalUser.userSetting != null) {
                val originalSetting = originalUser.userSetting
                setting.setEnterToSend(originalSetting.isEnterToSend)
                setting.setPushNotificationNewPromotionEnable(originalSetting.isPushNotificationNewPromotionEnable)
                setting.setPushNotificationNewHiEnable(originalSetting.isPushNotificationNewHiEnable)
                setting.setPushNotificationNewLikeEnable(originalSetting.isPushNotificationNewLikeEnable)
                setting.setPushNotificationNewMessageEnable(originalSetting.isPushNotificationNewMessageEnable)
            }
        }
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent?) {
        // Unsaved language edits are discarded; languagesChanged keeps its old value until the
        // next check.
        userLive.o(userRepository.currentUserCopy ?: User())
    }

    fun getUserLive(): w_2<User?> {
        return userLive
    }

    fun getErrorMessageLive(): EventLiveData<String?> {
        return errorMessageLive
    }

    fun getLanguagesChangedLive(): EventLiveData<Boolean?> {
        return languagesChangedLive
    }

    fun getUserToSave(): EventLiveData<User?> {
        return userToSave
    }
}
