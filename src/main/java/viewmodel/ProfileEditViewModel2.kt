/*
 * Holds an editable copy of the current user and tracks whether its lifestyle fields differ from
 * the user held by UserManager. Each setter writes into that copy in place and then recomputes the
 * modified flag, which is published through changedLiveData. publishChanges emits the copy through
 * saveLiveData only while the flag is set, and handleSaveResult either recomputes the flag or
 * forwards the error message. EventBus subscriptions, registered at construction and removed in
 * onCleared, keep the copy aligned with outside changes to profile info and settings, or replace
 * the copy outright when the user is reloaded.
 */
package viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.support.CacheFileHelper
import app.support.EventLiveData

import data.UserManager

import user.UserRepository

import com.mingle.twine.models.User
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileEditViewModel2(
        application: Application,
        private val userRepository: UserRepository
) : AndroidViewModel(application) {

    /**
     * Starts as the repository's copy, or an empty User when the repository returns null, so the
     * setters always have an object to write into.
     */
    val userLiveData = MutableLiveData<User>()
    val changedLiveData = EventLiveData<Boolean>()
    val saveLiveData = EventLiveData<User>()
    val errorLiveData = EventLiveData<String>()

    /**
     * Kept as a field so publishChanges can read the last comparison without recomputing it.
     */
    private var modified = false

    init {
        // Registration happens here, so the three onEvent handlers are live for as long as this
        // view model exists.
        EventBus.getDefault().register(this)
        val user = userRepository.getCurrentUserCopy()
        userLiveData.setValue(user ?: User())
    }

    // Compares the edited user with the current user and publishes whether anything differs
    private fun updateChangedState() {
        // Because elvis binds tighter than !=, each test compares (old ?: "") with (new ?: ""). If
        // both sides are null they match, and if the old drink is null while the new one is set,
        // "" differs from the property and the flag becomes true.
        val oldUser = UserManager.getCurrentUser()

        modified = false
        if (oldUser?.getDrink() ?: "" != userLiveData.value?.drink ?: "") {
            modified = true
        }
        if (oldUser?.getSmoke() ?: "" != userLiveData.value?.smoke ?: "") {
            modified = true
        }
        if (oldUser?.getExercise() ?: "" != userLiveData.value?.exercise ?: "") {
            modified = true
        }
        if (oldUser?.getDietaryPreference() ?: "" != userLiveData.value?.dietaryPreference
                ?: "") {
            modified = true
        }
        if (oldUser?.getSleepingHabit() ?: "" != userLiveData.value?.sleepingHabit ?: "") {
            modified = true
        }

        // The pet lists are compared by CacheFileHelper.isSameList, and any result of false marks
        // the user as modified.
        if (!CacheFileHelper.isSameList(oldUser?.getFavoritePets()
                        ?: null, userLiveData.value?.favoritePets ?: null)) {
            modified = true
        }

        changedLiveData.setValue(modified)
    }

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun handleSaveResult(success: Boolean, message: String?) {
        // This recomputes against whatever UserManager holds now, so the flag clears only if that
        // user matches the edited copy.
        if (success) {
            // Reset flag value
            updateChangedState()
        } else {
            errorLiveData.setValue(message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoUpdatedEvent) {
        // Only these five info fields are copied into the edited user, and education is set to
        // null when the degree is null. The modified flag is not recomputed here.
        val user = UserManager.getCurrentUser() ?: return
        userLiveData.value?.email = user.getEmail()
        userLiveData.value?.aboutMe = user.getAboutMe()
        userLiveData.value?.profession = user.getProfession()
        userLiveData.value?.education = user.getEducationDegree()?.value
        userLiveData.value?.educationDegree = user.getEducationDegree()
    }

    fun setDietaryPreference(dietaryPreference: UserProfileProperty) {
        // The object is changed in place and userLiveData is not set again, so observers learn of
        // the edit through changedLiveData.
        userLiveData.value?.dietaryPreference = dietaryPreference
        updateChangedState()
    }

    fun setDrink(drink: UserProfileProperty) {
        userLiveData.value?.drink = drink
        updateChangedState()
    }

    fun setExercise(exercise: UserProfileProperty) {
        userLiveData.value?.exercise = exercise
        updateChangedState()
    }

    fun setFavoritePets(favoritePets: ArrayList<UserProfileProperty>) {
        userLiveData.value?.favoritePets = favoritePets
        updateChangedState()
    }

    fun setSleepingHabit(sleepingHabit: UserProfileProperty) {
        userLiveData.value?.sleepingHabit = sleepingHabit
        updateChangedState()
    }

    fun setSmoke(smoke: UserProfileProperty) {
        userLiveData.value?.smoke = smoke
        updateChangedState()
    }

    fun publishChanges() {
        // Nothing is emitted unless the last comparison found a difference.
        if (modified) saveLiveData.setValue(userLiveData.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserSetttingUpdatedEvent) {
        // Runs only when both the local and the remote settings exist. It copies the enter-to-send
        // flag and the four push flags and leaves every other setting field as it was.
        userLiveData.value?.userSetting?.let { localSetting ->
            UserManager.getCurrentUser()?.let { currentUser ->
                if (currentUser.userSetting != null) {
                    val remoteSetting = currentUser.userSetting
                    // Update setting from remote
                    localSetting.isEnterToSend = remoteSetting.isEnterToSend
                    // Push notification settings
                    localSetting.isPushNotificationNewPromotionEnable = remoteSetting.isPushNotificationNewPromotionEnable
                    localSetting.isPushNotificationNewHiEnable = remoteSetting.isPushNotificationNewHiEnable
                    localSetting.isPushNotificationNewLikeEnable = remoteSetting.isPushNotificationNewLikeEnable
                    localSetting.isPushNotificationNewMessageEnable = remoteSetting.isPushNotificationNewMessageEnable
                }
            }
        }
    }

    /**
     * Replaces the edited copy wholesale, so any unsaved edits are discarded. The modified flag
     * keeps its old value until the next setter or save result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent?) = userLiveData.setValue(userRepository.getCurrentUserCopy()
            ?: User())
}
