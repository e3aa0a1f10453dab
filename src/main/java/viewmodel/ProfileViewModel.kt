/*
 * Holds an editable User for a profile screen and tracks whether its religion differs from the
 * stored user in UserManager. setReligion edits the held User in place and recomputes the flag.
 * emitChangedUser emits the user only while the flag is set, and onUserUpdateResult either
 * recomputes the flag or publishes the error message. EventBus handlers copy updated fields or
 * settings from the stored user, or load a fresh copy from the repository, so the object registers
 * at construction and unregisters in onCleared.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.support.EventLiveData
import com.mingle.twine.models.User
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent
import data.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserRepository

class ProfileViewModel(application: Application, private val repository: UserRepository) : AndroidViewModel(application) {

    /**
     * Edits change this User's fields in place without setting a new value, so observers of this
     * LiveData are not notified of them.
     */
    val userLiveData = MutableLiveData<User>()
    val changedLiveData = EventLiveData<Boolean>()
    val userEvent = EventLiveData<User>()
    val messageLiveData = EventLiveData<String>()

    /**
     * Written only by updateReligionChanged; a reload through UserReloadedEvent leaves it as it
     * was.
     */
    private var religionChanged: Boolean = false

    init {
        EventBus.getDefault().register(this)

        val currentUser = repository.getCurrentUserCopy()
        // Falls back to an empty User, so the LiveData holds a value from construction on.
        userLiveData.value = currentUser ?: User()
    }

    /**
     * Treats a null religion as the empty string on both sides, so null against "" counts as
     * unchanged, while "A" against "B" sets the flag. The result is always published, even when
     * false.
     */
    private fun updateReligionChanged() {
        val currentUser = UserManager.getCurrentUser()
        religionChanged = false

        val rel1 = currentUser?.religion ?: ""
        val rel2 = userLiveData.value?.religion ?: ""
        if (rel1 != rel2) {
            religionChanged = true
        }
        changedLiveData.value = religionChanged
    }

    override fun onCleared() {
        super.onCleared()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun onUserUpdateResult(success: Boolean, message: String?) {
        if (success) {
            // After a successful save the stored user is compared again, so the flag drops to
            // false once the stored user carries the edited religion.
            updateReligionChanged()
        } else {
            messageLiveData.value = message
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoUpdatedEvent) {
        // Copies profile text fields from the stored user into the held User but leaves religion
        // alone, so a pending religion edit survives. education takes the degree's value, or null
        // when there is no degree.
        val value = UserManager.getCurrentUser()
        if (value != null) {
            userLiveData.value?.email = value.email
            userLiveData.value?.aboutMe = value.aboutMe
            userLiveData.value?.profession = value.profession
            userLiveData.value?.education = value.educationDegree?.value
            userLiveData.value?.educationDegree = value.educationDegree
        }
    }

    fun setReligion(religion: String) {
        userLiveData.value?.religion = religion
        updateReligionChanged()
    }

    fun emitChangedUser() {
        if (religionChanged) {
            userEvent.value = userLiveData.value
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserSetttingUpdatedEvent) {
        // A missing user or setting on either side ends the handler without copying anything.
        val currentUser = userLiveData.value ?: return
        val userSetting = currentUser.userSetting ?: return
        val currentUserStored = UserManager.getCurrentUser() ?: return
        val userSettingStored = currentUserStored.userSetting ?: return

        userSetting.isEnterToSend = userSettingStored.isEnterToSend
        userSetting.isRequireVerifiedPartner = userSettingStored.isRequireVerifiedPartner
        userSetting.isPushNotificationNewHiEnable = userSettingStored.isPushNotificationNewHiEnable
        userSetting.isPushNotificationNewLikeEnable = userSettingStored.isPushNotificationNewLikeEnable
        userSetting.isPushNotificationNewMessageEnable = userSettingStored.isPushNotificationNewMessageEnable
        userSetting.isPushNotificationNewPromotionEnable = userSettingStored.isPushNotificationNewPromotionEnable
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent?) {
        // Replaces the held User entirely, dropping any unsaved religion edit.
        val currentUser = repository.getCurrentUserCopy()
        userLiveData.value = currentUser ?: User()
    }

}
