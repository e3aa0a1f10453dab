/*
 * Shows the signed-in user's inbox conversations in a list and refills it from the inbox manager
 * when the view is created, on resume, when the page is shown and on the two inbox events. The
 * conversations list is handed to the adapter once, and reload clears and refills that same list
 * object instead of replacing it. Header rows are InboxConversation subclasses, so they reach the
 * same listener callbacks as real conversations, and onConversationClick tells them apart by type.
 * Screens are opened through runWithActivity.
 */
package inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mingle.inbox.InboxManager;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.eventbus.InboxUnreadMessagesCountChangedEvent;
import com.mingle.inbox.model.eventbus.pusher.InboxMessageCreatedEvent;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.activities.inbox.InboxConversationActivity;
import com.mingle.twine.activities.inbox.RandomRewardActivity;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.RandomRewardStatus;
import com.mingle.twine.models.User;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.adapters.InboxAdapter;
import app.databinding.FragmentInboxConversationsBinding;
import app.fragments.BaseBannerFragment;
import app.support.AppContainer;
import data.UserManager;

/**
 * The messages page of the inbox: the signed-in user's conversations from the inbox manager, newest
 * first, each with its unread count; reloaded whenever the sync reports news. A tap opens the chat,
 * a tap on the avatar the other member's profile, "Remove" drops the row until the next sync.
 * Its nested wrappers are the header rows the inbox list can show above the conversations.
 */
public class FeedItemWrapper extends BaseBannerFragment implements InboxAdapter.InboxActionListener {

    /** Header row offering the power account, around a user who liked you (shown blurred). */
    public static class FeedUserWrapper extends InboxConversation {
        /**
         * The liked-you user this header row is built around; it is set once, at construction.
         */
        private final FeedUser feedUser;

        public FeedUserWrapper(FeedUser feedUser) {
            this.feedUser = feedUser;
        }

        public FeedUser getFeedUser() {
            return feedUser;
        }
    }

    /** Header row of a random reward. */
    public static class PromoBanner extends InboxConversation {
        private final RandomRewardStatus rewardStatus;
        /**
         * Banner key; reload passes "random_reward" here.
         */
        private final String banner;

        public PromoBanner(RandomRewardStatus rewardStatus, String banner) {
            this.rewardStatus = rewardStatus;
            this.banner = banner;
        }

        public RandomRewardStatus getRewardStatus() {
            return rewardStatus;
        }

        /**
         * A null banner comes back as "", so callers need no null check.
         */
        public String getBanner() {
            return banner != null ? banner : "";
        }
    }

    /**
     * Stays null until createContentView runs; reload returns early while it is null.
     */
    private FragmentInboxConversationsBinding binding;
    /**
     * Stays null if no user was signed in when the view was created; every reload then returns at
     * its guard.
     */
    private InboxAdapter adapter;
    /**
     * Final, because it is the list object the adapter was given; reload refills it in place.
     */
    private final List<InboxConversation> conversations = new ArrayList<>();

    public static FeedItemWrapper newInstance() {
        return new FeedItemWrapper();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInboxConversationsBinding.inflate(inflater, container, false);
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        // With no signed-in user, no adapter is made and the list view is left without one.
        if (currentUser != null) {
            adapter = new InboxAdapter(currentUser, conversations, this);
            binding.conversationList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            binding.conversationList.setAdapter(adapter);
        }
        // Runs after binding and adapter are set, which reload's guard requires.
        reload();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rows after another screen, such as a chat opened from a row, was on top.
        reload();
    }

    /** The page became the one shown: show the latest and ask the server for news. */
    public void onPageShown() {
        reload();
        // reload first shows what the inbox manager already holds; the sync is only started here.
        TwineApplication.getInstance().getSyncManager().sync();
    }

    /** Nothing on this page takes the back press. */
    public boolean handleBackPress() {
        // False lets the host handle the back press.
        return false;
    }

    private void reload() {
        InboxManager inboxManager = TwineApplication.getInstance().getInboxManager();
        // Nothing changes before the view exists, without an adapter, or without an inbox manager.
        if (binding == null || adapter == null || inboxManager == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(inboxManager.getConversations());
        RandomRewardStatus reward = AppContainer.getInstance().getRandomRewardStatus();
        // The first argument is always null, so no liked-you header is shown; the reward header
        // appears only when a reward status exists.
        adapter.setHeaderAds(null, reward != null ? new PromoBanner(reward, "random_reward") : null);
        // Judged on conversations alone, so the empty text can show under a reward header.
        binding.emptyText.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Delivered on the main thread because reload touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InboxUnreadMessagesCountChangedEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InboxMessageCreatedEvent event) {
        reload();
    }

    @Override
    public void onConversationClick(View view, int pos, InboxConversation conversation) {
        // A reward row opens the reward screen with the source "inbox".
        if (conversation instanceof PromoBanner) {
            runWithActivity(activity -> activity.startActivity(RandomRewardActivity.createIntent(activity, "inbox")));
        }
        // Only real conversations open their chat, by id; liked-you header rows and null do
        // nothing here.
        if (conversation != null && !(conversation instanceof FeedUserWrapper) && !(conversation instanceof PromoBanner)) {
            runWithActivity(activity -> InboxConversationActivity.startConversation(activity, conversation.getId()));
        }
    }

    @Override
    public void onConversationLongClick(View view, int pos, InboxConversation conversation) {
        // A long press acts exactly like a tap.
        onConversationClick(view, pos, conversation);
    }

    @Override
    public void onConversationAvatarClick(View view, int pos, InboxConversation conversation) {
        InboxManager inboxManager = TwineApplication.getInstance().getInboxManager();
        // The inbox user is looked up for the check and again for the id; a conversation with no
        // such user opens nothing.
        if (conversation != null && inboxManager != null && inboxManager.findInboxUser(conversation) != null) {
            int userId = inboxManager.findInboxUser(conversation).getUserId();
            runWithActivity(activity -> FeedProfileActivity.start(activity, userId, "inbox"));
        }
    }

    @Override
    public void onConversationDismiss(View view, int pos, InboxConversation conversation) {
        InboxManager inboxManager = TwineApplication.getInstance().getInboxManager();
        if (conversation != null && inboxManager != null) {
            // Removal is by conversation id in the inbox manager; a null conversation or a missing
            // manager is ignored.
            inboxManager.removeConversation(conversation.getId());
        }
    }
}
