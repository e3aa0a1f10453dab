/*
 * Drives a feed of users mixed with native ad cards and three marker rows: header, footer and
 * loading, which are FeedUser objects flagged isHeader, isFooter or isLoading. The adapter keeps
 * its own working LinkedList, items. setUsers, addHeaderItem, addFooterItem and the remove methods
 * edit it, and submitItems then hands a copy to ListAdapter. getItemViewType, binding and span
 * sizes read the submitted list through getItemAt. setUsers rebuilds items, tries to place an ad
 * after every adInterval users, and restores the header row when footer or loading state and
 * native ads are on. The flags from setFooterState and updateLoadingState decide which user cards
 * bind as locked.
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
import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.NativeAdWrapper;

import app.support.AppContainer;
import app.support.CacheFileHelper;
import app.support.DensityUtils;
import app.feed2.FeedViewHolder;
import app.feed2.FeedVideoViewHolder;
import app.feed2.FeedPhotoViewHolder;
import app.feed2.FeedHeaderViewHolder;
import app.feed2.FeedFooterViewHolder;
import app.feed2.LoadingViewHolder;
import app.feed2.NativeAdViewHolder;
import app.databinding.FeedFooterBinding;
import app.databinding.FeedHeaderBinding;
import app.databinding.NativeAdGridBinding;
import app.ui.viewholder.FeedCardViewHolder;
import app.ui.viewholder.VideoCardViewHolder;

import ads.AdManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FeedAdapter extends ListAdapter<NativeAdWrapper<FeedUser>, RecyclerView.ViewHolder> {
    private static final int FEED_ITEM_VIEW_TYPE = 0;
    private static final int FEED_VIDEO_ITEM_VIEW_TYPE = 1;
    private static final int FEED_PHOTO_ITEM_VIEW_TYPE = 2;
    private static final int FEED_HEADER_VIEW_TYPE = 3;
    private static final int FEED_FOOTER_VIEW_TYPE = 4;
    private static final int NATIVE_AD_CARD_VIEW_TYPE = 5;
    /**
     * Working copy that is edited in place. None of it is shown until submitItems copies it, since
     * getItem reads only the submitted list.
     */
    private final LinkedList<NativeAdWrapper<FeedUser>> items = new LinkedList<>();
    private final FeedActionListener listener;
    /**
     * Number of feed rows between ad slots. It is also the divisor in getAdjustedPosition, so it
     * must not be zero there.
     */
    private final int adInterval;
    private final String adPlacement;
    private final int adHeight;

    /**
     * Together with footerVisible, decides whether user cards bind as locked. This flag's lock is
     * lifted per user by markUserPassed.
     */
    private boolean loadingVisible;

    private boolean loadingEnabled;

    /**
     * Both this and one of footerVisible or loadingVisible must be true for the header row to be
     * added.
     */
    private boolean nativeAdsEnabled;

    /**
     * When true, user cards bind as locked unless markUserLiked has set the user's unlock-fan
     * flag.
     */
    private boolean footerVisible;

    private boolean headerVisible;

    @SuppressLint("UseCompatLoadingForDrawables")
    public FeedAdapter(int adInterval,
                       String adPlacement,
                       FeedActionListener listener,
                       FeedDiffCallback diffCallback) {
        super(diffCallback);
        this.listener = listener;
        this.adInterval = adInterval;
        this.adPlacement = adPlacement;
        // Height passed to every NativeAdViewHolder: the tw_say_hi drawable's intrinsic height
        // plus 5dp on each side in pixels. For example, a 120px drawable at 3x density (5dp =
        // 15px) gives 120 + 15*2 = 150.
        adHeight = TwineApplication.getInstance().getResources().getDrawable(R.drawable.tw_say_hi).getIntrinsicHeight() +
                DensityUtils.dpToPx(TwineApplication.getInstance(), 5) * 2;
    }

    public FeedAdapter(int adInterval, String adPlacement, FeedActionListener listener) {
        this(adInterval, adPlacement, listener, new FeedDiffCallback());
    }

    /**
     * A new ArrayList each time, so ListAdapter never gets the same instance twice and always
     * diffs against the last submitted copy.
     */
    public void submitItems() {
        submitList(new ArrayList<>(this.items));
    }

    /**
     * With adInterval 3 and 7 users, an ad goes in at index 3 and shift becomes 1. The next target
     * is 2*3+1 = 7, giving users 0-2, ad, users 3-5, ad, user 6. The following target, 3*3+2 = 11,
     * is past the end of the now 9 items.
     */
    private void insertNativeAds() {
        // Nothing is placed when ads are off, or when there are no more than adInterval rows, e.g.
        // exactly 3 users with interval 3.
        if (!AdManager.isEnabled() || this.items.size() <= this.adInterval) {
            return;
        }

        // Each slot after the first is shifted by the number of ads placed before it
        for (int i = adInterval, shift = 0, slot = 1; i < items.size(); slot++, i = (slot * adInterval) + shift) {
            // When no ad is available the slot is skipped and shift stays, so later targets are
            // slot*adInterval plus the ads placed so far.
            NativeAd nativeAd = AdManager.nextNativeAd();
            if (nativeAd != null) {
                NativeAdWrapper<FeedUser> curAd = items.get(i);
                // An existing empty wrapper at the target is replaced in place. A user row there
                // gets the ad inserted in front of it instead.
                if (!curAd.hasUser()) {
                    items.set(i, new NativeAdWrapper<>(nativeAd));
                } else {
                    items.add(i, new NativeAdWrapper<>(nativeAd));
                }
                shift++;
            }
        }
    }

    /**
     * True only when the first working item is the header marker. addHeaderItem uses this to keep
     * at most one header, at index 0.
     */
    private boolean isLeadingAdRow() {
        if (CacheFileHelper.isEmpty(items)) {
            return false;
        }

        NativeAdWrapper<FeedUser> item = items.get(0);
        return item != null && item.hasUser() && item.getUser().isHeader();
    }

    /**
     * These position checks read the submitted list, so they reflect items only after submitItems.
     * Each expects pos to be in range.
     */
    private boolean isTopPromoAt(int pos) {
        NativeAdWrapper<FeedUser> item = getItemAt(pos);
        return item.hasUser() && item.getUser().isFooter();
    }

    private boolean isAdAt(int pos) {
        NativeAdWrapper<FeedUser> item = getItemAt(pos);
        return item.hasUser() && item.getUser().isHeader();
    }

    /**
     * Loading markers: they get FEED_PHOTO_ITEM_VIEW_TYPE and are shown by LoadingViewHolder.
     */
    private boolean isPhotoAt(int pos) {
        NativeAdWrapper<FeedUser> item = getItemAt(pos);
        return item.hasUser() && item.getUser().isLoading();
    }

    /**
     * A wrapper with no user counts as an ad slot only while AdManager is enabled.
     */
    private boolean isNativeAdSlotAt(int pos) {
        NativeAdWrapper<FeedUser> item = getItemAt(pos);
        return AdManager.isEnabled() && !item.hasUser();
    }

    /**
     * A video card needs both a video list and a primary video. A user with only photos falls
     * through to the plain card.
     */
    private boolean hasVideoAt(int pos) {
        NativeAdWrapper<FeedUser> item = getItemAt(pos);
        if (item.hasUser()) {
            FeedUser user = item.getUser();
            return user.getVideos() != null && user.getPrimaryVideo() != null;
        }
        return false;
    }

    /**
     * Submits only when a header was actually removed.
     */
    private void removeLeadingAd() {
        if (isLeadingAdRow()) {
            items.remove(0);
            submitItems();
        }
    }

    /**
     * Does nothing if a header is already first, so repeated calls keep a single header.
     */
    public void addHeaderItem() {
        if (!isLeadingAdRow()) {
            FeedUser header = new FeedUser();
            header.setHeader(true);
            this.items.add(0, new NativeAdWrapper<>(header));
            submitItems();
        }
    }

    /**
     * Appends a loading marker unconditionally, so each call adds another; hasTrailingAd tells
     * whether one is already last.
     */
    public void addFooterItem() {
        FeedUser footer = new FeedUser();
        footer.setLoading(true);
        this.items.add(new NativeAdWrapper<>(footer));
        submitItems();
    }

    /**
     * Clears every row, including header, ad and loading rows, skips null users and does not
     * submit. setUsers follows it with ad placement and a submit.
     */
    public void replaceUsers(List<FeedUser> users) {
        items.clear();
        if (!CacheFileHelper.isEmpty(users)) {
            for (FeedUser user : users) {
                if (user != null) {
                    items.add(new NativeAdWrapper<>(user));
                }
            }
        }
    }

    /**
     * True when the last working item is a loading marker, the same row removeTrailingAd removes.
     */
    public boolean hasTrailingAd() {
        final int itemCount;
        if ((itemCount = this.items.size()) > 0) {
            NativeAdWrapper<FeedUser> item = items.get(itemCount - 1);
            return item != null && item.hasUser() && item.getUser().isLoading();
        }
        return false;
    }

    /**
     * Out-of-range positions get 1. Ad, video, loading, footer and header rows take 2 span units;
     * ordinary user cards take 1.
     */
    public int getSpanSizeAt(int pos) {
        if (pos < 0 || getItemCount() <= pos) {
            return 1;
        }

        if (isNativeAdSlotAt(pos) || hasVideoAt(pos) || isPhotoAt(pos) || isTopPromoAt(pos) || isAdAt(pos)) {
            return 2;
        }
        return 1;
    }

    /**
     * Maps a user index to its row when one ad follows every adInterval users; with interval 3,
     * user 7 maps to 7 + 7/3 = 9. No header row is counted.
     */
    public int getAdjustedPosition(int pos) {
        return pos + pos / adInterval;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: a user with a video is typed as a video card even if it also carries a
        // marker flag, because the video test runs before the marker tests.
        if (isNativeAdSlotAt(position)) {
            return NATIVE_AD_CARD_VIEW_TYPE;
        }

        if (hasVideoAt(position)) {
            return FEED_VIDEO_ITEM_VIEW_TYPE;
        }

        if (isPhotoAt(position)) {
            return FEED_PHOTO_ITEM_VIEW_TYPE;
        }

        if (isAdAt(position)) {
            return FEED_HEADER_VIEW_TYPE;
        }

        if (isTopPromoAt(position)) {
            return FEED_FOOTER_VIEW_TYPE;
        }

        // Every remaining user row ends here and gets the plain photo card.
        return FEED_ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        NativeAdWrapper<FeedUser> item = getItemAt(pos);
        int viewType = getItemViewType(pos);
        // Only user and ad rows are bound. Header, footer and loading holders get nothing per
        // position.
        if (viewType == FEED_ITEM_VIEW_TYPE || viewType == FEED_VIDEO_ITEM_VIEW_TYPE) {
            FeedUser user = item.getUser();
            // && binds before ||. So footerVisible with a not-yet-liked user locks the card even
            // when loadingVisible is false. A liked user is still locked if loadingVisible is true
            // and markUserPassed has not run for them.
            boolean locked = footerVisible && !user.isUnlockFanVisible() || loadingVisible && !user.isUnlockViewedMeVisible();
            ((FeedViewHolder) holder).bind(user, locked, loadingEnabled, headerVisible);
        } else if (viewType == NATIVE_AD_CARD_VIEW_TYPE) {
            ((NativeAdViewHolder) holder).bind(item.getAd());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == FEED_PHOTO_ITEM_VIEW_TYPE) {
            View v = inflater.inflate(R.layout.view_feed_loading, parent, false);
            return new LoadingViewHolder(v);
        } else if (viewType == FEED_HEADER_VIEW_TYPE) {
            FeedHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_feed_header, parent, false);
            return new FeedHeaderViewHolder(binding);
        } else if (viewType == FEED_FOOTER_VIEW_TYPE) {
            FeedFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_feed_footer, parent, false);
            return new FeedFooterViewHolder(binding);
        } else if (viewType == NATIVE_AD_CARD_VIEW_TYPE) {
            NativeAdGridBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_native_ad_grid, parent, false);
            return new NativeAdViewHolder(binding, adPlacement, adHeight);
        }

        FeedViewHolder holder;
        if (viewType == FEED_VIDEO_ITEM_VIEW_TYPE) {
            VideoCardViewHolder videoCardViewHolder;
            // The layout is chosen when the holder is created, so a change in isVideoFeedEnabled
            // affects only holders created afterwards; recycled holders keep their layout.
            if (AppContainer.getCurrent().isVideoFeedEnabled()) {
                videoCardViewHolder = new VideoCardViewHolder(inflater, parent, R.layout.view_feed_video);
            } else {
                videoCardViewHolder = new VideoCardViewHolder(inflater, parent, R.layout.view_feed_no_video);
            }
            holder = new FeedVideoViewHolder(videoCardViewHolder, listener);
        } else {
            // Plain user cards use the photo card layout.
            FeedCardViewHolder cardViewHolder = new FeedCardViewHolder(inflater, parent, R.layout.view_feed_photo);
            holder = new FeedPhotoViewHolder(cardViewHolder, listener);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Detaches the view from its ad before the holder is reused for another row.
        if (holder instanceof NativeAdViewHolder) {
            ((NativeAdViewHolder) holder).binding.nativeAdView.unregisterViewForInteraction();
        }
    }

    /**
     * Stops at the first matching id. i indexes the working list, so the notified row is right
     * only while items matches what was last submitted.
     */
    public void markUserLiked(int userId) {
        for (int i = 0; i < items.size(); i++) {
            NativeAdWrapper<FeedUser> item = items.get(i);
            if (item.hasUser() && item.getUser().getId() == userId) {
                FeedUser user = item.getUser();
                user.setUnlockFanVisible(true);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same search as markUserLiked, but it sets the flag that lifts the loadingVisible lock.
     */
    public void markUserPassed(int userId) {
        for (int i = 0; i < items.size(); i++) {
            NativeAdWrapper<FeedUser> item = items.get(i);
            if (item.hasUser() && item.getUser().getId() == userId) {
                FeedUser user = item.getUser();
                user.setUnlockViewedMeVisible(true);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Removes only a loading marker in last place; anything else there is left alone.
     */
    public void removeTrailingAd() {
        if (!CacheFileHelper.isEmpty(items)) {
            NativeAdWrapper<FeedUser> adModel = items.get(items.size() - 1);
            if (adModel.hasUser() && adModel.getUser().isLoading()) {
                items.remove(items.size() - 1);
                submitItems();
            }
        }
    }

    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
    }

    /**
     * Drops every ad wrapper from the working list without submitting, so the screen changes only
     * at the next submit.
     */
    public void removeEmptySlots() {
        Iterator<NativeAdWrapper<FeedUser>> iterator = items.listIterator();
        while (iterator.hasNext()) {
            NativeAdWrapper<FeedUser> model = iterator.next();
            if (!model.hasUser()) {
                iterator.remove();
            }
        }
    }

    /**
     * Reads the submitted list, not items.
     */
    public NativeAdWrapper<FeedUser> getItemAt(int pos) {
        return getItem(pos);
    }

    /**
     * The header row is added when both flags are true and removed otherwise.
     */
    public void updateLoadingState(boolean loadingVisible, boolean nativeAdsEnabled) {
        this.loadingVisible = loadingVisible;
        this.nativeAdsEnabled = nativeAdsEnabled;
        if (loadingVisible && nativeAdsEnabled) {
            addHeaderItem();
        } else {
            removeLeadingAd();
        }
    }

    /**
     * After replaceUsers, any loading row added by addFooterItem is gone until it is added again.
     * When the header is added, addHeaderItem submits once and the final submitItems submits an
     * identical copy.
     */
    public void setUsers(List<FeedUser> users) {
        replaceUsers(users);
        insertNativeAds();
        if ((footerVisible || loadingVisible) && nativeAdsEnabled) {
            addHeaderItem();
        } else {
            removeLeadingAd();
        }
        submitItems();
    }

    /**
     * Mirrors updateLoadingState for the footer flag. setUsers keeps the header when either flag
     * is on, while each of these two setters removes it when its own flag is off.
     */
    public void setFooterState(boolean footerVisible, boolean nativeAdsEnabled) {
        this.footerVisible = footerVisible;
        this.nativeAdsEnabled = nativeAdsEnabled;
        if (footerVisible && nativeAdsEnabled) {
            addHeaderItem();
        } else {
            removeLeadingAd();
        }
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerVisible = headerEnabled;
    }

    /**
     * Marker rows never match any item, so DiffUtil removes and re-adds them on each submit. User
     * rows match by isSameProfile, and ad rows by CacheFileHelper.areEqual.
     */
    public static class FeedDiffCallback extends DiffUtil.ItemCallback<NativeAdWrapper<FeedUser>> {

        @Override
        public boolean areItemsTheSame(@NonNull NativeAdWrapper<FeedUser> oldItem, @NonNull NativeAdWrapper<FeedUser> newItem) {
            if (oldItem.hasUser() && newItem.hasUser()) {
                if (!oldItem.getUser().isHeader() && !newItem.getUser().isHeader() &&
                        !oldItem.getUser().isFooter() && !newItem.getUser().isFooter() &&
                        !oldItem.getUser().isLoading() && !newItem.getUser().isLoading()) {
                    return oldItem.getUser().isSameProfile(newItem.getUser());
                }
            } else if (!oldItem.hasUser() && !newItem.hasUser()) {
                return CacheFileHelper.areEqual(oldItem.getAd(), newItem.getAd());
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull NativeAdWrapper<FeedUser> oldItem, @NonNull NativeAdWrapper<FeedUser> newItem) {
            if (oldItem.hasUser() && !newItem.hasUser() || !oldItem.hasUser() && newItem.hasUser()) {
                return false;
            }

            if (oldItem.hasUser() && newItem.hasUser()) {
                if (!oldItem.getUser().isHeader() && !newItem.getUser().isHeader() &&
                        !oldItem.getUser().isFooter() && !newItem.getUser().isFooter() &&
                        !oldItem.getUser().isLoading() && !newItem.getUser().isLoading()) {
                    return oldItem.getUser().getId() == newItem.getUser().getId();
                }
            } else if (!oldItem.hasUser() && !newItem.hasUser()) {
                return oldItem.getAd() == newItem.getAd();
            }
            return false;
        }

    }

    /**
     * Handed to every video and photo card holder; the adapter itself calls none of these methods.
     */
    public interface FeedActionListener {
        void onUserClick(FeedUser user);

        void onLikeClick(FeedUser user, RecyclerView.ViewHolder row);

        void onSayHiClick(FeedUser user, RecyclerView.ViewHolder row);

        void onMessageClick(FeedUser user, RecyclerView.ViewHolder row);

        void onRemindClick(FeedUser user, RecyclerView.ViewHolder row);

        void onUnlockClick(FeedUser user);
    }
}
