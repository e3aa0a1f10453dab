/*
 * Fetches the signed-in user's notifications through AppRepository, turns each JSON object into a
 * Notification, and publishes the list together with a flag for the clear action. load, markRead
 * and clearNotifications all end in show, which keeps notifications and clearEnabled in step.
 * Every subscription goes into one CompositeDisposable that is cleared with the view model.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mingle.twine.models.Notification
import com.mingle.twine.models.converters.NotificationInfoConverter
import data.UserManager
import io.reactivex.disposables.CompositeDisposable
import logging.AppLog
import sync.ConversationSyncer
import user.AppRepository

/**
 * The current user's notifications as the server holds them, latest first. clearEnabled is true
 * while there is something to clear; clearNotifications empties the list on the server and the
 * in-app notifications kept locally.
 */
class NotificationsViewModel(application: Application) : AndroidViewModel(application) {

    private val _notifications = MutableLiveData<List<Notification>>()
    /**
     * Written only by show, so it always matches whether the last published list was non-empty.
     */
    private val _clearEnabled = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    val notifications: LiveData<List<Notification>> get() = _notifications
    val clearEnabled: LiveData<Boolean> get() = _clearEnabled

    fun load() {
        // Without a signed-in user nothing is requested and both LiveData keep their previous
        // values, unset on the first call.
        val user = UserManager.getCurrentUser() ?: return
        disposables.add(AppRepository.getInstance()
                .getNotifications(user.id)
                .map { list -> list.map(::toNotification) }
                .subscribe({ show(it) }, { AppLog.logError(it) }))
    }

    fun markRead(notification: Notification) {
        // The Notification is changed in place and the same list is published again so observers
        // redraw it; when no list was loaded yet, the flag changes but nothing is posted.
        notification.isRead = true
        _notifications.value?.let { show(it) }
    }

    fun clearNotifications() {
        val user = UserManager.getCurrentUser() ?: return
        disposables.add(AppRepository.getInstance()
                .clearNotifications(user.id)
                .subscribe({
                    // Runs only after the server call succeeded: every notification
                    // ConversationSyncer currently holds is removed by id, then an empty list
                    // turns clearEnabled off.
                    ConversationSyncer.removeNotifications(ConversationSyncer.getNotifications().map { it.id })
                    show(emptyList())
                }, { AppLog.logError(it) }))
    }

    private fun show(list: List<Notification>) {
        _notifications.value = list
        _clearEnabled.value = list.isNotEmpty()
    }

    /** The info object becomes the subclass its type names, as NotificationInfoConverter reads it. */
    private fun toNotification(json: JsonObject): Notification {
        val notification = Gson().fromJson(json, Notification::class.java)
        // The info member is read back to JSON text and parsed separately; a missing info key
        // passes null to the converter.
        notification.info = NotificationInfoConverter.parseNotificationInfo(json.get("info")?.toString())
        return notification
    }

    override fun onCleared() {
        // Disposes any fetch or clear still running, so their callbacks no longer write to the
        // LiveData.
        disposables.clear()
    }
}
