/*
 * Keeps one User copy in editableUser and changes its fields in place. After each change it
 * recomputes showSaveButton against the user UserManager holds at that moment. Saving posts the
 * copy on saveUserEvent, and the outcome comes back through onSaveResult, where only a failure
 * reaches the screen, on errorMessage.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.support.EventLiveData
import com.mingle.twine.models.User
import com.mingle.twine.models.UserProfileProperty
import data.UserManager
import user.UserRepository

/**
 * Edits the looking-for and I-am-here-for choices on a copy of the current user; save publishes the
 * copy for the sheet to send.
 */
class EditProfileViewModel(application: Application, private val userRepository: UserRepository) : AndroidViewModel(application) {

    val editableUser: MutableLiveData<User> = MutableLiveData()
    val showSaveButton: MutableLiveData<Boolean> = MutableLiveData(false)
    val saveUserEvent: EventLiveData<User> = EventLiveData()
    val errorMessage: EventLiveData<String> = EventLiveData()

    init {
        editableUser.value = userRepository.getCurrentUserCopy() ?: User()
    }

    fun updateIAmHereFor(properties: ArrayList<UserProfileProperty>?) {
        // Changes the held User in place without setting editableUser, so only showSaveButton
        // notifies observers.
        editableUser.value?.setIAmHereFor(properties)
        checkChanged()
    }

    fun updateLookingFor(property: UserProfileProperty?) {
        editableUser.value?.lookingForInfo = property
        // Both fields are set, but checkChanged compares only lookingFor.
        editableUser.value?.lookingFor = property?.value
        checkChanged()
    }

    fun save() {
        saveUserEvent.value = editableUser.value
    }

    fun onSaveResult(success: Boolean, message: String?) {
        if (!success) {
            errorMessage.value = message
        }
    }

    private fun checkChanged() {
        val current = UserManager.getCurrentUser()
        val user = editableUser.value
        // A null here-for list and an empty one count as equal: stored null against edited [] with
        // the same lookingFor gives false, so no save button.
        showSaveButton.value = user != null && (current?.lookingFor != user.lookingFor
                || (current?.getIAmHereFor() ?: emptyList<UserProfileProperty>()) != (user.getIAmHereFor() ?: emptyList<UserProfileProperty>()))
    }
}
