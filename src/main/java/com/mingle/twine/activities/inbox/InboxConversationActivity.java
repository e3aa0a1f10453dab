/*
 * Runs one chat screen around a ChatViewModel that an inline factory builds with a UserRepository.
 * initViews sets up the message list, the input bar and the media panel. It then asks the model to
 * open the conversation by id or by user ids, unless a kept model already holds one. Each
 * conversation the model publishes goes to showConversation, which builds a new
 * InboxMessageAdapter only when the object changes and otherwise refreshes the current one. Photo
 * reads, sticker loads, deletes and reports run through BackgroundScheduler.ioToMain.
 * Message-created events for the shown conversation make the model refresh.
 */
package com.mingle.twine.activities.inbox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessage;
import com.mingle.inbox.model.eventbus.pusher.InboxMessageCreatedEvent;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.models.ChannelSettings;
import com.mingle.twine.models.ReportReason;
import com.mingle.twine.models.ReportSubReason;
import com.mingle.twine.models.User;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.adapters.InboxMessageAdapter;
import app.audio.ExoAudioPlayer;
import app.databinding.ActivityInboxConversationBinding;
import app.feed2.ReactionHandler;
import app.giphy.SearchManager;
import data.UserManager;
import io.reactivex.Single;
import schedulers.BackgroundScheduler;
import sticker.picker.GiphyAdapter;
import user.AppRepository;
import user.UserRepository;
import viewmodel.ChatViewModel;
import viewmodel.ChatViewModelFactory;

/**
 * The chat with one user: the messages of the conversation (InboxMessageAdapter), and an input bar
 * to send a text, a photo from the device, or a sticker or GIF picked from the panel above the bar.
 * A long press on a message offers to delete it (from one's own view) and, for the other member's,
 * to report it. The conversation is the one given by id, or the one with the given user, started
 * on the server when there is none yet. New messages the sync finds for it are loaded at once.
 */
public class InboxConversationActivity extends TwineBaseActivity implements InboxMessageAdapter.ClickListener,
        InboxMessageAdapter.ViewActionListener, InboxMessageAdapter.MessageListener, ReactionHandler {
    /**
     * Intent keys: start fills the user-related keys, while startConversation sets only the
     * conversation id.
     */
    private static final String EXTRA_CONVERSATION_ID = "conversation_id";
    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_INBOX_USER_ID = "inbox_user_id";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_PHOTO = "photo";
    private static final String EXTRA_GENDER = "gender";
    private static final String EXTRA_VERIFIED = "verified";
    private static final String EXTRA_FROM_PROFILE = "from_profile";
    private static final String EXTRA_SOURCE = "source";
    /**
     * Matched in onActivityResult to pick out the photo picker's result.
     */
    private static final int REQUEST_PHOTO = 4101;

    private ActivityInboxConversationBinding binding;
    private ChatViewModel viewModel;
    private ExoAudioPlayer audioPlayer;
    /**
     * Null until the first conversation is published, which is why the handlers check it before
     * use.
     */
    private InboxMessageAdapter adapter;
    /** The conversation the adapter was made for (the sync may replace the object). */
    private InboxConversation shownConversation;
    /**
     * Records which kind the media panel shows. Together with the panel's visibility, it decides
     * whether a button press hides the panel or switches it.
     */
    private boolean showingStickers;
    /** The GIFs of the last search the panel shows. */
    private LiveData<PagedList<Object>> gifResults;

    /**
     * Opens the chat with a user (userId; inboxUserId when known, else 0). name and photo show until
     * the conversation is loaded.
     */
    public static void start(Activity activity, int userId, int inboxUserId, String name, String photo,
                             String gender, boolean verified, boolean fromProfile, String source) {
        // The conversation id is not set here, so initViews reads it as 0 and the model opens by
        // user ids.
        Intent intent = new Intent(activity, InboxConversationActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_INBOX_USER_ID, inboxUserId);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PHOTO, photo);
        intent.putExtra(EXTRA_GENDER, gender);
        intent.putExtra(EXTRA_VERIFIED, verified);
        intent.putExtra(EXTRA_FROM_PROFILE, fromProfile);
        intent.putExtra(EXTRA_SOURCE, source);
        activity.startActivity(intent);
    }

    /** Opens a conversation the inbox knows, by its id. */
    public static void startConversation(Activity activity, int conversationId) {
        // Only the id is set: both user ids read as 0, and the title waits for the conversation's
        // name.
        Intent intent = new Intent(activity, InboxConversationActivity.class);
        intent.putExtra(EXTRA_CONVERSATION_ID, conversationId);
        activity.startActivity(intent);
    }

    /** Opens the chat with a user there is no conversation with yet. */
    public static void startNewConversation(Activity activity, int userId, int inboxUserId, String name, String photo,
                                            String gender, boolean verified, boolean fromProfile, String source) {
        // Builds the same intent as start.
        start(activity, userId, inboxUserId, name, photo, gender, verified, fromProfile, source);
    }

    /** Opens the chat with a user shown on a card (the inbox user id is looked up). */
    public static void open(Activity activity, int userId, String name, String thumbnail, int age, String location,
                            boolean online, boolean fromProfile, String source) {
        // Passes 0 as the inbox user id, an empty gender and unverified.
        start(activity, userId, 0, name, thumbnail, "", false, fromProfile, source);
    }

    public InboxConversation getConversation() {
        // Returns null until initViews has created the model, which covers events that arrive
        // early.
        return viewModel != null ? viewModel.getConversation() : null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inbox_conversation);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The caller's name is shown until showConversation replaces it with the conversation's
        // own name.
        String name = getIntent().getStringExtra(EXTRA_NAME);
        if (!TextUtils.isEmpty(name)) {
            binding.toolbar.setTitle(name);
        }
        // One player is shared by every adapter built below, and it is released in onDestroy.
        audioPlayer = new ExoAudioPlayer(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short chat at the bottom, next to the input bar.
        layoutManager.setStackFromEnd(true);
        binding.messageList.setLayoutManager(layoutManager);
        // the newest message stays in view when the panel (or the keyboard) takes room from the list
        binding.messageList.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a shrinking height triggers this. For example, a list going from 1200 to 700
            // pixels tall when the keyboard opens scrolls to the last item. The scroll is posted
            // so that it runs after the current layout pass.
            if (bottom - top < oldBottom - oldTop && adapter != null && adapter.getItemCount() > 0) {
                binding.messageList.post(() -> binding.messageList.scrollToPosition(adapter.getItemCount() - 1));
            }
        });
        binding.mediaPanel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text made only of whitespace leaves Send disabled; sendText repeats the same
                // check.
                binding.sendButton.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.sendButton.setOnClickListener(v -> sendText());
        binding.photoButton.setOnClickListener(v -> pickPhoto());
        binding.stickerButton.setOnClickListener(v -> toggleMediaPanel(true));
        binding.gifButton.setOnClickListener(v -> toggleMediaPanel(false));
        // Any editor action runs the search and consumes the event.
        binding.gifSearch.setOnEditorActionListener((v, actionId, event) -> {
            showGifs();
            return true;
        });

        final android.app.Application application = getApplication();
        // The factory is used only when no ChatViewModel exists yet for this activity, so a model
        // kept across recreation keeps its state.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) ChatViewModelFactory.newInstance(application,
                        new UserRepository(application, AppRepository.getInstance()));
            }
        }).get(ChatViewModel.class);
        viewModel.getConversationLiveData().observe(this, this::showConversation);
        // The input bar dims to half opacity while a send is pending; null counts as not sending.
        viewModel.getSendingLiveData().observe(this, sending -> binding.inputBar.setAlpha(Boolean.TRUE.equals(sending) ? 0.5f : 1f));
        // Every error event shows the same send-failed toast.
        viewModel.getErrorLiveData().observe(this, event -> Toast.makeText(this,
                R.string.inbox_conversation_send_failed, Toast.LENGTH_SHORT).show());
        // Opens only on a fresh start or when the kept model has no conversation. Otherwise the
        // observer above receives the model's current conversation again.
        if (savedInstanceState == null || viewModel.getConversation() == null) {
            // Missing extras read as 0, so exactly the ids that the chosen start method put in are
            // passed on.
            viewModel.open(getIntent().getIntExtra(EXTRA_CONVERSATION_ID, 0),
                    getIntent().getIntExtra(EXTRA_USER_ID, 0), getIntent().getIntExtra(EXTRA_INBOX_USER_ID, 0));
        }
    }

    private void showConversation(InboxConversation conversation) {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        // Nothing is drawn without a signed-in user, because the adapter is built around that
        // user.
        if (conversation == null || currentUser == null) {
            return;
        }
        if (!TextUtils.isEmpty(conversation.getName())) {
            binding.toolbar.setTitle(conversation.getName());
        }
        // Compares by identity, so a new object from the model gets a new adapter even when it is
        // the same conversation.
        if (adapter == null || shownConversation != conversation) {
            shownConversation = conversation;
            adapter = new InboxMessageAdapter(audioPlayer, this, currentUser, conversation, this, this, this, this);
            // Each newly built adapter gets its own observer, which scrolls to the bottom when
            // items are inserted.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // the list the adapter has applied (it compares lists off the main thread)
                    binding.messageList.scrollToPosition(adapter.getItemCount() - 1);
                }
            });
            binding.messageList.setAdapter(adapter);
        }
        // Runs for both new and reused adapters, so the list follows the published messages.
        adapter.refreshMessages();
    }

    private void sendText() {
        String text = binding.messageInput.getText().toString();
        if (!TextUtils.isEmpty(text.trim())) {
            // The untrimmed text is sent; trimming is only used for the emptiness check. Clearing
            // the field afterwards disables Send through the watcher.
            viewModel.sendText(text);
            binding.messageInput.setText("");
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The result comes back in onActivityResult under REQUEST_PHOTO.
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores any other request, a cancelled pick, and a result without a URI.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            final Uri uri = data.getData();
            // The bytes are read off the main thread, and a failed read shows the send-failed
            // toast instead of sending.
            Single.fromCallable(() -> readBytes(uri))
                    .compose(BackgroundScheduler.<byte[]>ioToMain())
                    .subscribe(viewModel::sendPhoto, throwable -> Toast.makeText(this,
                            R.string.inbox_conversation_send_failed, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Reads the whole content into memory in 8 KB chunks. try-with-resources closes the stream,
     * and a null stream from the resolver gives an empty array.
     */
    private byte[] readBytes(Uri uri) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    /**
     * Shows the stickers (or the GIFs) the server offers above the input bar; the same button
     * again hides them. A tap on one sends it.
     */
    private void toggleMediaPanel(final boolean stickers) {
        // For example, pressing the sticker button while stickers show hides the panel, but
        // pressing the GIF button then switches the panel to GIFs.
        if (binding.mediaPanel.getVisibility() == View.VISIBLE && showingStickers == stickers) {
            hideMediaPanel();
            return;
        }
        showingStickers = stickers;
        // The search field is visible only for GIFs.
        binding.gifSearch.setVisibility(stickers ? View.GONE : View.VISIBLE);
        if (!stickers) {
            showGifs();
            return;
        }
        // Sticker URLs are fetched each time stickers are opened. The panel stays as it is until
        // they arrive, and a failure shows a toast.
        TwineApplication.getInstance().getInboxService().loadStickers()
                .compose(BackgroundScheduler.<List<String>>ioToMain())
                .subscribe(urls -> {
                    // Picking a sticker closes the panel first and then sends the sticker's URL.
                    binding.mediaPanel.setAdapter(new MediaPanelAdapter(urls, url -> {
                        hideMediaPanel();
                        viewModel.sendSticker(url);
                    }));
                    binding.mediaPanel.setVisibility(View.VISIBLE);
                }, throwable -> Toast.makeText(this, R.string.inbox_conversation_send_failed, Toast.LENGTH_SHORT).show());
    }

    /**
     * The GIFs the GIF search finds for the word in the search field (the trending ones when it is
     * empty), a page at a time in its picker; a tap sends one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showGifs() {
        SearchManager.getInstance().init("");
        // Sends the URL of the GIF's original image; the 0 is handed back to the adapter as the
        // callback's result.
        GiphyAdapter gifs = new GiphyAdapter(new ViewPreloadSizeProvider<>(), Glide.with(this).asDrawable(), gif -> {
            hideMediaPanel();
            viewModel.sendGif(gif.getImages().getOriginal().getUrl());
            return 0;
        });
        binding.mediaPanel.setAdapter(gifs);
        // Each call builds a new adapter and detaches the previous search's observer, so only the
        // latest search fills the panel.
        if (gifResults != null) {
            gifResults.removeObservers(this);
        }
        gifResults = SearchManager.getInstance().search(binding.gifSearch.getText().toString().trim()).getPagedList();
        // A raw cast is needed because the results are typed as a paged list of Object.
        gifResults.observe(this, list -> gifs.submitList((PagedList) list));
        binding.mediaPanel.setVisibility(View.VISIBLE);
    }

    private void hideMediaPanel() {
        // Closes the search field together with the panel.
        binding.mediaPanel.setVisibility(View.GONE);
        binding.gifSearch.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCreated(InboxMessageCreatedEvent event) {
        InboxConversation conversation = getConversation();
        // Events for other conversations are ignored, and so is every event before the model has a
        // conversation.
        if (conversation != null && conversation.getId() == event.getConversationId()) {
            // Reloads through the model, whose next publication reaches showConversation.
            viewModel.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPositionChanged(int position) {
        // Jumps to the position without animation, while onPositionSelected scrolls there
        // smoothly.
        binding.messageList.scrollToPosition(position);
    }

    @Override
    public void onPositionSelected(int position) {
        binding.messageList.smoothScrollToPosition(position);
    }

    /** The report button of a reported message offers its actions; the avatar opens the sender's profile. */
    @Override
    public void onViewClicked(View view, int position) {
        // Positions without a message are ignored.
        InboxMessage message = adapter != null ? adapter.getMessageAt(position) : null;
        if (message == null) {
            return;
        }
        if (view.getId() == R.id.fabReportMessage) {
            showMessageActions(message, false);
        } else if (message.getSender() != null && message.getSender().getUserId() != 0) {
            FeedProfileActivity.start(this, message.getSender().getUserId(), "inbox_conversation");
        }
    }

    @Override
    public void onItemAction(View view, int position, boolean outgoing, boolean confirmed) {
        // Handled exactly like a long press.
        onItemLongPress(view, position, outgoing);
    }

    @Override
    public void onItemLongPress(View view, int position, boolean outgoing) {
        InboxMessage message = adapter != null ? adapter.getMessageAt(position) : null;
        if (message != null) {
            showMessageActions(message, outgoing);
        }
    }

    @Override
    public void onMessageSelected(InboxMessage message) {
        // Selecting a message closes the media panel.
        hideMediaPanel();
    }

    /** Flash messages are not sent from this app; a tap on one shows its actions. */
    @Override
    public void onFlashMessageClick(InboxMessage message, View view) {
        // A message counts as outgoing when its sender's inbox id equals the model's own inbox
        // user id; a message without a sender counts as incoming.
        showMessageActions(message, message.getSender() != null
                && message.getSender().getId() == viewModel.getMyInboxUserId());
    }

    /** Delete for every message; Report for the other member's messages not reported yet. */
    private void showMessageActions(final InboxMessage message, boolean outgoing) {
        // For example, an incoming message not yet reported offers Delete and Report, while an
        // outgoing or reported one offers only Delete.
        final boolean canReport = !outgoing && !message.isReported();
        String[] actions = canReport
                ? new String[]{getString(R.string.inbox_conversation_delete_message), getString(R.string.inbox_conversation_report_message)}
                : new String[]{getString(R.string.inbox_conversation_delete_message)};
        new AlertDialog.Builder(this)
                .setItems(actions, (dialog, which) -> {
                    // Delete is always at index 0, so any other index is Report, which exists only
                    // when canReport is true.
                    if (which == 0) {
                        deleteMessage(message);
                    } else {
                        chooseReportReason(message);
                    }
                })
                .show();
    }

    private void deleteMessage(InboxMessage message) {
        TwineApplication.getInstance().getInboxService().deleteInboxMessage(message.getId())
                .compose(BackgroundScheduler.ioToMain())
                .subscribe(() -> {
                    if (adapter != null) {
                        // Removes the message locally so the list updates before the model refresh
                        // arrives.
                        shownConversation.getMessages().remove(message);
                        adapter.refreshMessages();
                    }
                    // The model refreshes even when no adapter exists.
                    viewModel.refresh();
                }, throwable -> Toast.makeText(this, R.string.tw_error_unknown, Toast.LENGTH_SHORT).show());
    }

    /** The reasons the channel lists for messages; the first sub-reason of the picked one is sent. */
    private void chooseReportReason(final InboxMessage message) {
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        ChannelSettings channel = currentUser != null ? currentUser.getChannelSettings() : null;
        // A missing user, channel or reason list all fall back to an empty list.
        final List<ReportReason> reasons = channel != null && channel.getMessageReportReasons() != null
                ? channel.getMessageReportReasons() : new ArrayList<>();
        if (reasons.isEmpty()) {
            // With no reasons listed, the report is sent at once with category "other" and empty
            // reason texts.
            reportMessage(message, "other", "", "");
            return;
        }
        String[] labels = new String[reasons.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = reasons.get(i).getDescription();
        }
        new AlertDialog.Builder(this)
                .setItems(labels, (dialog, which) -> {
                    ReportReason reason = reasons.get(which);
                    // A reason without sub-reasons is sent with category "other" and an empty
                    // sub-reason.
                    ReportSubReason sub = reason.getSubReasons().isEmpty() ? null : reason.getSubReasons().get(0);
                    reportMessage(message, sub != null ? sub.getCategory() : "other", reason.getDescription(),
                            sub != null ? sub.getDescription() : "");
                })
                .show();
    }

    private void reportMessage(InboxMessage message, String category, String reason, String subReason) {
        TwineApplication.getInstance().getInboxService()
                .reportMessage(message.getId(), category, reason, subReason, "")
                .compose(BackgroundScheduler.ioToMain())
                .subscribe(() -> {
                    // Marking the message as reported removes Report from its later action
                    // dialogs.
                    message.setReported(true);
                    viewModel.refresh();
                }, throwable -> Toast.makeText(this, R.string.inbox_conversation_send_failed, Toast.LENGTH_SHORT).show());
    }

    /** Sticker or GIF choices: one image each, a tap picks it. */
    private static class MediaPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        interface OnPick {
            void onPick(String url);
        }

        private final List<String> urls;
        private final OnPick onPick;

        MediaPanelAdapter(List<String> urls, OnPick onPick) {
            this.urls = urls;
            this.onPick = onPick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // A 96 dp square converted to pixels; for example, a density of 2.0 gives 192 px.
            int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(8, 8, 8, 8);
            image.setLayoutParams(params);
            // An anonymous holder is enough because the item view is the image itself.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String url = urls.get(position);
            ImageView image = (ImageView) holder.itemView;
            // Loading into a recycled view replaces the load that was pending on it.
            Glide.with(image).load(url).into(image);
            // The listener is set on every bind, so a recycled view picks the URL it now shows.
            image.setOnClickListener(v -> onPick.onPick(url));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
