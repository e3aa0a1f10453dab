/*
 * Reads and writes inbox conversations and reported messages through the DAO of the InboxDatabase
 * singleton. The Async methods run the write on the RxJava io scheduler with an unbound
 * AutoDispose scope, so no lifecycle cancels the work. They send failures to ErrorHandler with a
 * tag for each operation, and their success callbacks do nothing. The other public methods call
 * the DAO on the caller's thread, except getConversations, which returns a Single for the caller
 * to subscribe to.
 */
package app.inbox;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessageReported;
import com.mingle.inbox.room.InboxDatabase;
import com.uber.autodispose.AutoDispose;

import app.request.ErrorHandler;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import com.uber.autodispose.ScopeProvider;

/**
 * Inbox Repository
 */
public class InboxRepository {
    /**
     * Stays null when the constructor receives null; every method still passes it to
     * InboxDatabase.getInstance.
     */
    private Context context;

    public InboxRepository(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * A null conversation is ignored. The caller gets no handle, so completion can be seen only
     * through the error log.
     */
    @SuppressLint("CheckResult")
    public void saveConversationAsync(final InboxConversation conversation) {
        if (conversation != null) {
            Completable
                    .fromAction(() -> saveConversation(conversation)).subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribe(InboxRepository::onSaveComplete, InboxRepository::onSaveError);
        }
    }

    @SuppressLint("CheckResult")
    public void saveConversationsAsync(final List<InboxConversation> inboxConversations) {
        if (inboxConversations != null) {
            Completable
                    .fromAction(() -> insertConversations(inboxConversations)).subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribe(InboxRepository::onSaveAllComplete, InboxRepository::onSaveAllError);
        }
    }

    private static void onSaveAllComplete() {

    }

    /**
     * Only the message is logged, so a throwable without a message logs null.
     */
    private static void onSaveAllError(Throwable throwable) {
        ErrorHandler.e("saveConversations", throwable.getMessage());
    }

    private static void onSaveComplete() {

    }

    private static void onSaveError(Throwable throwable) {
        ErrorHandler.e("saveConversation", throwable.getMessage());
    }

    /**
     * clearAllTables empties every table of the database, not only conversations.
     */
    @SuppressLint("CheckResult")
    public void clearDatabaseAsync() {
        Completable
                .fromAction(this::clearDatabase).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(InboxRepository::onClearComplete, InboxRepository::onClearError);
    }

    private static void onClearComplete() {
    }

    private static void onClearError(Throwable throwable) {
        ErrorHandler.e("deleteDatabase", throwable.getMessage());
    }

    /**
     * Same pattern as the save methods: null is ignored, and a failure is logged under the tag
     * reportMessage.
     */
    public void reportMessageAsync(final InboxMessageReported messageReported) {
        if (messageReported != null) {
            Completable
                    .fromAction(() -> insertReport(messageReported)).subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribe(InboxRepository::onReportComplete, InboxRepository::onReportError);
        }
    }

    private static void onReportComplete() {

    }

    private static void onReportError(Throwable throwable) {
        ErrorHandler.e("reportMessage", throwable.getMessage());
    }

    /**
     * Runs on the calling thread and lets any DAO exception reach the caller.
     */
    public void deleteConversation(int conversationId) {
        InboxDatabase.getInstance(context)
                .inboxDao()
                .deleteConversation(conversationId);
    }

    public Single<List<InboxConversation>> getConversations() {
        return InboxDatabase.getInstance(context)
                .inboxDao()
                .getConversations();
    }

    public InboxConversation getConversation(int conversationId) {
        return InboxDatabase.getInstance(context)
                .inboxDao()
                .getConversation(conversationId);
    }

    private void clearDatabase() throws Exception {
        InboxDatabase.getInstance(context)
                .clearAllTables();
    }

    private void insertConversations(List<InboxConversation> conversation) throws Exception {
        InboxDatabase.getInstance(context)
                .inboxDao()
                .insertConversations(conversation);
    }

    private void insertReport(InboxMessageReported messageReported) throws Exception {
        InboxDatabase.getInstance(context)
                .inboxDao()
                .insertReportedMessage(messageReported);
    }

    private void saveConversation(InboxConversation conversation) throws Exception {
        InboxDatabase.getInstance(context)
                .inboxDao()
                .insertConversation(conversation);
    }

    /**
     * The same insertConversation as saveConversationAsync, but synchronous and without the null
     * check, so errors reach the caller.
     */
    public void updateConversation(InboxConversation conversation) {
        InboxDatabase.getInstance(context).inboxDao().insertConversation(conversation);
    }

    public boolean hasConversation(long conversationId) {
        return InboxDatabase.getInstance(context).inboxDao().hasConversation(conversationId);
    }

}
