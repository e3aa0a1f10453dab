package viewmodel

import android.app.Application
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.mingle.inbox.model.InboxConversation
import com.mingle.inbox.model.InboxMessage
import com.mingle.twine.TwineApplication
import com.uber.autodispose.AutoDispose
import event.Event
import io.reactivex.Single
import schedulers.BackgroundScheduler
import user.UserRepository

/**
 * The chat screen's state: the open conversation (taken from the inbox manager, or started on the
 * server with a user), its messages as loaded from the server, and the sending of text, stickers,
 * GIFs and photos. Each change of the conversation is posted again on conversationLiveData;
 * failures go to errorLiveData.
 */
class ChatViewModel(application: Application, private val userRepository: UserRepository) :
    BaseViewModel(application) {

    private val conversationState = MutableLiveData<InboxConversation>()
    val conversationLiveData: LiveData<InboxConversation> get() = conversationState

    private val sendingState = MutableLiveData<Boolean>(false)
    val sendingLiveData: LiveData<Boolean> get() = sendingState

    private val errorState = MutableLiveData<Event<Throwable>>()
    val errorLiveData: LiveData<Event<Throwable>> get() = errorState

    val conversation: InboxConversation? get() = conversationState.value

    /** The signed-in user's inbox user id (0 when nobody is signed in). */
    val myInboxUserId: Int get() = userRepository.getCurrentUserCopy()?.inboxUserId ?: 0

    private val inboxService get() = TwineApplication.getInstance().getInboxService()
    private val inboxManager get() = TwineApplication.getInstance().getInboxManager()

    /**
     * Opens a conversation the inbox already knows by id, else the one with userId (started on the
     * server if need be; userId 0: nothing to open), then loads its messages.
     */
    fun open(conversationId: Int, userId: Int, inboxUserId: Int) {
        val known = inboxManager.getConversationById(conversationId)
            ?: if (inboxUserId != 0) inboxManager.findConversation(inboxUserId) else null
        if (known != null) {
            conversationState.value = known
            refresh()
        } else if (userId != 0) {
            load(inboxService.startConversation(userId))
        } else {
            load(inboxService.loadConversations().map { list ->
                inboxManager.setConversations(list)
                inboxManager.getConversationById(conversationId)
                    ?: throw IllegalStateException("conversation $conversationId not found")
            })
        }
    }

    /** Loads the messages from the server again and marks the other member's read. */
    fun refresh() {
        val current = conversation ?: return
        inboxService.loadMessages(current)
            .flatMap { loaded -> inboxService.markRead(loaded).toSingleDefault(loaded) }
            .compose(BackgroundScheduler.ioToMain<InboxConversation>())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ conversationState.setValue(it) }) { errorState.setValue(Event(it)) }
    }

    private fun load(request: Single<InboxConversation>) {
        request
            .compose(BackgroundScheduler.ioToMain<InboxConversation>())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ conversation ->
                conversationState.setValue(conversation)
                refresh()
            }) { errorState.setValue(Event(it)) }
    }

    fun sendText(text: String) {
        val current = conversation ?: return
        if (text.isNotBlank()) send(inboxService.sendText(current, text.trim()))
    }

    fun sendSticker(stickerUrl: String) {
        val current = conversation ?: return
        send(inboxService.sendSticker(current, stickerUrl))
    }

    fun sendGif(gifUrl: String) {
        val current = conversation ?: return
        send(inboxService.sendGif(current, gifUrl))
    }

    fun sendPhoto(photo: ByteArray) {
        val current = conversation ?: return
        send(inboxService.sendPhoto(current, Base64.encodeToString(photo, Base64.NO_WRAP)))
    }

    private fun send(request: Single<InboxMessage>) {
        request
            .compose(BackgroundScheduler.ioToMain<InboxMessage>())
            .doOnSubscribe { sendingState.setValue(true) }
            .doFinally { sendingState.setValue(false) }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ conversationState.setValue(conversation) }) { errorState.setValue(Event(it)) }
    }
}
