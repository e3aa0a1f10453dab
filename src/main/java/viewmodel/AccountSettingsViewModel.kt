package viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.w_2
import com.mingle.twine.models.User
import com.mingle.twine.models.UserSetting
import com.mingle.twine.models.eventbus.FetchingLocationEvent
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent
import data.AppPreferences
import data.UserManager
import org.greenrobot.eventbus.ThreadMode
import sr.c_2
import sr.l_2
import app.support.CacheFileHelper
import app.support.EventLiveData
import user.UserRepository
import util.DateUtils2

/**
 * Edits a copy of the current user and reports validity and whether anything differs from
 * UserManager.currentUser.
 */
class AccountSettingsViewModel(
    application: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(application) {
    private var nameInvalid = false
    private var locationInvalid = false
    private var ageOutOfRange = false
    private var settingChanged = false
    private var profileChanged = false

    private val userLive = w_2<User>()
    private val ageOutOfRangeLive = w_2<Boolean>()
    private val locationInvalidLive = w_2<Boolean>()
    private val validLive = EventLiveData<Boolean>()
    private val userToEdit = EventLiveData<User>()
    private val settingToEdit = EventLiveData<UserSetting>()
    private val changedTrigger = EventLiveData<Boolean>()
    private val fetchingLocationLive = EventLiveData<FetchingLocationEvent>()
    private val errorMessageLive = EventLiveData<String>()

    init {
        c_2.d().q(this)
        val user = userRepository.currentUserCopy
        // With no current user copy an empty User is edited, so the setters below always have a
        // target.
        userLive.o(user ?: User())
    }

    fun setUserName(userName: String) {
        userLive.f()?.name = userName
        refreshState()
    }

    fun setAgeText(ageStr: String) {
        if (!TextUtils.isEmpty(ageStr)) {
            try {
                val age = ageStr.toInt()
                // The age is stored as a year of birth: an age of 30 becomes the current year
                // minus 30, and refreshState subtracts it back to 30.
                val yearOfBirth = DateUtils2.getCurrentYear() - age
                setAge(yearOfBirth)
            } catch (numberFormatException: NumberFormatException) {
                // Non-numeric input is treated like blank input: yearOfBirth 0, so the range check
                // sees an age equal to the current year number.
                setAge(0)
            }
        } else {
            setAge(0)
        }
    }

    private fun setAge(yearOfBirth: Int) {
        userLive.f()?.yearOfBirth = yearOfBirth
        refreshState()
    }

    fun setBio(bio: String?) {
        userLive.f()?.email = bio ?: ""
        refreshState()
    }

    fun setSettingEnabled(isEnabled: Boolean) {
        userLive.f()?.userSetting?.isPublicProfileShowAge = isEnabled
        refreshState()
    }

    fun markChanged() {
        changedTrigger.o(true)
    }

    /**
     * Settings take priority; a pending profile change is emitted from onSaveDone once the
     * settings save succeeds.
     */
    fun publishChanges() {
        if (settingChanged) {
            settingToEdit.o(userLive.f()?.userSetting)
        } else if (profileChanged) {
            userToEdit.o(userLive.f())
        }
    }

    // Validates the edited user and compares it with the current user to detect changes.
    private fun refreshState() {
        val originalUser = UserManager.currentUser
        settingChanged = false
        profileChanged = false

        val user = userLive.f()

        if (user != null) {
            nameInvalid =
                TextUtils.isEmpty(user.name) || user.name.length < 3 || user.name.length > 40
            locationInvalid = !isLocationValid(user.email)
            ageOutOfRange = !isAgeInRange(DateUtils2.getCurrentYear() - user.yearOfBirth)
        }

        val originalShowAge = originalUser?.userSetting?.isPublicProfileShowAge
        val newShowAge = userLive.f()?.userSetting?.isPublicProfileShowAge
        if (originalShowAge != newShowAge) {
            settingChanged = true
        }

        val originalUsername = originalUser?.name ?: ""
        val newUserName = userLive.f()?.name ?: ""

        // Both sides fall back to the same value, so a missing user on only one side still counts
        // as a change.
        val originalAge = originalUser?.yearOfBirth ?: ""
        val newUserAge = userLive.f()?.yearOfBirth ?: ""

        val originalBio = originalUser?.email ?: ""
        val newBio = userLive.f()?.email ?: ""

        if (originalUsername != newUserName || originalAge != newUserAge || originalBio != newBio) {
            profileChanged = true
        }

        ageOutOfRangeLive.o(ageOutOfRange)
        locationInvalidLive.o(locationInvalid)
        // Saving is allowed only when every check passes and at least one field differs from the
        // current user.
        validLive.o(!nameInvalid && !locationInvalid && !ageOutOfRange && (settingChanged || profileChanged))
    }

    fun onSaveDone(isSucceed: Boolean, errorMessage: String?) {
        if (isSucceed) {
            // Second step of a two-step save: the settings were saved, and the profile edit still
            // has to go out.
            if (profileChanged) {
                userToEdit.o(userLive.f())
            } else {
                refreshState()
            }
        } else {
            errorMessageLive.o(errorMessage)
        }
    }

    fun onSaveResult(isSucceed: Boolean, errorMessage: String?) {
        if (isSucceed) {
            refreshState()
        } else {
            errorMessageLive.o(errorMessage)
        }
    }

    private fun isLocationValid(location: String?): Boolean {
        return if (location == null || location.isEmpty()) false else CacheFileHelper.isValidEmail(location)
    }

    private fun isAgeInRange(age: Int): Boolean {
        // Both bounds are inclusive and read from AppPreferences on every check.
        return age >= AppPreferences.getInstance().getMinAge(getApplication<Application>()) && age <= AppPreferences.getInstance()
            .getMaxAge(getApplication<Application>())
    }

    override fun onCleared() {
        super.onCleared()
        if (c_2.d().k(this)) {
            c_2.d().s(this)
        }
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserSetttingUpdatedEvent) {
        // Only the settings this screen does not edit are copied in, so an unsaved show-age choice
        // survives the update.
        val user = userLive.f()
        user?.userSetting?.let { setting ->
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
    fun onEvent(event: UserInfoUpdatedEvent) {
        val user = userLive.f()
        val originalUser = UserManager.currentUser
        if (originalUser != null) {
            // Name and yearOfBirth are not touched, so those edits are kept.
            user?.email = originalUser.email
            user?.aboutMe = originalUser.aboutMe
            user?.profession = originalUser.profession
            // education becomes null when the current user has no educationDegree.
            user?.education = originalUser.educationDegree?.value
            user?.educationDegree = originalUser.educationDegree
        }
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent?) {
        // Replaces the edited copy and discards unsaved edits; the flags are not recomputed until
        // the next setter call.
        userLive.o(userRepository.currentUserCopy ?: User())
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FetchingLocationEvent) {
        fetchingLocationLive.o(event)
    }

    fun getAgeOutOfRangeLive(): w_2<Boolean> {
        return ageOutOfRangeLive
    }

    fun getUserLive(): w_2<User> {
        return userLive
    }

    fun getLocationInvalidLive(): w_2<Boolean> {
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
