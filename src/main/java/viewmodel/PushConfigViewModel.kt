/*
 * Holds an editable UserSetting for the push switches, changes it through the four setters, and
 * sends it with saveSettings. Every setter goes through edit, which recomputes saveEnabled by
 * comparing JSON against the user held by UserManager. saveSettings drives loading around the
 * request and posts its outcome to saveResult. The one subscription lives in a CompositeDisposable
 * cleared with the view model.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.support.EventLiveData
import com.google.gson.Gson
import com.mingle.twine.models.UserSetting
import data.UserManager
import io.reactivex.disposables.CompositeDisposable
import user.UserRepository

/**
 * The push notification switches: an edited copy of the user's settings. Saving is offered once
 * the copy differs from the stored settings; saveResult gives null when the server took them, or
 * the error.
 */
class PushConfigViewModel(application: Application, private val userRepository: UserRepository) : AndroidViewModel(application) {

    private val setting = MutableLiveData<UserSetting>()
    private val saveEnabled = MutableLiveData(false)
    private val saveResult = EventLiveData<Throwable?>()
    private val loading = MutableLiveData(false)
    private val disposables = CompositeDisposable()

    init {
        // Stays null when there is no user or it has no settings; then the setters and
        // saveSettings do nothing.
        setting.value = userRepository.getCurrentUserCopy()?.userSetting
    }

    fun setting(): LiveData<UserSetting> = setting

    fun saveEnabled(): LiveData<Boolean> = saveEnabled

    fun saveResult(): LiveData<Throwable?> = saveResult

    fun loading(): LiveData<Boolean> = loading

    fun setNewHiEnabled(enabled: Boolean) = edit { it.isPushNotificationNewHiEnable = enabled }

    fun setNewLikeEnabled(enabled: Boolean) = edit { it.isPushNotificationNewLikeEnable = enabled }

    fun setNewMessageEnabled(enabled: Boolean) = edit { it.isPushNotificationNewMessageEnable = enabled }

    fun setNewPromotionEnabled(enabled: Boolean) = edit { it.isPushNotificationNewPromotionEnable = enabled }

    private fun edit(change: (UserSetting) -> Unit) {
        setting.value?.let {
            change(it)
            val gson = Gson()
            // Serialized forms are compared, so switching new likes on and then off again gives
            // equal JSON and turns save off again; with no current user Gson writes the text null,
            // which differs and keeps save on.
            saveEnabled.value = gson.toJson(UserManager.getCurrentUser()?.userSetting) != gson.toJson(it)
        }
    }

    fun saveSettings() {
        val edited = setting.value ?: return
        // loading goes true when the request is subscribed and back to false in doFinally, after
        // success and failure alike.
        disposables.add(userRepository.updateUserSetting(edited)
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({
                // Save stays off until another edit makes the settings differ from the stored
                // ones.
                saveEnabled.value = false
                saveResult.value = null
            }, { saveResult.value = it }))
    }

    override fun onCleared() {
        super.onCleared()
        // Drops a save still running so its callbacks no longer write to the LiveData.
        disposables.clear()
    }
}
