/*
 * Keeps an editable copy of the current user for editing the languages list and reports whether
 * that list differs from the stored user. setLanguages replaces languagesIKnow on the copy.
 * checkLanguagesChanged then compares it with UserManager's user through
 * CacheFileHelper.isSameList, stores the result in languagesChanged and emits it. requestSave
 * publishes the copy only when that flag is set, and onSaveResult recomputes the flag after a
 * successful save. EventBus handlers, registered at construction and unregistered in onCleared,
 * sync other fields from the stored user or replace the copy outright.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.mingle.twine.models.User
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent
import data.UserManager
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.support.CacheFileHelper
import app.support.EventLiveData
import user.UserRepository

class ProfileLanguagesViewModel : AndroidViewModel {
    private val userRepository: UserRepository

    constructor(application: Application, userRepository: UserRepository) : super(application) {
        EventBus.getDefault().register(this)
        this.userRepository = userRepository
        // A null copy falls back to a new User, so userLive holds a value after construction.
        val user = userRepository.getCurrentUserCopy()
        this.userLive.setValue(user ?: User())
    }

    /**
     * Last result of checkLanguagesChanged. It stays false until the first edit or successful
     * save, so requestSave emits nothing before then.
     */
    private var languagesChanged = false

    private val userLive = MutableLiveData<User?>()
    private val languagesChangedLive = EventLiveData<Boolean?>()
    private val userToSave = EventLiveData<User?>()
    private val errorMessageLive = EventLiveData<String?>()

    private fun checkLanguagesChanged() {
        val originalUser = UserManager.getCurrentUser()
        // A missing stored user or copy passes null to isSameList for that side.
        languagesChanged = !CacheFileHelper.isSameList(
            if (originalUser != null) originalUser.languagesIKnow else null,
            if (userLive.value != null) userLive.value!!.languagesIKnow else null
        )
        languagesChangedLive.setValue(languagesChanged)
    }

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun onSaveResult(isSucceed: Boolean, errorMessage: String?) {
        if (isSucceed) {
            checkLanguagesChanged()
        } else {
            errorMessageLive.setValue(errorMessage)
        }
    }

    fun setLanguages(languagesIKnow: ArrayList<UserProfileProperty>) {
        userLive.value?.languagesIKnow =
            languagesIKnow.map { property -> property.value } as ArrayList<String>
        checkLanguagesChanged()
    }

    fun requestSave() {
        // Nothing is emitted when the last check found no change.
        if (this.languagesChanged) {
            userToSave.setValue(userLive.value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoUpdatedEvent) {
        // Syncs these fields from the stored user without touching languagesIKnow or the changed
        // flag.
        val originalUser = UserManager.getCurrentUser()
        if (originalUser != null) {
            userLive.value?.email = originalUser.email
            userLive.value?.aboutMe = originalUser.aboutMe
            userLive.value?.profession = originalUser.profession
            userLive.value?.education = originalUser.educationDegree?.value
            userLive.value?.educationDegree = originalUser.educationDegree
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserSetttingUpdatedEvent) {
        // Copies the enter-to-send and push-notification flags from the stored setting into the
        // copy; nothing happens if either side lacks a setting.
        val setting = userLive.value?.userSetting
        if (setting != null) {
            val originalUser = UserManager.getCurrentUser()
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent?) {
        // Replaces the copy, dropping unsaved language edits; languagesChanged keeps its old value
        // until the next check.
        userLive.setValue(userRepository.getCurrentUserCopy() ?: User())
    }

    fun getUserLive(): MutableLiveData<User?> {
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
