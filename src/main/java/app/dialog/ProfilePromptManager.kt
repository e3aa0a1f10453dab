/*
 * Queues profile-completion prompts for the current user and shows them one at a time as
 * fragments, holding the answers until the sequence ends. The constructor picks a prompt type from
 * the user's empty fields, the channel settings and each factory's shouldShow check.
 * schedulePrompts then posts the first display two minutes later on the main thread. Each prompt
 * calls back through the PromptListener methods, which store the answer by prompt type and advance
 * shownIndex through showNextPrompt. Once the index passes the end of the queue,
 * applyPendingValues copies the stored answers onto the user, saves it and posts a
 * UserInfoUpdatedEvent.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import app.support.FragmentQueue
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.activities.onboarding.GDPRActivity
import com.mingle.twine.activities.verifyaccount.VerifyPhotoActivity
import com.mingle.twine.activities.webview.WebViewActivity
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.eventbus.UserInfoUpdatedEvent
import data.AppPreferences
import data.UserManager
import org.greenrobot.eventbus.EventBus
import user.AppRepository
import java.lang.ref.WeakReference

/**
 * Schedule profile prompts flows
 * Flow:
 *     1. Show first prompt (about, degree or profession) after 2 minutes
 *     2. Show remaining prompts
 *     3. Hit save -> Show next prompt (if any)
 *     4. Hit skip -> Show next prompt (if any)
 *     5. Collect all prompts
 *     6. For each type, if not empty -> set value to user object
 *     7. Save user object
 */
class ProfilePromptManager(activity: FragmentActivity) : Prompt.PromptListener {

    companion object {

        /**
         * Shows the prompt at the current shownIndex. It is only called from the delayed task in
         * schedulePrompts, which is posted only when the queue is non-empty, so index 0 exists.
         */
        private fun showPendingPrompt(manager: ProfilePromptManager) {
            manager.showPrompt(manager.pendingPrompts[manager.shownIndex])
        }
    }

    /**
     * Prompt types waiting to be shown, in order, with 0 for about, 1 for degree and 2 for
     * profession.
     */
    private val pendingPrompts = ArrayList<Int>()
    /**
     * Free-text answers keyed by prompt type, filled by onAboutSaved.
     */
    private val stringValues = SparseArray<String>()
    /**
     * Selected properties keyed by prompt type, filled by onPropertySelected; only type 1 is read
     * back.
     */
    private val propertyValues = SparseArray<UserProfileProperty?>()

    /**
     * Held weakly so the manager does not keep a finished activity in memory; setActivity replaces
     * or clears it.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * Position in pendingPrompts of the prompt now showing; a value at or past the size means the
     * sequence is over.
     */
    private var shownIndex: Int = 0

    init {
        activityRef = WeakReference(activity)

        val user = UserManager.getCurrentUser()
        val settings = user?.channelSettings

        // The branches form an else-if chain, so at most one prompt type is queued per manager,
        // with about checked before degree and degree before profession. A branch whose factory
        // check fails queues nothing and does not fall through to the next type.
        if (isActivityAlive() && user != null && settings != null) {
            val emptyAbout = user.aboutMe.isNullOrEmpty()
            // Holds the degree property itself, which counts as empty when it is null or its value
            // is null or empty.
            val emptyDegree = user.educationDegree
            val emptyProfession = user.profession.isNullOrEmpty()
            if (emptyAbout && settings.isAboutMeEnabled) {  // Prompt user for 'About' property
                if (NamePromptFactory.shouldShow(activity.applicationContext)) {
                    pendingPrompts.add(0)
                }
            } else if (settings.isEducationEnabled && (emptyDegree == null || emptyDegree.value.isNullOrEmpty())) {  // Prompt user for 'Degree' property
                if (AboutPromptFactory.shouldShow(activity.applicationContext)) {
                    pendingPrompts.add(1)
                }
            } else if (emptyProfession && settings.isProfessionEnabled) {   // Prompt user for 'Profession' property
                if (HeadlinePromptFactory.shouldShow(activity.applicationContext)) {
                    pendingPrompts.add(2)
                }
            }
        }
    }

    /**
     * After completing all the prompts, if there is any, then apply
     */
    private fun applyPendingValues() {
        // Applying is skipped when the activity is gone or finishing, so answers collected in that
        // state are dropped.
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing) return

        val user = UserManager.getCurrentUser() ?: return

        var updated = false

        // Walks the queue rather than the maps, so only queued types are applied; types 0 and 2
        // take text answers and type 1 takes a property.
        for (index in pendingPrompts.indices) {
            val promptType = pendingPrompts[index]
            val stringValue = stringValues.get(promptType)

            if (!stringValue.isNullOrEmpty()) {
                if (promptType == 0) { // Set 'about me' to user
                    user.aboutMe = stringValue
                    updated = true
                } else if (promptType == 2) { // Set 'profession' to user
                    user.profession = stringValue
                    updated = true
                }
            }

            val propertyValue = propertyValues.get(promptType)

            // A selected degree sets both the property object and its plain value on the user.
            if (propertyValue != null && promptType == 1) { // Set 'degree' to user
                user.educationDegree = propertyValue
                user.education = propertyValue.value
                updated = true
            }
        }

        // Saves only when at least one answer was non-empty, so a fully skipped sequence leads to
        // no save and no event; deviceId is refreshed before saving.
        if (updated) {
            // Save user object
            user.deviceId = AppPreferences.getInstance().getDeviceId(TwineApplication.getInstance())
            AppRepository.getInstance().saveUser(user.id, UserManager.getCurrentUser())
            // Post user updated event
            EventBus.getDefault().post(UserInfoUpdatedEvent())
        }
    }

    /**
     * Checks if tied activity is still referenced and not finishing
     */
    private fun isActivityAlive(): Boolean {
        val activity = activityRef?.get() ?: return false
        return !activity.isFinishing
    }

    /**
     * Lists the activities on which prompts are not shown. It returns false when no activity is
     * held, although showPrompt has already returned through isActivityAlive in that case.
     */
    private fun isExcludedScreen(): Boolean {
        val activity = activityRef?.get() ?: return false
        return activity is GDPRActivity
                || activity is WebViewActivity
                || activity is VerifyPhotoActivity
                || activity is EditProfileActivity
    }

    /**
     * With one queued prompt, shownIndex goes from 0 to 1, and since 1 >= 1 the values are applied
     * instead of another prompt being shown.
     */
    private fun showNextPrompt() {
        shownIndex++  // Increase index first
        if (shownIndex >= pendingPrompts.size) { // Compare to total array size
            applyPendingValues()
            return
        }
        // Show the next prompt
        showPrompt(pendingPrompts[shownIndex])
    }

    private fun showPrompt(promptType: Int) {
        val currentUser = UserManager.getCurrentUser()
        // After an early return here or below, no prompt takes this listener, so no callback
        // advances the sequence and the stored answers are not applied.
        if (!isActivityAlive() || currentUser == null || currentUser.isBanned || isExcludedScreen()) {
            return
        }

        // 0: about, 1: degree, 2: profession
        val promptFragment =
            if (promptType == 0 && currentUser.aboutMe.isNullOrEmpty()) {
                NamePromptFactory.create()
            } else if (promptType == 1 && currentUser.educationDegree?.value.isNullOrEmpty()) {
                AboutPromptFactory.create()
            } else if (promptType == 2 && currentUser.profession.isNullOrEmpty()) {
                HeadlinePromptFactory.create()
            } else {
                // Reached for an unknown type or when the field was filled after construction; the
                // elvis below then returns without showing anything.
                null
            } ?: return

        val activity = activityRef?.get() ?: return

        // Make sure we don't show duplicated prompt
        val priorPrompt = activity.supportFragmentManager.findFragmentByTag(PromptFragment::class.java.simpleName)
        // Any fragment already tagged with PromptFragment's simple name blocks this one, so two
        // prompts never stack; the blocked prompt is simply not shown.
        if (priorPrompt == null) {
            promptFragment.listener = this
            FragmentQueue.getInstance().show(promptFragment)
        }
    }

    /**
     * Call after construction; it does nothing when the constructor queued no prompts. It resets
     * shownIndex so a run starts at the first prompt, and the posted Runnable holds this manager
     * until it fires.
     */
    fun schedulePrompts() {
        val totalPrompts = pendingPrompts.size
        if (totalPrompts > 0) {
            shownIndex = 0
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    Companion.showPendingPrompt(this)
                },
                120000L // Just 2 minutes
            )
        }
    }

    /**
     * Passing null clears the reference, so isActivityAlive returns false and later show and apply
     * steps do nothing.
     */
    fun setActivity(activity: FragmentActivity?) {
        if (activity != null) {
            activityRef = WeakReference(activity)
        } else {
            activityRef?.clear()
            activityRef = null
        }
    }

    fun hasPendingPrompts(): Boolean {
        return pendingPrompts.size > 0
    }

    /**
     * Skipping stores nothing for the type and moves on to the next prompt.
     */
    override fun onSkipped(promptType: Int) {
        showNextPrompt()
    }

    override fun onAboutSaved(promptType: Int, content: String) {
        stringValues.put(promptType, content)
        showNextPrompt()
    }

    override fun onCancelled(promptType: Int) {
        // Jumps to the end: with the index set to the size, showNextPrompt increments past it
        // (size 1 gives 2 >= 1), so answers stored so far are still applied and no further prompt
        // is shown.
        shownIndex = pendingPrompts.size
        showNextPrompt()
    }

    /**
     * The selection is stored under the prompt type, but applyPendingValues only uses it for type
     * 1.
     */
    override fun onPropertySelected(promptType: Int, profileProperty: UserProfileProperty) {
        propertyValues.put(promptType, profileProperty)
        showNextPrompt()
    }
}
