/*
 * Backs a settings screen with a local copy of the user and two cached flags. reloadUser refreshes
 * the copy and both flags, then publishes the copy. setVerified and setHidden store a flag and
 * emit a payload built from UserManager's live user through hiddenDataLiveData or settingLiveData.
 * The getters read UserManager directly rather than the local copy, and the report methods send
 * failure messages to errorLiveData.
 */
package viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import user.UserRepository

import com.mingle.twine.models.User
import com.mingle.twine.models.UserSetting

import data.UserManager

import analytics.Analytics

class SettingsViewModel(
        application: Application,
        private val userRepository: UserRepository
) : AndroidViewModel(application) {

    val userLiveData = MutableLiveData<User>()
    val hiddenDataLiveData = MutableLiveData<FeedSearchHiddenData>()
    val settingLiveData = MutableLiveData<UserSetting>()

    val errorLiveData = MutableLiveData<String>()

    /**
     * This is set at construction and replaced only by reloadUser. setUserCode writes into it, and
     * publishUser republishes it.
     */
    private var user: User = userRepository.getCurrentUserCopy() ?: User()
    private var verified = false
    private var hidden = false

    fun reloadUser() {
        user = userRepository.getCurrentUserCopy() ?: User()
        verified = user.isFeedSearchHidden
        // Falls back to false when the user has no setting object.
        hidden = user.userSetting?.isRequireVerifiedPartner ?: false
        userLiveData.setValue(user)
    }

    fun setVerified(verified: Boolean) {
        this.verified = verified
        UserManager.getCurrentUser()?.let {
            // Nothing is emitted when UserManager has no current user, though the local flag is
            // still updated.
            hiddenDataLiveData.setValue(FeedSearchHiddenData(it.id, this.verified))
        }
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        UserManager.getCurrentUser()?.let {
            // The object returned by copy() has only isRequireVerifiedPartner set before it is
            // published.
            settingLiveData.setValue(it.userSetting.copy().apply {
                this.isRequireVerifiedPartner = hidden
            })
        }
        // The flag is tracked even when no current user exists and nothing was emitted.
        Analytics.trackRequireVerifiedPartner(this.hidden)
    }

    fun publishUser() = userLiveData.setValue(user)

    /**
     * Returns 0 when there is no current user.
     */
    fun getUserNumber(): Int = UserManager.getCurrentUser()?.userNumber ?: 0

    fun getUserName(): String = UserManager.getCurrentUser()?.primaryMediaUrl ?: ""

    fun isVerified(): Boolean = UserManager.getCurrentUser()?.isFeedSearchHidden ?: false

    /**
     * The three report methods behave identically: a success is ignored, and a failure publishes
     * the message as given, even when it is empty.
     */
    fun reportFirstError(success: Boolean, errorMessage: String) {
        if (!success) errorLiveData.setValue(errorMessage)
    }

    fun reportSecondError(success: Boolean, errorMessage: String) {
        if (!success) errorLiveData.setValue(errorMessage)
    }

    fun reportThirdError(success: Boolean, errorMessage: String) {
        if (!success) errorLiveData.setValue(errorMessage)
    }

    fun setUserCode(code: Int) {
        user.credits = code
    }

    /**
     * Payload carrying a user's id and feed search hidden flag.
     */
    data class FeedSearchHiddenData(val id: Int, val isHidden: Boolean)
}
