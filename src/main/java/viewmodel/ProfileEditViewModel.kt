/*
 * Keeps an editable copy of the current user for a profile-edit screen and tracks whether it
 * differs from the stored user. The init block registers on EventBus and loads a copy from the
 * repository, or a blank User if there is none. Each setter changes that copy in place and then
 * calls updateHasChanges, which compares it with UserManager's current user and emits the result.
 * publishIfChanged emits the edited user only when the last comparison found a difference, and
 * onUpdateResult either re-runs the comparison or emits an error. Main-thread EventBus handlers
 * copy fields from the stored user, or replace the copy on reload, and onCleared unregisters.
 */
package viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import user.UserRepository

import com.mingle.twine.models.User
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent

import app.support.CacheFileHelper
import app.support.EventLiveData

import data.UserManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileEditViewModel(application: Application, private val userRepository: UserRepository) : AndroidViewModel(application) {
    /**
     * Setters change the object held here in place, without setValue, so observers of this
     * LiveData are not notified of edits; only hasChangesLiveData emits.
     */
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    val hasChangesLiveData: EventLiveData<Boolean> = EventLiveData()
    val updatedUser: EventLiveData<User> = EventLiveData()
    val errorMessage: EventLiveData<String> = EventLiveData()
    /**
     * The result of the last comparison. publishIfChanged reads it, so it is current only after a
     * setter or a successful update has run.
     */
    private var hasChanges: Boolean = false

    init {
        EventBus.getDefault().register(this)
        val currentUser = userRepository.getCurrentUserCopy()
        // A blank User stands in when the repository has no copy, so the setters' safe calls still
        // reach an object.
        userLiveData.setValue(currentUser ?: User())
    }

    // Compares the edited copy against the stored current user field by field.
    private fun updateHasChanges() {
        val currentUser = UserManager.getCurrentUser()
        hasChanges = false
        val editedUser = userLiveData.value
        // A null on either side becomes 0 or an empty string before comparing. For example, a
        // stored heightCm of null and an edited heightCm of 0 count as equal. Only the fields
        // listed here are compared: email, aboutMe, height, education and the string ethnicities
        // list are not.
        hasChanges = (currentUser?.heightCm ?: 0) != (editedUser?.heightCm ?: 0)
                || (currentUser?.heightInches ?: 0) != (editedUser?.heightInches ?: 0)
                || (currentUser?.bodyType ?: "") != (editedUser?.bodyType ?: "")
                || (currentUser?.maritalStatus ?: "") != (editedUser?.maritalStatus ?: "")
                || (currentUser?.haveChildren ?: "") != (editedUser?.haveChildren ?: "")
                || (currentUser?.wantChildren ?: "") != (editedUser?.wantChildren ?: "")
                || (currentUser?.profession ?: "") != (editedUser?.profession ?: "")
                || (currentUser?.educationDegree ?: "") != (editedUser?.educationDegree ?: "")
                || (currentUser?.zodiac ?: "") != (editedUser?.zodiac ?: "")
                || (currentUser?.personalityType ?: "") != (editedUser?.personalityType ?: "")
                || !CacheFileHelper.areListsEqual(currentUser?.ethnicitiesInfo, editedUser?.ethnicitiesInfo)
                || !CacheFileHelper.areListsEqual(currentUser?.interests, editedUser?.interests)
                || !CacheFileHelper.areListsEqual(currentUser?.loveLanguages, editedUser?.loveLanguages)

        // Emits on every call, even when the result has not changed.
        hasChangesLiveData.setValue(hasChanges)
    }

    fun setZodiac(zodiac: UserProfileProperty) {
        userLiveData.value?.zodiac = zodiac
        updateHasChanges()
    }

    fun publishIfChanged() {
        // The comparison is made against the stored user, so reverting an edit to its stored value
        // clears the flag and nothing is published.
        if (hasChanges) {
            updatedUser.setValue(userLiveData.value)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registration made in init so the bus no longer refers to this ViewModel.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * On success the flag is recomputed against the stored user. On failure only the message is
     * emitted, and hasChanges keeps its value.
     */
    fun onUpdateResult(success: Boolean, message: String?) {
        if (success) {
            updateHasChanges()
        } else {
            errorMessage.setValue(message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoUpdatedEvent) {
        // Copies only these fields from the stored user into the edited copy, and does not
        // recompute hasChanges. Unsaved edits to other fields stay.
        val currentUser = UserManager.getCurrentUser()
        if (currentUser != null) {
            userLiveData.value?.email = currentUser.email
            userLiveData.value?.aboutMe = currentUser.aboutMe
            userLiveData.value?.profession = currentUser.profession
            // The plain education string is taken from the degree's value, keeping the two in step
            // as setEducation does.
            userLiveData.value?.education = currentUser.educationDegree?.value
            userLiveData.value?.educationDegree = currentUser.educationDegree
        }
    }

    fun setBodyType(bodyType: UserProfileProperty) {
        userLiveData.value?.bodyType = bodyType
        updateHasChanges()
    }

    fun setEducation(education: UserProfileProperty) {
        userLiveData.value?.educationDegree = education
        // Stores both the property and its string value so the two education fields agree.
        userLiveData.value?.education = education.value
        updateHasChanges()
    }

    fun setEthnicities(ethnicities: ArrayList<UserProfileProperty?>) {
        userLiveData.value?.ethnicitiesInfo = ethnicities
        // Builds a parallel string list in the same order. A null value becomes "", while a null
        // element throws. For example, values "a" and null give ["a", ""].
        userLiveData.value?.ethnicities = ArrayList<String>(ethnicities.size).apply {
            for (ethnicity in ethnicities) {
                add(ethnicity!!.value ?: "")
            }
        }
        updateHasChanges()
    }

    fun setHaveChildren(haveChildren: UserProfileProperty) {
        userLiveData.value?.haveChildren = haveChildren
        updateHasChanges()
    }

    fun setHeight(height: Float) {
        userLiveData.value?.height = height
        // Only country code "US" stores inches. For example, 70 for a US user sets heightInches to
        // 70 and units to "inches", while 178 elsewhere sets heightCm. The field for the other
        // unit is left as it was, and the comparison checks both.
        if ("US" == userLiveData.value?.countryCode) {
            userLiveData.value?.heightInches = height
            userLiveData.value?.unitsOfHeight = "inches"
        } else {
            userLiveData.value?.heightCm = height
            userLiveData.value?.unitsOfHeight = "cm"
        }
        updateHasChanges()
    }

    fun setInterestedIns(interestedIns: ArrayList<UserProfileProperty?>) {
        userLiveData.value?.interests = interestedIns
        updateHasChanges()
    }

    fun setLoveLanguages(loveLanguages: ArrayList<UserProfileProperty?>) {
        userLiveData.value?.loveLanguages = loveLanguages
        updateHasChanges()
    }

    fun setMaritalStatus(maritalStatus: UserProfileProperty) {
        userLiveData.value?.maritalStatus = maritalStatus
        updateHasChanges()
    }

    fun setPersonalityType(personalityType: UserProfileProperty) {
        userLiveData.value?.personalityType = personalityType
        updateHasChanges()
    }

    fun setHeadline(headline: String?) {
        // The headline is stored in profession, which is also the field the comparison checks.
        userLiveData.value?.profession = headline
        updateHasChanges()
    }

    fun setWantChildren(wantChildren: UserProfileProperty) {
        userLiveData.value?.wantChildren = wantChildren
        updateHasChanges()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: UserSetttingUpdatedEvent) {
        // Copies just these five flags into the edited copy's setting. Nothing changes if either
        // setting object is null.
        val userSetting = userLiveData.value?.userSetting
        if (userSetting != null) {
            val currentUser = UserManager.getCurrentUser()
            val currentUserSetting = currentUser?.userSetting
            if (currentUser != null && currentUserSetting != null) {
                userSetting.isEnterToSend = currentUserSetting.isEnterToSend
                userSetting.isPushNotificationNewPromotionEnable = currentUserSetting.isPushNotificationNewPromotionEnable
                userSetting.isPushNotificationNewHiEnable = currentUserSetting.isPushNotificationNewHiEnable
                userSetting.isPushNotificationNewLikeEnable = currentUserSetting.isPushNotificationNewLikeEnable
                userSetting.isPushNotificationNewMessageEnable = currentUserSetting.isPushNotificationNewMessageEnable
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: UserReloadedEvent?) {
        // Replaces the whole edited copy, discarding unsaved edits, without recomputing
        // hasChanges.
        val currentUser = userRepository.getCurrentUserCopy()
        userLiveData.setValue(currentUser ?: User())
    }
}
