/*
 * Holds an editable copy of the current user for an account settings screen. It validates each
 * edit and tells the view through LiveData whether the copy differs from the stored user and may
 * be saved. Setters mutate the copy in userLive in place and then call refreshState, which
 * recomputes the invalid flags and the two change flags and republishes them. publishChanges and
 * the save callbacks read those flags, so refreshState must have run after the latest edit for
 * them to be current. EventBus handlers, registered at construction and unregistered in onCleared,
 * copy or reload fields from the stored user when it changes elsewhere.
 */
package viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.mingle.twine.models.User
import com.mingle.twine.models.UserSetting
import com.mingle.twine.models.eventbus.FetchingLocationEvent
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent
import data.AppPreferences
import data.UserManager
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.support.CacheFileHelper
import app.support.EventLiveData
import user.UserRepository
import app.support.DateUtils2

class AccountSettingsViewModel(
    application: Application,
    private val userRepository: UserRepository
) : AccountSettingsViewModel2(application, userRepository) {
    /**
     * Validation results from the last refreshState; all three must be false for validLive to emit
     * true. They keep their previous values when userLive holds no user.
     */
    private var nameInvalid = false
    private var locationInvalid = false
    private var ageOutOfRange = false
    /**
     * settingChanged is set when the public-profile show-age flag differs from the stored user.
     * profileChanged is set when name, yearOfBirth or the email field differs. refreshState resets
     * both to false before recomputing them.
     */
    private var settingChanged = false
    private var profileChanged = false

    /**
     * Working copy of the user. Setters change fields of the held object without calling setValue,
     * so observers of userLive are not notified by those edits.
     */
    private val userLive = MutableLiveData<User>()
    private val ageOutOfRangeLive = MutableLiveData<Boolean>()
    private val locationInvalidLive = MutableLiveData<Boolean>()
    /**
     * Receives !nameInvalid && !locationInvalid && !ageOutOfRange && (settingChanged ||
     * profileChanged) on every refreshState.
     */
    private val validLive = EventLiveData<Boolean>()
    private val userToEdit = EventLiveData<User>()
    private val settingToEdit = EventLiveData<UserSetting>()
    private val changedTrigger = EventLiveData<Boolean>()
    private val fetchingLocationLive = EventLiveData<FetchingLocationEvent>()
    private val errorMessageLive = EventLiveData<String>()

    init {
        EventBus.getDefault().register(this)
        // A null copy falls back to a new User, so userLive holds a value from construction
        // onward.
        val user = userRepository.getCurrentUserCopy()
        userLive.setValue(user ?: User())
    }

    fun setUserName(userName: String) {
        userLive.value?.name = userName
        refreshState()
    }

    /**
     * Converts an age in years to a year of birth: with current year Y and input "30", yearOfBirth
     * becomes Y − 30. Empty or non-numeric text stores 0, which refreshState then turns into an
     * age equal to the current year for the range check.
     */
    fun setAgeText(ageStr: String) {
        if (!TextUtils.isEmpty(ageStr)) {
            try {
                val age = ageStr.toInt()
                val yearOfBirth = DateUtils2.getCurrentYear() - age
                setAge(yearOfBirth)
            } catch (numberFormatException: NumberFormatException) {
                setAge(0)
            }
        } else {
            setAge(0)
        }
    }

    private fun setAge(yearOfBirth: Int) {
        userLive.value?.yearOfBirth = yearOfBirth
        refreshState()
    }

    /**
     * The bio text is stored in the user's email field, and refreshState validates that same field
     * with isLocationValid. A null bio becomes an empty string, which that check rejects.
     */
    fun setBio(bio: String?) {
        userLive.value?.email = bio ?: ""
        refreshState()
    }

    /**
     * This is the only setting that feeds settingChanged. Nothing is set if the copy has no
     * userSetting.
     */
    fun setSettingEnabled(isEnabled: Boolean) {
        userLive.value?.userSetting?.isPublicProfileShowAge = isEnabled
        refreshState()
    }

    /**
     * Only emits on changedTrigger; the change flags are left as they are.
     */
    fun markChanged() {
        changedTrigger.setValue(true)
    }

    /**
     * Emits at most one event, and a setting change takes precedence. When both flags are set, the
     * profile is published later by onSaveDone after the setting save succeeds, because
     * publishChanges does not clear profileChanged.
     */
    fun publishChanges() {
        if (settingChanged) {
            settingToEdit.setValue(userLive.value?.userSetting)
        } else if (profileChanged) {
            userToEdit.setValue(userLive.value)
        }
    }

    // Validates the edited user and compares it with the current user to detect changes.
    private fun refreshState() {
        // The stored user from UserManager is the baseline for every comparison below.
        val originalUser = UserManager.getCurrentUser()
        settingChanged = false
        profileChanged = false

        val user = userLive.value

        if (user != null) {
            // The name must be 3 to 40 characters inclusive: "Al" and a 41-character name are
            // invalid, and "Ana" is valid.
            nameInvalid =
                TextUtils.isEmpty(user.name) || user.name.length < 3 || user.name.length > 40
            locationInvalid = !isLocationValid(user.email)
            // Age is the current year minus yearOfBirth, checked against the bounds in
            // AppPreferences.
            ageOutOfRange = !isAgeInRange(DateUtils2.getCurrentYear() - user.yearOfBirth)
        }

        val originalShowAge = originalUser?.userSetting?.isPublicProfileShowAge
        val newShowAge = userLive.value?.userSetting?.isPublicProfileShowAge
        if (originalShowAge != newShowAge) {
            settingChanged = true
        }

        val originalUsername = originalUser?.name ?: ""
        val newUserName = userLive.value?.name ?: ""

        // These values are compared with != as values of type Any, so an Int yearOfBirth compares
        // by value. The "" default applies only when the stored user is missing.
        val originalAge = originalUser?.yearOfBirth ?: ""
        val newUserAge = userLive.value?.yearOfBirth ?: ""

        val originalBio = originalUser?.email ?: ""
        val newBio = userLive.value?.email ?: ""

        if (originalUsername != newUserName || originalAge != newUserAge || originalBio != newBio) {
            profileChanged = true
        }

        // All three values are republished on every call, even when they did not change.
        ageOutOfRangeLive.setValue(ageOutOfRange)
        locationInvalidLive.setValue(locationInvalid)
        // Example: a valid name, location and age with nothing changed still yields false.
        validLive.setValue(!nameInvalid && !locationInvalid && !ageOutOfRange && (settingChanged || profileChanged))
    }

    /**
     * After a successful save, a pending profile change is published next, continuing the chain
     * started by publishChanges. Otherwise the flags are recomputed against whatever UserManager
     * now holds. A failure only forwards the message.
     */
    fun onSaveDone(isSucceed: Boolean, errorMessage: String?) {
        if (isSucceed) {
            if (profileChanged) {
                userToEdit.setValue(userLive.value)
            } else {
                refreshState()
            }
        } else {
            errorMessageLive.setValue(errorMessage)
        }
    }

    /**
     * Recomputes the flags after a successful save; unlike onSaveDone, it never publishes a
     * further edit.
     */
    fun onSaveResult(isSucceed: Boolean, errorMessage: String?) {
        if (isSucceed) {
            refreshState()
        } else {
            errorMessageLive.setValue(errorMessage)
        }
    }

    private fun isLocationValid(location: String?): Boolean {
        // Null or empty text is invalid without calling CacheFileHelper.isValidEmail.
        return if (location == null || location.isEmpty()) false else CacheFileHelper.isValidEmail(location)
    }

    private fun isAgeInRange(age: Int): Boolean {
        // Both bounds are inclusive and are read from AppPreferences on each call.
        return age >= AppPreferences.getInstance().getMinAge(getApplication<Application>()) && age <= AppPreferences.getInstance()
            .getMaxAge(getApplication<Application>())
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters only if registered, so the bus no longer holds this view model after it is
        // cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Copies the enter-to-send and push-notification flags from the stored setting into the copy,
     * leaving isPublicProfileShowAge as edited. It does not call refreshState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserSetttingUpdatedEvent) {
        val user = userLive.value
        user?.userSetting?.let { setting ->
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

    /**
     * Copies email, aboutMe, profession and education from the stored user into the copy without
     * calling refreshState. Because the bio is held in email, an unsaved bio edit is overwritten
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoUpdatedEvent) {
        val user = userLive.value
        val originalUser = UserManager.getCurrentUser()
        if (originalUser != null) {
            user?.email = originalUser.email
            user?.aboutMe = originalUser.aboutMe
            user?.profession = originalUser.profession
            user?.education = originalUser.educationDegree?.value
            user?.educationDegree = originalUser.educationDegree
        }
    }

    /**
     * Replaces the copy with a fresh one, dropping unsaved edits. The flags keep their last values
     * until the next refreshState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent?) {
        userLive.setValue(userRepository.getCurrentUserCopy() ?: User())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FetchingLocationEvent) {
        fetchingLocationLive.setValue(event)
    }

    fun getAgeOutOfRangeLive(): MutableLiveData<Boolean> {
        return ageOutOfRangeLive
    }

    fun getUserLive(): MutableLiveData<User> {
        return userLive
    }

    fun getLocationInvalidLive(): MutableLiveData<Boolean> {
        return locationInvalidLive
    }

    fun getFetchingLocationLive(): EventLiveData<FetchingLocationEvent> {
        return fetchingLocationLive
    }

    fun getChangedTrigger(): EventLiveData<Boolean> {
        return changedTrigger
    }

    fun getErrorMessageLive(): EventLiveData<String> {
        return errorMessageLive
    }

    fun getValidLive(): EventLiveData<Boolean> {
        return validLive
    }

    fun getUserToEdit(): EventLiveData<User> {
        return userToEdit
    }

    fun getSettingToEdit(): EventLiveData<UserSetting> {
        return settingToEdit
    }
}
