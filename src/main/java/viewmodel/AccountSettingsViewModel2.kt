package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.support.EventLiveData
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.UserSetting
import com.google.gson.Gson
import data.UserManager
import io.reactivex.disposables.CompositeDisposable
import user.AppRepository
import user.UserRepository

/**
 * The account settings screen: an edited copy of the user's settings, saved through
 * updateUserSetting; log out and account deletion. The view-model map has no entry of its own:
 * AccountSettingsViewModel extends this class, and the factory hands out that one for it.
 *
 * Log out ends with saveError set to null (the screen then signs out keeping the device's
 * preferences); a deleted account ends with a SaveResult without error message (the screen says
 * so and signs out clearing them). A refused request gives a SaveResult with the server's message.
 */
abstract class AccountSettingsViewModel2(
    application: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(application) {

    class SaveResult(val errorMessage: String?, val isLoggedOut: Boolean)

    val canSave: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadError: EventLiveData<Throwable> = EventLiveData()
    val saveResult: EventLiveData<SaveResult> = EventLiveData()
    val saveError: EventLiveData<Throwable?> = EventLiveData()
    val setting: MutableLiveData<UserSetting> = MutableLiveData()

    private var editable = true
    private val disposables = CompositeDisposable()

    init {
        reload()
    }

    /** Takes the stored settings again, dropping unsaved edits. */
    fun reload() {
        val user = userRepository.getCurrentUserCopy()
        if (user == null) {
            loadError.value = IllegalStateException("No signed-in user")
            return
        }
        setting.value = user.userSetting
        refreshCanSave()
    }

    /**
     * Not editable drops the unsaved edits and offers no save until the next edit; editable keeps
     * them.
     */
    fun setEditable(isEditable: Boolean) {
        editable = isEditable
        if (!isEditable) {
            reload()
        }
        refreshCanSave()
    }

    fun setShowAge(show: Boolean) = edit { it.isPublicProfileShowAge = show }

    fun setEnterToSend(enterToSend: Boolean) = edit { it.isEnterToSend = enterToSend }

    fun setRequireVerifiedPartner(required: Boolean) = edit { it.isRequireVerifiedPartner = required }

    private fun edit(change: (UserSetting) -> Unit) {
        setting.value?.let {
            change(it)
            editable = true
            refreshCanSave()
        }
    }

    fun save() {
        val edited = setting.value ?: return
        if (!editable) {
            return
        }
        // A copy is saved: the edited setting stays apart from the user's, so a later edit shows as a change.
        disposables.add(userRepository.updateUserSetting(edited.copy())
            .subscribe({ refreshCanSave() }, { saveError.value = it }))
    }

    fun logout() {
        disposables.add(AppRepository.getInstance().logout()
            .subscribe({ saveError.value = null }, { saveResult.value = SaveResult(messageOf(it), false) }))
    }

    fun deleteAccount() {
        val user = UserManager.getCurrentUser() ?: return
        disposables.add(AppRepository.getInstance().deleteAccount(user.id)
            .subscribe({ saveResult.value = SaveResult(null, true) }, { saveResult.value = SaveResult(messageOf(it), false) }))
    }

    private fun messageOf(throwable: Throwable): String {
        return TwineApplication.getInstance().errorHandler.getErrorMessage(throwable) ?: throwable.toString()
    }

    private fun refreshCanSave() {
        val stored = UserManager.getCurrentUser()?.userSetting
        val edited = setting.value
        val gson = Gson()
        canSave.value = editable && edited != null && gson.toJson(stored) != gson.toJson(edited)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
