/*
 * Lists inbox conversations, with optional header rows and native ads, in a RecyclerView.
 * setHeaderAds rebuilds the display in three steps. buildItems puts the power account row and the
 * promo banner first, then the conversations; insertAds places ads; and submitItems hands a copy
 * to ListAdapter, which diffs it with InboxDiffCallback. getItemViewType picks one of five view
 * types per row, and onCreateViewHolder and onBindViewHolder map each type to its holder class,
 * passing InboxActionListener and the current user along.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.NativeAd;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.twine.models.NativeAdWrapper;
import com.mingle.twine.models.User;

import inbox.FeedItemWrapper;

import app.support.CacheFileHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import conversations.ConversationUtils;

import app.feed2.ConversationViewHolder;
import app.feed2.EmptyMessageViewHolder;
import app.feed2.FeedUserViewHolder;
import app.feed2.NativeAdViewHolder;
import app.feed2.RewardViewHolder;

import app.databinding.InboxNativeAdBinding;

import ads.AdManager;

public class InboxAdapter extends ListAdapter<NativeAdWrapper<InboxConversation>, RecyclerView.ViewHolder> {

    /**
     * The caller's conversation list, read each time setHeaderAds rebuilds; only non-null entries
     * are shown.
     */
    private final List<InboxConversation> conversations;
    /**
     * Working list; the adapter shows only the copies of it made by submitItems.
     */
    private final List<NativeAdWrapper<InboxConversation>> items;
    private final InboxActionListener actionListener;
    private final int adInterval;
    private final String adPlacement;
    /**
     * Header rows kept across rebuilds. Both are wrapped as content, so the ad placement counts
     * them like conversations.
     */
    private FeedItemWrapper.FeedUserWrapper powerAccountAd;

    private FeedItemWrapper.PromoBanner promoBanner;

    private final User currentUser;

    @SuppressLint("CheckResult")
    public InboxAdapter(User currentUser, List<InboxConversation> conversations, InboxActionListener actionListener) {
        super(new InboxDiffCallback());

        this.currentUser = currentUser;

        this.conversations = conversations;
        this.items = new ArrayList<>();
        this.actionListener = actionListener;

        adInterval = AdManager.getAdInterval(AdManager.AdPlacement.INBOX_CONVERSATION);
        adPlacement = AdManager.getAdPlacementTag(AdManager.AdPlacement.INBOX_CONVERSATION);
    }

    /**
     * All ads are removed first. With ads enabled, a list of 3 to 9 items, or one exactly
     * adInterval long, gets one ad at the end. Any other list gets one ad after each run of
     * adInterval items, with j stepping past ads already inserted; with interval 4 the ads land at
     * indices 4, 9 and 14. Header rows count toward these sizes.
     */
    private void insertAds() {
        removeEmptyAds();
        if (!AdManager.isAdsEnabled())
            return;

        final int itemsSize = items.size();
        if (itemsSize >= 3 && itemsSize < 10) {
            NativeAd nativeAd = AdManager.getNativeAd();
            if (nativeAd != null) {
                if (!items.get(itemsSize - 1).isContent()) {
                    items.set(itemsSize - 1, new NativeAdWrapper<>(nativeAd));
                } else {
                    items.add(new NativeAdWrapper<>(nativeAd));
                }
            }
        } else if (adInterval == items.size()) {
            NativeAd nativeAd = AdManager.getNativeAd();
            if (nativeAd != null) {
                items.add(new NativeAdWrapper<>(nativeAd));
            }
        } else {
            for (int i = 0, j = adInterval; j < items.size(); j = (i + 1) * adInterval + i) {
                // getNativeAd is called again to build the wrapper, so the ad inserted is whatever
                // that later call returns.
                if (AdManager.getNativeAd() != null) {
                    if (!items.get(j).isContent()) {
                        items.set(j, new NativeAdWrapper<>(AdManager.getNativeAd()));
                    } else {
                        items.add(j, new NativeAdWrapper<>(AdManager.getNativeAd()));
                    }
                }
                i++;
            }
        }
    }

    /**
     * Only content rows with at least one attachment count as conversations; a conversation
     * without attachments falls through to view type 5.
     */
    private boolean isConversationAt(int position) {
        NativeAdWrapper<InboxConversation> wrapper = getWrapper(position);

        return wrapper.isContent() && !CollectionUtils.isEmpty(wrapper.getContent().getAttachments());
    }

    /**
     * When ads are disabled, ad rows fall through to type 5 and show the empty-item layout.
     */
    private boolean isNativeAdAt(int position) {
        NativeAdWrapper<InboxConversation> wrapper = getWrapper(position);
        return AdManager.isAdsEnabled()
                && !wrapper.isContent();
    }

    private boolean isPowerAccountAdAt(int position) {
        NativeAdWrapper<InboxConversation> wrapper = getWrapper(position);
        return wrapper.isContent() && wrapper.getContent() instanceof FeedItemWrapper.FeedUserWrapper;
    }

    private boolean isPromoAt(int position) {
        NativeAdWrapper<InboxConversation> wrapper = getWrapper(position);
        return wrapper.isContent() && wrapper.getContent() instanceof FeedItemWrapper.PromoBanner;
    }

    private void removeEmptyAds() {
        Iterator<NativeAdWrapper<InboxConversation>> iterator = items.listIterator();
        while (iterator.hasNext()) {
            NativeAdWrapper<InboxConversation> wrapper = iterator.next();
            if (!wrapper.isContent()) {
                iterator.remove();
            }
        }
    }

    /**
     * Clears items first, so earlier ads are gone until insertAds runs. The order fixes the top of
     * the list: power account row, then the promo banner when its banner is non-empty, then the
     * conversations.
     */
    private void buildItems() {
        items.clear();
        if (powerAccountAd != null) {
            items.add(new NativeAdWrapper<>(powerAccountAd));
        }

        if (promoBanner != null && !promoBanner.getBanner().isEmpty()) {
            items.add(new NativeAdWrapper<>(promoBanner));
        }

        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i) != null) {
                items.add(new NativeAdWrapper<>(conversations.get(i)));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPowerAccountAdAt(position)) {
            return 1;
        } else if (isPromoAt(position)) {
            return 2;
        } else if (isConversationAt(position)) {
            return 3; // Conversation types
        } else if (isNativeAdAt(position)) {
            return 4;
        }
        return 5; // Default to empty view
    }

    /**
     * Either argument may be null to leave that header out. Ads are placed around the freshly
     * built rows before the result is submitted.
     */
    public void setHeaderAds(FeedItemWrapper.FeedUserWrapper powerAccountAd, FeedItemWrapper.PromoBanner promoBanner) {
        this.powerAccountAd = powerAccountAd;
        this.promoBanner = promoBanner;
        buildItems();
        insertAds();
        submitItems();
    }

    /**
     * Compares the id of each row's content with userId and returns the first match, or -1; 0 is
     * treated as no id. Searches the list the adapter currently shows, so rows in items that are
     * not yet submitted are not found.
     */
    public int findPositionByUserId(int userId) {
        if (userId == 0)
            return -1;

        for (int i = 0, size = getItemCount(); i < size; i++) {
            NativeAdWrapper<InboxConversation> wrapper = getWrapper(i);
            if (wrapper != null && wrapper.getContent() != null
                    && wrapper.getContent().getId() == userId) {

                return i;
            }
        }
        return -1;
    }

    /**
     * The same search keyed by the conversation's id; a null conversation gives -1.
     */
    public int findPosition(InboxConversation conversation) {
        if (conversation == null) return -1;
        for (int i = 0, size = getItemCount(); i < size; i++) {
            NativeAdWrapper<InboxConversation> wrapper = getWrapper(i);
            if (wrapper != null && wrapper.getContent() != null
                    && wrapper.getContent().getId() == conversation.getId()) {

                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        final NativeAdWrapper<InboxConversation> wrapper = getWrapper(pos);
        if (wrapper == null) {
            return;
        }
        try {
            int viewType = getItemViewType(pos);

            if (viewType == 1) { // Power Account
                FeedUserViewHolder feedUserHolder = (FeedUserViewHolder) holder;
                feedUserHolder.bindFeedUser((FeedItemWrapper.FeedUserWrapper) wrapper.getContent());
            } else if (viewType == 2) { // Promo Banner
                RewardViewHolder rewardHolder = (RewardViewHolder) holder;
                rewardHolder.bindReward((FeedItemWrapper.PromoBanner) wrapper.getContent());
            } else if (viewType == 3 && holder instanceof ConversationViewHolder) {
                ConversationViewHolder conversationHolder = (ConversationViewHolder) holder;
                conversationHolder.bind(wrapper.getContent()); // Bind the standard conversation
            } else if (viewType == 4) { //ads
                final NativeAd nativeAd = wrapper.getNativeAd();
                NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
                adViewHolder.bindAd(nativeAd);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_inbox_power_account_ad_item, parent, false);
            return new FeedUserViewHolder(view, actionListener, currentUser); // Power account view holder
        } else if (viewType == 2) { // Promo Banner
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_conversation_item, parent, false);
            return new RewardViewHolder(view, actionListener, currentUser); // Reward view holder
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_conversation_item, parent, false);
            return new ConversationViewHolder(view, actionListener, currentUser);
        } else if (viewType == 4) {
            InboxNativeAdBinding adBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_inbox_native_ad, parent, false);
            return new NativeAdViewHolder(adBinding, adPlacement);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
            return new EmptyMessageViewHolder(view);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ConversationViewHolder) {
            ((ConversationViewHolder) holder).release();
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof NativeAdViewHolder) {
            InboxNativeAdBinding binding = ((NativeAdViewHolder) holder).binding;
            binding.nativeAdView.unregisterViewForInteraction();
        }
    }

    /**
     * A fresh copy on each submit, because ListAdapter ignores a list object it already holds, and
     * later edits to items must not reach the list being diffed.
     */
    private void submitItems() {
        submitList(new ArrayList<>(items));
    }

    /**
     * Reads the adapter's current list, not items.
     */
    public NativeAdWrapper<InboxConversation> getWrapper(int position) {
        return super.getItem(position);
    }

    public interface InboxActionListener {
        void onConversationClick(View view, int pos, InboxConversation conversation);

        void onConversationLongClick(View view, int pos, InboxConversation conversation);

        void onConversationAvatarClick(View view, int pos, InboxConversation conversation);

        void onConversationDismiss(View view, int pos, InboxConversation conversation);
    }

    /**
     * Conversation contents count as equal only when name, last message, avatar, timestamp, unread
     * count and attachments all match and both conversations pass ConversationUtils.isValid, so a
     * row whose conversation is invalid is reported as changed. Items match by content id, or for
     * ads by being the same ad object; a content row and an ad never match.
     */
    public static class InboxDiffCallback extends DiffUtil.ItemCallback<NativeAdWrapper<InboxConversation>> {
        @Override
        public boolean areContentsTheSame(@NonNull NativeAdWrapper<InboxConversation> oldItem, @NonNull NativeAdWrapper<InboxConversation> newItem) {
            if (oldItem.isContent() && newItem.isContent()) {
                InboxConversation oldData = oldItem.getContent();
                InboxConversation newData = newItem.getContent();

                return CacheFileHelper.areEqual(oldData.getName(), newData.getName())
                        && CacheFileHelper.areEqual(oldData.getLastMessage(), newData.getLastMessage())
                        && CacheFileHelper.areEqual(oldData.getAvatarUrl(), newData.getAvatarUrl())
                        && CacheFileHelper.areEqual(oldData.getTimestamp(), newData.getTimestamp())
                        && oldData.getUnreadCount() == newData.getUnreadCount()
                        && ConversationUtils.isValid(oldData) && ConversationUtils.isValid(newData)
                        && CacheFileHelper.areEqual(oldData.getAttachments(), newData.getAttachments());
            } else if (!oldItem.isContent() && !newItem.isContent()) {
                return CacheFileHelper.isAdEqual(oldItem.getNativeAd(), newItem.getNativeAd());
            } else {
                return false;
            }
        }

        @Override
        public boolean areItemsTheSame(@NonNull NativeAdWrapper<InboxConversation> oldItem, @NonNull NativeAdWrapper<InboxConversation> newItem) {
            if (oldItem.isContent() && !newItem.isContent()) {
                return false;
            }
            if (!oldItem.isContent() && newItem.isContent()) {
                return false;
            }
            if (oldItem.isContent() && newItem.isContent()) {
                return oldItem.getContent().getId() == newItem.getContent().getId();
            } else if (!oldItem.isContent() && !newItem.isContent() && oldItem.getNativeAd() == newItem.getNativeAd()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
