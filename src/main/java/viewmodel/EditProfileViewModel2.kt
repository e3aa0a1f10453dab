/*
 * Holds an editable copy of the current user for a profile-editing screen. The copy comes from
 * userRepository at creation and on UserReloadedEvent, and the setters change it. EventBus
 * handlers refresh it field by field from UserManager's user. Only the about-me text is compared
 * to set changed, which gates publishUser, while question and answer edits emit the copy at once.
 * Media removal and the primary-media choice also act on UserManager's user directly.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.support.EventLiveData
import com.mingle.twine.models.User
import com.mingle.twine.models.UserMedia
import com.mingle.twine.models.UserPhoto
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.UserQuestionAnswer
import com.mingle.twine.models.UserVideo
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent
import data.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserRepository

class EditProfileViewModel2(application: Application, private val userRepository: UserRepository) : AndroidViewModel(application) {

    /**
     * Falls back to an empty User when the repository has no copy.
     */
    val userData: MutableLiveData<User> = MutableLiveData()
    val changedData: EventLiveData<Boolean> = EventLiveData()
    val userUpdateData: EventLiveData<User> = EventLiveData()


    val errorData: EventLiveData<String> = EventLiveData()
    var changed: Boolean = false
        get private set

    /**
     * Registration must be undone in onCleared, or the bus keeps a reference to this ViewModel.
     */
    init {
        EventBus.getDefault().register(this)
        val user =  userRepository.getCurrentUserCopy()
        userData.value = user ?: User()
    }

    /**
     * A null about-me on either side counts as empty, so null against "" is no change, while "Hi"
     * against "Hello" sets changed and posts true on changedData.
     */
    private fun checkChanged() {
        val currentUser = UserManager.getCurrentUser()
        changed = false
        val aboutMe = currentUser?.aboutMe ?: ""
        val newAboutMe = userData.value?.aboutMe ?: ""
        if (aboutMe != newAboutMe) {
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
     * On failure only the message is posted, and changed keeps its previous value.
     */
    fun onSaved(success: Boolean, errorMsg: String) {
        if (success) {
            checkChanged()
        } else {
            errorData.value = errorMsg
        }
    }

    /**
     * A null entry is built from newQuestion and appended; an existing one is updated in place,
     * and the copy is re-emitted only if a field differs.
     */
    fun saveQuestionAnswer(userQuestionAnswer: UserQuestionAnswer?, newQuestion: UserProfileProperty, newAnswer: String) {
        if (userQuestionAnswer != null) {
            // Exact comparison: an answer "Yes indeed" with newAnswer "Yes" counts as changed and
            // is published.
            if ((userQuestionAnswer.question ?: "") != (newQuestion.value ?: "")
                || (userQuestionAnswer.questionDisplayValue ?: "") != (newQuestion.displayValue ?: "")
                || (userQuestionAnswer.answer ?: "") != newAnswer) {

                userQuestionAnswer?.question = newQuestion.value
                userQuestionAnswer.questionDisplayValue = newQuestion.displayValue
                userQuestionAnswer.answer = newAnswer
                userUpdateData.value = userData.value
            }
        } else {
            val newUserQuestionAnswer = UserQuestionAnswer(newQuestion.value, newQuestion.displayValue, newAnswer)
            userData.value?.questionsAndAnswers?.add(newUserQuestionAnswer)
            userUpdateData.value = userData.value
        }
    }

    /**
     * The copy is re-emitted even if nothing matched.
     */
    fun removeQuestionAnswer(userQuestionAnswer: UserQuestionAnswer?) {
        if (userQuestionAnswer != null) {

            userData.value?.questionsAndAnswers?.remove(userQuestionAnswer)
            userUpdateData.value = userData.value
        }
    }

    fun setAboutMe(aboutMe: String) {
        userData.value?.aboutMe = aboutMe
        checkChanged()
    }

    /**
     * Edits and saves UserManager's user, not the copy; copyMedia brings the copy's lists in line.
     */
    fun removeMedia(userMedia: UserMedia) {
        val user = UserManager.getCurrentUser()
        user?.let {

            if (userMedia is UserVideo) {
                user.videos.remove(userMedia)
            } else if (userMedia is UserPhoto) {
                user.photos.remove(userMedia)
            }

            UserManager.saveUser(user)
        }
    }



    /**
     * Choosing photo 42 gives primaryPhotoId 42 and primaryVideoId 0 on both the copy and
     * UserManager's user; nothing is saved here.
     */
    fun setProfileMedia(userMedia: UserMedia) {
        userData.value?.let {

            if (userMedia is UserPhoto) {
                it.primaryPhotoId = userMedia.id
                it.primaryVideoId = 0
            } else if (userMedia is UserVideo) {
                it.primaryVideoId = userMedia.id
                it.primaryPhotoId = 0
            }
        }

        UserManager.getCurrentUser()?.let {
            if (userMedia is UserPhoto) {
                it.primaryPhotoId = userMedia.id
                it.primaryVideoId = 0
            } else if (userMedia is UserVideo) {
                it.primaryVideoId = userMedia.id
                it.primaryPhotoId = 0
            }
        }
    }

    /**
     * Question and answer edits bypass this gate.
     */
    fun publishUser() {
        if (changed) {
            userUpdateData.value = userData.value
        }
    }

    /**
     * education takes the degree's value, so it becomes null when there is no degree.
     */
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


    fun copyMedia() {
        val user = UserManager.getCurrentUser()
        if (user != null) {
            userData.value?.photos = user.photos
            userData.value?.videos = user.videos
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
     * Drops unsaved edits; changed is not recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent?) {
        userData.value = userRepository.getCurrentUserCopy() ?: User()
    }


}
