/*
 * Runs a step-by-step report flow against either a feed user or an inbox message. A setup method
 * records the target and loads the matching reason list from the current user's channel settings.
 * selectReason moves to step 1. selectSubReason then moves to step 2 for free text, or sends the
 * report at once. sendReport takes the feed-user path when a user id and position are set,
 * otherwise the message path, and exposes sending, success and error through one-shot Event
 * LiveData. On success a reported user is charged credits, blocked and removed from the feed; a
 * reported message is deleted.
 */
package viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.support.AppContainer
import base.BaseViewModel

import com.mingle.twine.TwineApplication
import com.mingle.twine.models.ReportReason
import com.mingle.twine.models.ReportSubReason
import com.mingle.twine.models.eventbus.RemoveFeedUserEvent
import com.mingle.twine.models.requests.ReportUser

import com.uber.autodispose.AutoDispose

import data.UserManager

import schedulers.BackgroundScheduler

import analytics.Analytics

import event.Event

import org.greenrobot.eventbus.EventBus

import logging.AppLog

import user.AppRepository

class ReportUserViewModel constructor(application: Application) : BaseViewModel(application) {
    /**
     * Set only by selectSubReason; calling sendReport before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _currentReportSubReason: ReportSubReason

    private val reasonsState = MutableLiveData<List<ReportReason>>(emptyList())
    val reasonsLiveData: LiveData<List<ReportReason>> get() = reasonsState
    private val selectedReasonState = MutableLiveData<ReportReason>()
    val selectedReasonLiveData: LiveData<ReportReason> get() = selectedReasonState
    /**
     * The step is 0 before a reason is chosen, 1 after selectReason, and 2 when the chosen
     * sub-reason allows free text.
     */
    private val stepState = MutableLiveData(Event(0))

    private val hasFreeTextState = MutableLiveData(Event(false))
    val hasFreeTextLiveData: LiveData<Event<Boolean>> get() = hasFreeTextState

    private val sendingState = MutableLiveData(Event(false))
    val sendingLiveData: LiveData<Event<Boolean>> get() = sendingState
    private val successState = MutableLiveData(Event(false))
    val successLiveData: LiveData<Event<Boolean>> get() = successState
    private val errorState = MutableLiveData<Event<Throwable?>>(Event(null))
    val errorLiveData: LiveData<Event<Throwable?>> get() = errorState

    val stepLiveData: LiveData<Event<Int>> get() = stepState
    /**
     * -1 marks an unset target; hasFeedUser and hasMessageId test these values.
     */
    private var targetUserId = -1
    private var feedPosition = -1
    private var messageId = -1L

    private var freeText = ""

    companion object {
    }

    private fun postRemoveFeedUser(userId: Int, position: Int) {
        val removeFeedUserEvent = RemoveFeedUserEvent()
        removeFeedUserEvent.targetUserId = userId
        removeFeedUserEvent.feedPosition = position
        EventBus.getDefault().post(removeFeedUserEvent)
    }

    /**
     * Runs in this order: deduct credits, block the user, post the feed-removal event, then signal
     * success.
     */
    private fun onFeedUserReported() {
        val userId = targetUserId
        val feedPosition = feedPosition
        UserManager.deductCredits(userId)
        AppContainer.instance.blockUser(userId)
        postRemoveFeedUser(userId, feedPosition)
        successState.setValue(Event(true))
    }

    private fun clearSendingFlag() = sendingState.setValue(Event(false))

    /**
     * Success is emitted as soon as the delete call returns, and the call's result is passed back
     * to the caller.
     */
    private fun deleteInboxMessage() =
        TwineApplication.instance.inboxService.deleteInboxMessage(messageId).also { successState.setValue(Event(true)) }

    private fun clearMessageSendingFlag() = sendingState.setValue(Event(false))

    fun setupForMessage(messageId: Long) {
        // Clearing the feed fields makes hasFeedUser false, so sendReport takes the message path.
        targetUserId = -1
        feedPosition = -1
        this.messageId = messageId
        // Becomes null when there is no current user or no channel settings.
        reasonsState.setValue(UserManager.getCurrentUser()?.channelSettings?.messageReportReasons)
        // A single reason is selected right away.
        if (null != reasonsState.value && !hasMultipleReasons() && reasonsState.value!!.isNotEmpty()) {
            selectReason(reasonsState.value!![0])
        }
    }

    fun setupForFeedUser(userId: Int, feedPosition: Int) {
        // Also clears messageId, although the feed path is checked first in any case.
        messageId = -1
        targetUserId = userId
        this.feedPosition = feedPosition
        reasonsState.setValue(UserManager.getCurrentUser()?.channelSettings?.userReportReasons)
    }

    private fun hasMessageId(): Boolean = messageId != -1L

    private fun hasFeedUser(): Boolean = targetUserId != -1 && feedPosition != -1

    /**
     * True only for two or more reasons; a null or empty list gives false.
     */
    fun hasMultipleReasons(): Boolean = reasonsState.value != null && reasonsState.value!!.size > 1

    fun goBack() {
        val currentStep = stepState.value?.content ?: 0
        // The step never drops below 0; for example, step 2 goes back to 1 and step 0 stays at 0.
        if (currentStep > 0) {
            stepState.setValue(Event(currentStep - 1))
        }
    }

    fun setFreeText(freeText: String) {
        this.freeText = freeText
        // An empty string reports false.
        hasFreeTextState.setValue(Event(freeText.isNotEmpty()))
    }

    fun selectReason(reason: ReportReason) {
        selectedReasonState.setValue(reason)
        stepState.setValue(Event(1))
    }

    fun selectSubReason(subReason: ReportSubReason) {
        _currentReportSubReason = subReason
        // Sub-reasons without free text skip step 2 and send without the stored text.
        if (subReason.allowFreeText) {
            stepState.setValue(Event(2))
        } else {
            sendReport(false)
        }
    }

    fun sendReport(reportingFreeText: Boolean) {
        // Reads the selected reason with !!, so a report sent before selectReason throws.
        fun sendReportForUser(userId: Int) {
            val category = _currentReportSubReason.category
            val report = selectedReasonState.value!!.description
            val subreport = _currentReportSubReason.description
            // Stored text is sent only when the caller asks for it; otherwise an empty string is
            // sent.
            val freeText = if (reportingFreeText) this.freeText else ""
            Analytics.logReport(category, report, subreport, freeText)
            // The reporter id falls back to 0 when there is no current user.
            val reportRequest = ReportUser(UserManager.getCurrentUser()?.id ?: 0, userId, category, report, subreport, freeText)
            // Sending is flagged on subscribe and cleared on success or error, and the
            // subscription is disposed with this ViewModel's scope.
            AppRepository.getInstance().reportUser(userId, reportRequest)
                .doOnSubscribe { sendingState.setValue(Event(true)) }
                .doOnTerminate { clearSendingFlag() }
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ onFeedUserReported() }, {
                    errorState.setValue(Event(it))
                    AppLog.logError(it)
                })
        }

        // When both targets are set the feed user wins. When neither is set nothing is sent and no
        // state changes.
        if (hasFeedUser()) {
            sendReportForUser(targetUserId)
        } else if (hasMessageId()) {
            // Sends the same reason fields as the user path, but on the background scheduler.
            // Errors are emitted without being logged.
            TwineApplication.instance.inboxService.reportMessage(
                messageId, _currentReportSubReason.category,
                selectedReasonState.value!!.description, _currentReportSubReason.description,
                if (reportingFreeText) freeText else ""
            )
                .compose(BackgroundScheduler.scheduler)
                .doOnSubscribe { sendingState.setValue(Event(true)) }
                .doOnTerminate { clearMessageSendingFlag() }
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ deleteInboxMessage() }) { t -> errorState.setValue(Event(t)) }
        }
    }
}
