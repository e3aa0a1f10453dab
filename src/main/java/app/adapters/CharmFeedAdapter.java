/*
 * Shows a list of charms mixed with native ads in a RecyclerView. setCharms rebuilds the private
 * items list from the charms list given to the constructor. It then drops any ads it held, inserts
 * fresh ads at intervals, fills in missing names and photos from the cached feed users, and
 * submits a copy so ListAdapter can diff it through CharmDiffCallback. updateUsers adds users to
 * the feedUsers cache and refreshes only the rows whose charms it patched. CharmViewHolder binds
 * one charm and forwards taps, deletes and reward taps to CharmActionListener, while ad rows go to
 * NativeAdViewHolder.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.NativeAd;
import com.mingle.SwedishCupid.R;
import com.mingle.global.widgets.swipelayout.listener.SimpleSwipeSwitchListener;
import com.mingle.global.widgets.swipelayout.view.SwipeLayout;
import com.mingle.twine.models.Charm;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.NativeAdWrapper;

import app.feed2.NativeAdViewHolder;
import app.databinding.InboxNativeAdBinding;
import app.databinding.SayHiItemBinding;
import app.support.CacheFileHelper;
import app.support.DebouncedClickListener;
import app.support.DateUtils2;
import app.support.GlideHelper;

import db.NetworkUtils;
import sync.ConversationSyncer;
import ads.AdManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CharmFeedAdapter extends ListAdapter<NativeAdWrapper<Charm>, RecyclerView.ViewHolder> {
    /**
     * The caller's list, read on every setCharms call and never written here, so callers change it
     * and then call setCharms.
     */
    private final List<Charm> charms;

    private final String adPlacement;

    private final Context context;
    private final CharmActionListener actionListener;
    /**
     * Working list edited by setCharms and the ad logic; the adapter shows only the copy made by
     * submitCurrentList, so edits here stay invisible until that copy is submitted.
     */
    private final LinkedList<NativeAdWrapper<Charm>> items;
    /**
     * Number of items between ads, read once for the say-hi inbox placement.
     */
    private final int adInterval;
    private final int readNameColor;
    private final int unreadNameColor;

    /**
     * Feed users keyed by user id, filled by cacheUsers and searched by refreshMissingCharmData; a
     * user with an id already present replaces the older entry.
     */
    private final SparseArray<FeedUser> feedUsers = new SparseArray<>();

    public CharmFeedAdapter(Context context, List<Charm> charms, CharmActionListener actionListener) {
        super(new CharmDiffCallback());
        this.context = context;
        this.charms = charms;
        this.actionListener = actionListener;
        items = new LinkedList<>();

        adInterval = AdManager.getAdInterval(AdManager.AdPlacement.INBOX_SAY_HI);
        adPlacement = AdManager.getAdPlacementTag(AdManager.AdPlacement.INBOX_SAY_HI);

        readNameColor = ContextCompat.getColor(context, R.color.charm_name_color_read);
        unreadNameColor = ContextCompat.getColor(context, R.color.charm_name_color_unread);
    }

    /**
     * Each call starts by removing every ad wrapper, so repeated calls never stack ads. With ads
     * enabled, a list of 3 to 9 items gets one ad appended at the end, and a list exactly
     * adInterval long also gets one appended. Otherwise an ad goes in after each run of adInterval
     * items, with j counting the ads already inserted: with adInterval 5 and 12 charms, ads go at
     * index 5 and then 11 ((1+1)*5+1), and the loop stops at 17, past the 14 items. A null from
     * getNativeAd skips that slot, but i still advances as if it had been filled.
     */
    private void insertNativeAds() {
        removeEmptyAds();
        if (!AdManager.isAdsEnabled()) return;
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
                NativeAd nativeAd = AdManager.getNativeAd();
                if (nativeAd != null) {
                    if (!items.get(j).isContent()) {
                        items.set(j, new NativeAdWrapper<>(nativeAd));
                    } else {
                        items.add(j, new NativeAdWrapper<>(nativeAd));
                    }
                }
                i++;
            }
        }
    }

    /**
     * Reads the submitted list, not items. A row counts as an ad only while ads are enabled, so
     * once ads are off, existing ad rows report view type 0.
     */
    private boolean isNativeAdAt(int position) {
        NativeAdWrapper<Charm> wrapper = getItem(position);
        return AdManager.isAdsEnabled()
                && !wrapper.isContent();
    }

    /**
     * Keeps only charm wrappers. It edits items without submitting, so the screen changes only
     * after the next setCharms.
     */
    public void removeEmptyAds() {
        Iterator<NativeAdWrapper<Charm>> iterator = items.listIterator();
        while (iterator.hasNext()) {
            NativeAdWrapper<Charm> wrapper = iterator.next();
            if (!wrapper.isContent()) {
                iterator.remove();
            }
        }
    }

    /**
     * A null map and null users are skipped. This only fills the cache; nothing on screen changes
     * until refreshMissingCharmData runs.
     */
    public void cacheUsers(SparseArray<FeedUser> users) {
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                FeedUser user = users.valueAt(i);
                if (user != null) {
                    feedUsers.put(user.getId(), user);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        final NativeAdWrapper<Charm> wrapper = getItem(pos);
        if (wrapper == null) {
            return;
        }
        final int itemViewType = getItemViewType(pos);
        if (itemViewType == 0) {
            final Charm charm = wrapper.getContent();
            if (charm == null) {
                return;
            }
            CharmViewHolder charmViewHolder = (CharmViewHolder) holder;
            charmViewHolder.bind(charm);
        } else if (itemViewType == 2) {
            final NativeAd nativeAd = wrapper.getNativeAd();
            NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
            adViewHolder.bindAd(nativeAd);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            SayHiItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_sayhi_item, parent, false);
            return new CharmViewHolder(itemBinding);
        } else if (viewType == 2) {
            InboxNativeAdBinding adBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_inbox_native_ad, parent, false);

            return new NativeAdViewHolder(adBinding, adPlacement);
        }
        return null;
    }

    /**
     * For each charm lacking a photo URL or a name, scans the cached users for the same user id,
     * copies that user's data into the charm in place and stops at the first match. The returned
     * positions are indices in items, so they match adapter positions only while items has not
     * been edited since it was last submitted. Patched charms go to ConversationSyncer in one
     * batch; if nothing matched, nothing is synced and the list is empty.
     */
    public List<Integer> refreshMissingCharmData() {
        List<Integer> positions = new ArrayList<>();
        List<Charm> charmsToUpdate = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            NativeAdWrapper<Charm> wrapper = items.get(i);
            if (wrapper.isContent()) {
                Charm charm = wrapper.getContent();

                if (TextUtils.isEmpty(charm.getProfilePhotoUrl()) || TextUtils.isEmpty(charm.getName())) {
                    for (int j = 0; j < feedUsers.size(); j++) {
                        FeedUser user = feedUsers.valueAt(j);
                        if (charm.getUserId() == user.getId()) {
                            charm.updateFromUser(user, false);
                            positions.add(i);
                            charmsToUpdate.add(charm);
                            break;
                        }
                    }
                }
            }
        }

        if (charmsToUpdate.size() > 0) {
            ConversationSyncer.syncCharms(charmsToUpdate);
        }

        return positions;
    }

    /**
     * No new list is submitted here. The patched charms are the same objects the adapter already
     * shows, so notifying each returned position is what makes those rows rebind with the new name
     * or photo.
     */
    public void updateUsers(SparseArray<FeedUser> users) {
        cacheUsers(users);
        List<Integer> positions = refreshMissingCharmData();
        for (int pos : positions) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Call after the caller changes charms; null entries are skipped.
     */
    public void setCharms() {
        items.clear();
        for (Charm charm : charms) {
            if (charm != null) {
                items.add(new NativeAdWrapper<>(charm));
            }
        }

        // Insert ads after all charms are added
        insertNativeAds();

        // Refresh missing data AFTER items are added
        refreshMissingCharmData();

        submitCurrentList();
    }

    /**
     * ListAdapter ignores a submit of the list object it already holds, and a copy keeps later
     * edits to items from reaching the list it diffs against.
     */
    private void submitCurrentList() {
        submitList(new ArrayList<>(items));
    }

    @Override
    public int getItemViewType(int position) {
        if (isNativeAdAt(position)) {
            return 2;
        }
        return 0;
    }

    public interface CharmActionListener {
        void onCharmClick(Charm charm);
        void onSayHiCharm(Charm charm);
        void onDeleteCharm(Charm charm);
    }

    /**
     * Inner class so it can reach actionListener, context and the two name colors. The click
     * listener reads the charm field at tap time, so a recycled holder always reports the charm it
     * shows now.
     */
    private class CharmViewHolder extends RecyclerView.ViewHolder {
        final View rootView;
        Charm charm;
        private final SayHiItemBinding binding;
        /**
         * Summary colors as inflated, kept so an unread row can restore them after the holder
         * showed a read charm in readNameColor.
         */
        private final ColorStateList summaryDefaultColors;

        CharmViewHolder(final SayHiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            summaryDefaultColors = binding.content.summary.getTextColors();
            rootView = binding.getRoot();

            // Opening or closing the swipe menu clears the pressed highlight on the row content.
            this.binding.swipeLayout.setSwipeListener(new SimpleSwipeSwitchListener() {
                @Override
                public void endMenuOpened(SwipeLayout swipeLayout) {
                    super.endMenuOpened(swipeLayout);
                    binding.content.getRoot().setPressed(false);
                }

                @Override
                public void endMenuClosed(SwipeLayout swipeLayout) {
                    super.endMenuClosed(swipeLayout);
                    binding.content.getRoot().setPressed(false);
                }
            });

            // One listener serves the root and the delete button and picks the action by view id.
            // A tap from a view with any other id does nothing, and so does any tap when
            // actionListener is null.
            DebouncedClickListener debouncedClickListener = new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    if (view.getId() == R.id.swipe_layout && actionListener != null) {
                        actionListener.onCharmClick(charm);
                    } else if (view.getId() == R.id.tv_delete && actionListener != null) {
                        actionListener.onDeleteCharm(charm);
                    }
                }
            };

            rootView.setOnClickListener(debouncedClickListener);
            this.binding.deleteButton.setOnClickListener(debouncedClickListener);
        }

        private void onRewardClick(Charm charm, View view) {
            if (actionListener != null) {
                actionListener.onSayHiCharm(charm);
            }
        }

        /**
         * Each branch sets every style it touches, so a recycled holder carries nothing over from
         * the charm it showed before. Closing the menu first keeps a swiped-open row from
         * reappearing open for another charm.
         */
        public void bind(final Charm charm) {
            this.charm = charm;
            binding.swipeLayout.smoothCloseMenu();
            // A charm with no viewedAt is unread: it gets a white background, bold text and the
            // primary color on the avatar border.
            if (TextUtils.isEmpty(charm.getViewedAt())) {
                rootView.setBackgroundColor(Color.WHITE);
                binding.content.name.setTextColor(unreadNameColor);
                binding.content.name.setTypeface(null, Typeface.BOLD);
                binding.content.avatar.setBorderColor(ContextCompat.getColor(context, R.color.tw_primaryColor));
                binding.content.summary.setTypeface(null, Typeface.BOLD);
                binding.content.summary.setTextColor(summaryDefaultColors);

            } else {
                rootView.setBackgroundColor(Color.TRANSPARENT);
                binding.content.name.setTextColor(readNameColor);
                binding.content.name.setTypeface(Typeface.DEFAULT);
                binding.content.summary.setTextColor(readNameColor);
                binding.content.summary.setTypeface(Typeface.DEFAULT);
                binding.content.avatar.setBorderColor(Color.WHITE);


            }

            binding.content.summary.setText(charm.getSummaryMessage());

            // With coins still to collect, the container shows that count and a tap calls
            // onSayHiCharm. Otherwise it shows the coins already received, and the tap listener is
            // removed.
            if (charm.getRewardableCoins() > 0) {

                binding.content.rewardContainer.setBackgroundResource(R.drawable.coin_reward_bg);
                binding.content.rewardIcon.setImageResource(R.drawable.ic_coin_small);
                binding.content.rewardCount.setText(String.valueOf(charm.getRewardableCoins()));
                binding.content.rewardCount.setVisibility(View.VISIBLE);

                binding.content.rewardContainer.setOnClickListener(v -> onRewardClick(charm, v));
            } else {
                binding.content.rewardContainer.setOnClickListener(null);
                binding.content.rewardContainer.setBackgroundResource(0);
                binding.content.rewardIcon.setImageResource(R.drawable.coin_received);
                binding.content.rewardCount.setVisibility(View.VISIBLE);
                binding.content.rewardCount.setText(String.valueOf(charm.getReceivedRewardableCoins()));
            }

            CacheFileHelper.setBadgeCount(binding.content.unreadBadge, charm.getUnviewedCharmsCount());

            // Hidden only when there is nothing to collect and nothing received (0 and 0); 3 and
            // 0, or 0 and 5, both keep it visible.
            if (charm.getRewardableCoins() == 0 && charm.getReceivedRewardableCoins() == 0) {
                binding.content.rewardContainer.setVisibility(View.GONE);
            } else {
                binding.content.rewardContainer.setVisibility(View.VISIBLE);
            }

            // When offline, any pending load for this view is cleared before the placeholder is
            // set, so an earlier request cannot replace the placeholder later.
            if (NetworkUtils.isNetworkAvailable(itemView.getContext())) {
                GlideHelper.getGlide(itemView.getContext())
                        .load(charm.getProfilePhotoUrl())
                        .placeholder(R.drawable.tw_small_image_holder)
                        .error(R.drawable.tw_small_image_holder)
                        .circleCrop()
                        .into(binding.content.avatar);
            } else {
                GlideHelper.getGlide(itemView.getContext()).clear(binding.content.avatar);
                binding.content.avatar.setImageResource(R.drawable.tw_small_image_holder);
            }
            binding.content.name.setText(charm.getName());
            // timeAgo is given the pattern used to parse the latestCharmedAt string.
            binding.content.time.setText(DateUtils2.timeAgo(context, charm.getLatestCharmedAt(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
            binding.content.verifiedIcon.setVisibility(charm.isUserVerified() ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Charm rows match by charm id and ad rows by being the same ad object; a charm and an ad
     * never match. Contents are compared with isContentEqual for charms and
     * CacheFileHelper.isAdEqual for ads.
     */
    public static class CharmDiffCallback extends DiffUtil.ItemCallback<NativeAdWrapper<Charm>> {
        @Override
        public boolean areContentsTheSame(@NonNull NativeAdWrapper<Charm> oldItem, @NonNull NativeAdWrapper<Charm> newItem) {
            if (oldItem.isContent() && newItem.isContent()) {
                return oldItem.getContent().isContentEqual(newItem.getContent());
            } else if (!oldItem.isContent() && !newItem.isContent()) {
                return CacheFileHelper.isAdEqual(oldItem.getNativeAd(), newItem.getNativeAd());
            } else {
                return false;
            }
        }

        @Override
        public boolean areItemsTheSame(@NonNull NativeAdWrapper<Charm> oldItem, @NonNull NativeAdWrapper<Charm> newItem) {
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
