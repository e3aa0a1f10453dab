/*
 * Keeps one process-wide cached User, loaded lazily from the Room database by the synchronized
 * getCurrentUser and otherwise set or cleared by callers. Access checks, reward settings and a
 * profile-completion percentage are all derived from that user. Mutators change the cached object
 * in place, persist it through saveUser and, for credits and fans count, post an EventBus event.
 * Some readers go through getCurrentUser and may trigger the database load, while others read the
 * currentUser field directly and see null until something has loaded or set it. A Void LiveData
 * lets callers broadcast a refresh signal.
 */
package data

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.request.BlockChecker
import app.request.ErrorHandler
import app.support.CacheFileHelper
import app.support.EventLiveData
import app.support.LanguageUtils
import sync.ConversationSyncer
import com.mingle.twine.TwineApplication
import com.mingle.twine.models.CreditRule
import com.mingle.twine.models.FeedUser
import com.mingle.twine.models.RewardPollfish
import com.mingle.twine.models.User
import com.mingle.twine.models.eventbus.MyFansCountUpdatedEvent
import com.mingle.twine.models.eventbus.UserCreditsUpdatedEvent
import com.mingle.twine.models.requests.Base
import com.mingle.twine.room.TwineRoomDatabase
import user.AppRepository

object UserManager {

    private val refreshTrigger = EventLiveData<Void>()
    @JvmField var currentUser: User? = null

    /**
     * Only reached through postFansCountUpdate, so it runs on the main thread. With no user the
     * count is dropped and no event is posted.
     */
    private fun updateFansCount(count: Int) {
        val currentUser = getCurrentUser()
        if (currentUser == null) {
            return
        }
        currentUser.myFansCount = count
        saveUser(currentUser)
        org.greenrobot.eventbus.EventBus.getDefault().post(MyFansCountUpdatedEvent())
    }

    /**
     * Used to view exceptions thrown in the app by user in the Crashlytics dashboard
     * @param user User
     */
    fun setCrashlyticsUser(user: User?) {
        if (user == null) return
        // Any Throwable, including one from the language lookup or from Crashlytics itself, goes
        // to ErrorHandler, so this never throws to the caller. Keys set before a failure stay set.
        try {
            val application: TwineApplication = TwineApplication.getInstance()
            val language: String = LanguageUtils.getLanguagePreference(application)
            FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
            FirebaseCrashlytics.getInstance()
                .setCustomKey("user_name", user.name)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("user_email", user.email)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("device_id", user.deviceId)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("country_code", user.countryCode)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("language", language)

        } catch (ex: Throwable) {
            ErrorHandler.handle(ex)
        }
    }

    fun registerPushToken(regId: String) {
        // Reads the field rather than calling getCurrentUser, so if no user has been loaded yet
        // nothing is read from the database and no token is sent.
        if (currentUser == null) {
            return
        }
        // Starts from the common request parameters built by Base and adds the token under
        // push_token.
        val params = Base(TwineApplication.getInstance()).params()
        params["push_token"] = regId
        AppRepository.getInstance().updateUserPushToken(currentUser!!.id, params)
    }

    /**
     * Mutates the cached User in place, persists it, then posts UserCreditsUpdatedEvent. A
     * negative value lowers the balance, e.g. 50 + (-20) = 30.
     */
    fun addCredits(credits: Int) {
        val user = getCurrentUser()
        if (user == null) {
            return
        }
        user.credits = user.getCredits() + credits
        saveUser(user)
        org.greenrobot.eventbus.EventBus.getDefault().post(UserCreditsUpdatedEvent())
    }

    /**
     * Unlike addCredits this posts no event. canAccess checks the same value back through
     * hasFlagId.
     */
    fun deductCredits(credits: Int) {
        val user = getCurrentUser()
        if (user == null) return
        user.addFlagId(credits)
        saveUser(user)
    }

    /**
     * True only with a loaded user and a non-null inbox service, and then only if the user is
     * visible to all users or hasMatchId accepts userId.
     */
    fun canInteract(userId: Int): Boolean {
        val currentUser = getCurrentUser()
        val inboxService = TwineApplication.getInstance().getInboxService()
        return currentUser != null && inboxService != null
                && (currentUser.isVisibleToAllUsers || currentUser.hasMatchId(userId))
    }

    /**
     * Check user access
     * @param credits Int
     * @return Boolean
     */
    fun canAccess(credits: Int): Boolean {
        val user = getCurrentUser()
        return user != null && user.hasFlagId(credits)
    }

    /**
     * Check user access to the given feed user
     * @param user FeedUser?
     * @return Boolean
     */
    fun canAccessFeedUser(user: FeedUser?): Boolean {
        val currentUser = getCurrentUser()
        return currentUser != null && user != null && currentUser.hasFlagId(user.id)
    }

    /**
     * Checks if the current user is missing locally
     * If the user object is missing the cache is cleared
     * @return Boolean
     */
    fun isUserMissing(): Boolean {
        // getCurrentUser may load the user from the database. A null result here also clears the
        // file cache, so this check has a side effect.
        val user = getCurrentUser()
        if (user == null) {
            CacheFileHelper.clear()
            return true
        }
        return false
    }

    /**
     * Returns false when BlockChecker.contains finds userId in blockedUserIds. With no user or an
     * empty list it returns true.
     */
    fun hasPurchased(userId: Int): Boolean {
        val user = getCurrentUser()
        if (user != null) {
            for (index in user.blockedUserIds.indices) {
                if (BlockChecker.contains(user.blockedUserIds, userId)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Each section score below returns the completion points still missing for that section,
     * clamped at zero, and with no user returns its full weight. Here it is 10 minus 5 per
     * questionsAndAnswers entry: one entry gives 5, two or more give 0.
     */
    fun getBlockedUsersScore(): Int {
        val user: User = currentUser ?: return 10
        val score: Int = 10 - user.questionsAndAnswers.size * 5
        return if (score > 0) score else 0
    }

    fun getAboutMeScore(): Int {
        val user: User = currentUser ?: return 10
        // All 10 points stay missing until aboutMe has text.
        val score: Int = if (user.aboutMe.isNullOrEmpty()) 10 else 0
        return if (score > 0) score else 0
    }

    fun getProfileDetailsScore(): Int {
        val user: User = currentUser ?: return 25
        // Starts at 25 and takes off 5 per filled field across 14 checks, so any 5 filled fields
        // reach 0. For example, 3 filled fields give 10.
        var score: Int = 25

        // Either height unit counts as filled.
        if (user.heightCm > 0 || user.heightInches > 0) {
            score -= 5
        }
        if (!user.bodyType?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.ethnicitiesInfo.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.religion.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.maritalStatus?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.haveChildren?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.wantChildren?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.profession.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.interests.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.educationDegree?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.languagesIKnow.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.zodiac?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.personalityType?.value.isNullOrEmpty()) {
            score -= 5
        }

        if (!user.loveLanguages.isNullOrEmpty()) {
            score -= 5
        }
        return if (score > 0) score else 0
    }

    fun getLifestyleScore(): Int {
        val user: User = currentUser ?: return 25
        // Six fields of 5 points each against 25, so five filled fields already give 0.
        var score: Int = 25
        if (!user.drink?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.smoke?.value.isNullOrEmpty()) {
            score -= 5
        }

        if (!user.favoritePets.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.exercise?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.dietaryPreference?.value.isNullOrEmpty()) {
            score -= 5
        }
        if (!user.sleepingHabit?.value.isNullOrEmpty()) {
            score -= 5
        }
        return if (score > 0) score else 0
    }

    fun getMediaScore(): Int {
        val user: User = currentUser ?: return 20
        var score: Int = 20

        // Only photos and videos with status approved or unapproved count, 5 points each off 20.
        // For example, 2 photos and 1 video give 5, and four or more items give 0.
        val validPhotos = user.photos.filter { photo ->
            photo.photoStatus == "approved" || photo.photoStatus == "unapproved"
        }
        score -= validPhotos.size * 5

        val validVideos = user.videos.filter { video ->
            video.videoStatus == "approved" || video.videoStatus == "unapproved"
        }
        score -= validVideos.size * 5

        return if (score > 0) score else 0
    }

    /**
     * Section weights are 10+10+25+25+20+10 = 100, so the missing points are subtracted straight
     * from 100; with only aboutMe and intent empty the result is 100 - 20 = 80. It reads the
     * field, not getCurrentUser, so with no loaded user it returns 100.
     */
    fun getProfileCompletion(): Int {
        var percentage = 0
        if (currentUser != null) {
            percentage += getBlockedUsersScore()
            percentage += getAboutMeScore()
            percentage += getProfileDetailsScore()
            percentage += getLifestyleScore()
            percentage += getMediaScore()
            percentage += getIntentScore()
        }
        return 100 - percentage
    }

    fun getIntentScore(): Int {
        val user: User = currentUser ?: return 10
        // All 10 points stay missing until iAmHereFor is set.
        val score: Int = if (user.iAmHereFor.isNullOrEmpty()) 10 else 0
        return if (score > 0) score else 0
    }

    fun getRewardDurationMillis(): Int {
        val user = getCurrentUser()
        val rules = user?.channelSettings?.creditRules
        if (user == null || rules == null) {
            return 0
        }

        // femaleRule is picked when the user is female seeking males, otherwise maleRule. The
        // reward minutes are converted to milliseconds: 30 minutes gives 30 * 60 * 1000 =
        // 1,800,000. A missing rule or reward gives 0.
        val rule = if (user.isFemaleSeekingMales) rules.femaleRule else rules.maleRule
        return (rule?.reward?.durationMinutes ?: 0) * 60 * 1000
    }

    fun getPollfishDurationMillis(): Int {
        val user = getCurrentUser()
        val rules = user?.channelSettings?.creditRules
        if (user == null || rules == null) {
            return 0
        }

        // Same rule choice as getRewardDurationMillis, but it uses the pollfish duration.
        val rule = if (user.isFemaleSeekingMales) rules.femaleRule else rules.maleRule
        return (rule?.pollfish?.durationMinutes ?: 0) * 60 * 1000
    }

    fun getRewardAmount(): Int {
        val user = getCurrentUser()
        val rules = user?.channelSettings?.creditRules

        if (user == null || rules == null) {
            return 0
        }

        val rule: CreditRule? = if (user.isFemaleSeekingMales) rules.femaleRule else rules.maleRule
        // Returns 0 when the chosen rule or its reward is missing.
        return rule?.reward?.amount ?: 0
    }

    fun getPollfishReward(): RewardPollfish? {
        val user = getCurrentUser()
        val rules = user?.channelSettings?.creditRules

        if (user == null || rules == null) {
            return null
        }

        val rule: CreditRule? = if (user.isFemaleSeekingMales) rules.femaleRule else rules.maleRule
        // Null when the chosen rule or its pollfish entry is missing.
        return rule?.pollfish
    }

    @Synchronized
    fun getCurrentUser(): User? {
        // Synchronized so that concurrent first calls run one after another and the second sees
        // what the first loaded. A null load leaves the field null, so the next call queries
        // again.
        if (currentUser == null) {
            try {
                currentUser = loadUserFromDb()
            } catch (ex: Throwable) {
                // A load failure clears the file cache and returns null without caching anything,
                // so the next call retries the load.
                CacheFileHelper.clear()
                return null
            }
        }
        return currentUser
    }

    /** Whether the current user has liked that feed user, as the stored feed user records it. */
    fun hasLiked(userId: Int): Boolean = ConversationSyncer.getFeedUser(userId.toString())?.isLiked() == true

    fun hasLimitLeft(userId: Int): Boolean {
        // Needs a user already in the field; with none, the !! throws NullPointerException instead
        // of loading from the database. Say-hi counts 0 to 9 return true.
        val user: User = currentUser!!
        return user.getSayHiCount(userId) < 10
    }

    private fun loadUserFromDb(): User? {
        return TwineRoomDatabase.getInstance(TwineApplication.getInstance()).userDao().getUser()
    }

    fun saveUser(user: User?) {
        if (user == null) return
        // Persists through ConversationSyncer only. The cached currentUser is not replaced, and
        // null is ignored.
        ConversationSyncer.saveUser(user)
    }

    fun setCurrentUser(user: User?) {
        // Null is ignored, so resetting the user needs clearCurrentUser.
        if (user != null) currentUser = user
    }

    fun postFansCountUpdate(count: Int) {
        // Posts to the main looper, so the update and its EventBus event run later on the main
        // thread, whichever thread calls this.
        Handler(Looper.getMainLooper()).post { updateFansCount(count) }
    }

    fun clearCurrentUser() {
        // The next getCurrentUser call reloads the user from the database.
        currentUser = null
    }

    /**
     * JvmName stops this getter clashing on the JVM with getRefreshLiveData, which has the same
     * Java signature. Java sees it as refreshLiveData().
     */
    val refreshLiveData: LiveData<Void> @JvmName("refreshLiveData") get() = getRefreshLiveData()

    fun getRefreshLiveData(): LiveData<Void> {
        return refreshTrigger
    }

    fun getUserFromDb(): User? {
        // Runs the same query as loadUserFromDb but does not cache the result or catch failures.
        return TwineRoomDatabase.getInstance(TwineApplication.getInstance()).userDao().getUser()
    }

    /**
     * triggers the refresh live data
     */
    fun triggerRefresh() {
        // Emits null because the type is Void; observers react to the emission itself.
        refreshTrigger.setValue(null)
    }

    /**
     * check if user has uploaded at least 9 media items
     */
    fun hasEnoughMedia(): Boolean {
        // Counts every photo and video whatever its status, unlike getMediaScore. It reads the
        // field, so with no loaded user it returns false.
        return currentUser != null && currentUser!!.photos.size + currentUser!!.videos.size >= 9
    }
}
