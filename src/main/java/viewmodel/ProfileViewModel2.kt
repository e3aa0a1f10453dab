/*
 * Keeps an editable copy of the current user for a profile screen, focused on its tags. updateTags
 * replaces the copy's tags and recomputes changed by comparing them with UserManager's user
 * through areListsEqual. publishUser then emits the copy on userUpdateData only if that comparison
 * found a difference. EventBus handlers are registered at creation and unregistered in onCleared.
 * They keep profile fields and settings in step with UserManager's user or reload the whole copy.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.support.EventLiveData
import app.support.areListsEqual
import com.mingle.twine.models.User
import com.mingle.twine.models.UserTag
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent
import data.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserRepository

class ProfileViewModel2(application: Application, private val userRepository : UserRepository) : AndroidViewModel(application)  {

    val userData: MutableLiveData<User> = MutableLiveData()

    val changedData: EventLiveData<Boolean> = EventLiveData()
    val userUpdateData: EventLiveData<User> = EventLiveData()


    val errorData: EventLiveData<String> = EventLiveData()
    private var changed: Boolean = false

    init {
        EventBus.getDefault().register(this)
        val user =  userRepository.getCurrentUserCopy()
        userData.value = user ?: User()
    }

    /**
     * Posts the result on changedData every time, including false.
     */
    private fun checkChanged() {
        val currentUser = UserManager.getCurrentUser()
        changed = false
        if (!areListsEqual(currentUser?.tags, userData.value?.tags)) {
            changed = true
        }

        changedData.value = changed
    }

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * errorMsg may be null and is posted as is on failure; changed is left alone in that case.
     */
    fun onResult(success: Boolean, errorMsg: String?) {
        if (success) {
            checkChanged()
        } else {
            errorData.value = errorMsg
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoUpdatedEvent) {
        val user = UserManager.getCurrentUser()
        if (user != null) {
            userData.value?.email = user.email;
            userData.value?.aboutMe = user.aboutMe
            userData.value?.profession = user.profession
            userData.value?.education = user.educationDegree?.value
            userData.value?.educationDegree = user.educationDegree
        }
    }

    /**
     * An empty list sets isDeleteAllTags to true, and any other list sets it to false.
     */
    fun updateTags(newList: ArrayList<UserTag>) {
        userData.value?.tags = newList

        userData.value?.isDeleteAllTags = newList.isEmpty()

        checkChanged()
    }

    fun publishUser() {
        if (changed) {
            userUpdateData.value = userData.value
        }
    }

    /**
     * Acts only when both users have settings, and copies the enter-to-send flag and four
     * push-notification flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserSetttingUpdatedEvent) {
        val userSetting = userData.value?.userSetting
        if (userSetting != null) {
            val currentUser = UserManager.getCurrentUser()
            currentUser?.let {

                currentUser.userSetting?.let {
                    userSetting.isEnterToSend = it.isEnterToSend
                    userSetting.isPushNotificationNewPromotionEnable = it.isPushNotificationNewPromotionEnable
                    userSetting.isPushNotificationNewHiEnable = it.isPushNotificationNewHiEnable
                    userSetting.isPushNotificationNewLikeEnable = it.isPushNotificationNewLikeEnable
                    userSetting.isPushNotificationNewMessageEnable = it.isPushNotificationNewMessageEnable
                }
            }
        }
    }

    /**
     * Replaces the copy and drops unsaved tag edits; changed keeps its old value until
     * checkChanged runs again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent?) {
        userData.value = userRepository.getCurrentUserCopy() ?: User()
    }
}
