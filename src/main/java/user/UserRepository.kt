/*
 * Wraps the shared repository's user calls in RxJava streams and mirrors their results into the
 * current user that UserManager holds. Successful calls update that user and announce the change
 * on the default EventBus. A failed unblock posts a failure event and is logged. updateUser chains
 * the server update, a conversation sync on the IO scheduler and a reload of the current user,
 * then delivers the result on the main thread. getCurrentUserCopy gives callers a detached copy
 * with default settings filled in.
 */
package user

import android.app.Application
import app.request.BlockChecker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mingle.twine.models.FeedUser
import com.mingle.twine.models.User
import com.mingle.twine.models.UserSetting
import com.mingle.twine.models.eventbus.FeedSearchHiddenChanged
import com.mingle.twine.models.eventbus.UnblockUserEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.UserSetttingUpdatedEvent
import com.mingle.twine.models.requests.UpdateFeedSearchHidden
import com.mingle.twine.models.requests.UpdateUserSetting
import data.AppPreferences
import data.UserManager
import org.greenrobot.eventbus.EventBus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.Maybe
import io.reactivex.Observable
import schedulers.IoScheduler
import java.util.concurrent.Callable
import logging.AppLog
import mainthread.MainThreadScheduler
import sale.SaleEventManager
import schedulers.BackgroundScheduler
import sync.ConversationSyncer

class UserRepository constructor(private val application: Application,
                                 private val appRepository: AppRepository) {

    /**
     * Kotlin property view over getCurrentUserCopy; the JvmName keeps its Java getter from
     * clashing with the explicit getCurrentUserCopy method of the same signature.
     */
    val currentUserCopy: User? @JvmName("currentUserCopy") get() = getCurrentUserCopy()

    /**
     * Copies by serialising the current user to JSON and back with Gson, so the result shares no
     * mutable objects with the instance UserManager keeps.
     */
    fun getCurrentUserCopy(): User? {
        var userCopy: User? = null
        val gson = Gson()
        val user: User? = UserManager.getCurrentUser()
        // With no current user, Gson writes the JSON literal null and reads it back as null, so
        // null is returned.
        val json: String = gson.toJson(user)
        userCopy = gson.fromJson<User>(json, User::class.java)
        if (userCopy != null) {
            // A copy without settings gets a fresh UserSetting tied to the user's id, with
            // enter-to-send, age display and every listed push notification turned on.
            if (userCopy.userSetting == null) {
                val userSetting = UserSetting()
                userSetting.userId = userCopy.id
                userSetting.isEnterToSend = true
                userSetting.isPublicProfileShowAge = true
                userSetting.isPushNotificationNewHiEnable = true
                userSetting.isPushNotificationNewLikeEnable = true
                userSetting.isPushNotificationNewMessageEnable = true
                userSetting.isPushNotificationNewPromotionEnable = true
                userCopy.userSetting = userSetting
            }
        }

        return userCopy
    }

    /**
     * On completion the id is dropped from the local blocked list and a success event is posted;
     * on error a failure event is posted and logged.
     */
    fun unblockUser(userId: Int): Completable {
        return AppRepository.getInstance().unblockUser(userId)
                .doOnComplete { clearBlockedUser(userId) }
                .doOnError(UnblockUserErrorAction(userId))
    }

    /**
     * Builds the request and reuses its user id for the call; each emitted response sets the
     * in-memory user's flag and broadcasts FeedSearchHiddenChanged.
     */
    fun setFeedSearchHidden(userId: Int, feedSearchHidden: Boolean): Observable<Any> {
        val updateFeedSearchHidden = UpdateFeedSearchHidden(application)
        updateFeedSearchHidden.setUserId(userId)
        updateFeedSearchHidden.setFeedSearchHidden(feedSearchHidden)

        return AppRepository.getInstance().updateFeedSearchHidden(updateFeedSearchHidden.getUserId(), updateFeedSearchHidden)
                .doOnNext { onFeedSearchHiddenUpdated(updateFeedSearchHidden, it) }
    }


    fun updateUser(newUser: User): Observable<User> {
        // Captured before the request so UserReloadHandler can compare the old sale state with the
        // campaign in the returned user.
        val wasActive = SaleEventManager.getInstance().isSaleEventActive()
        newUser.deviceId = AppPreferences.getInstance().getDeviceId(application)
        return AppRepository.getInstance().updateUser(newUser.id, newUser)
                .flatMapSingle(UserLoader::invoke)
                .doOnNext(UserReloadHandler(wasActive, this)::invoke)
                .compose(BackgroundScheduler.ioToMain())
    }

    /**
     * The local save and event run on the IO scheduler, then downstream observers are switched to
     * the main thread.
     */
    fun updateUserSetting(newUserSetting: UserSetting): Observable<Any> {
        val requestUpdateUserSetting = UpdateUserSetting(application, newUserSetting)
        return AppRepository.getInstance().updateUserSetting(requestUpdateUserSetting.getUserId(), requestUpdateUserSetting)
                .observeOn(IoScheduler.io())
                .doOnNext({ onUserSettingUpdated(newUserSetting, it) })
                .observeOn(MainThreadScheduler.mainThread())
    }

    fun getDailySetOfUsers(): Single<ArrayList<FeedUser>> {
        return AppRepository.getInstance().dailySetOfUsers.compose(BackgroundScheduler.ioToMain())
    }

    fun sendDailySetOfIds(ids: List<Int>): Maybe<JsonObject> {
        return AppRepository.getInstance().sendDailySetOfIds(ids).compose(BackgroundScheduler.ioToMain())
    }


    // implement


    private fun clearBlockedUser(userId: Int) {
        // Removal and save happen only when the id is in the blocked list; the success event is
        // posted either way.
        val user: User? = UserManager.getCurrentUser()
        if (user != null && BlockChecker.contains(user.blockedUserIds, userId)) {
            user.blockedUserIds = BlockChecker.remove(user.blockedUserIds, userId)
            UserManager.saveUser(user)
        }
        val event = UnblockUserEvent()
        event.setStatus("unblock_user_success")
        event.setUserId(userId)
        EventBus.getDefault().post(event)
    }

    /**
     * The response value is ignored; only the requested flag is applied to the in-memory user.
     */
    private fun onFeedSearchHiddenUpdated(updateFeedSearchHidden: UpdateFeedSearchHidden, any: Any) {
        val user: User? = UserManager.getCurrentUser()
        user?.feedSearchHidden = updateFeedSearchHidden.isFeedSearchHidden()
        EventBus.getDefault().post(FeedSearchHiddenChanged(updateFeedSearchHidden.isFeedSearchHidden()))
    }

    /**
     * Replaces the in-memory user's settings with the submitted object and persists the user
     * before announcing it.
     */
    private fun onUserSettingUpdated(newUserSetting: UserSetting, any: Any) {
        val user: User? = UserManager.getCurrentUser()
        user?.userSetting = newUserSetting
        UserManager.saveUser(user)
        EventBus.getDefault().post(UserSetttingUpdatedEvent())
    }


    // inner class


    private class UnblockUserErrorAction(private val userId: Int) : (Throwable) -> Unit {
        /**
         * The failure event carries the id so listeners can tell which unblock failed.
         */
        override fun invoke(throwable: Throwable) {
            val event = UnblockUserEvent()
            event.setStatus("unblock_user_failed")
            event.setUserId(userId)
            EventBus.getDefault().post(event)
            AppLog.error(throwable)
        }
    }

    /**
     * wasActive is the sale flag from before the update; repository supplies the application
     * context for the refresh.
     */
    private class UserReloadHandler(private val wasActive: Boolean, private val repository: UserRepository) : (User?) -> Unit {
        override fun invoke(user: User?) {
            onUserReloaded(user)
        }

        private fun onUserReloaded(user: User?) {
            // The reloaded user becomes current before UserReloadedEvent is posted, so subscribers
            // read the new state.
            UserManager.setCurrentUser(user)
            EventBus.getDefault().post(UserReloadedEvent())
            // Refresh the sale state unless the campaign's active flag is unchanged by the update
            if (user?.saleEventCampaign?.isActive != wasActive) {
                SaleEventManager.getInstance().refreshSaleEvent(repository.application.applicationContext)
            }
        }
    }

    /**
     * Stateless mapper that updateUser passes to flatMapSingle.
     */
    private object UserLoader : (User) -> SingleSource<out User> {
        override fun invoke(user: User): SingleSource<out User> {
            return Single.fromCallable(Callable { loadUser(user) }).subscribeOn(IoScheduler.io())
        }

        private fun loadUser(user: User): User {
            return ConversationSyncer.syncUser(user)
        }
    }

}
