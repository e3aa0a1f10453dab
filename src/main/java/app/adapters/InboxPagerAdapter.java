package app.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mingle.SwedishCupid.R;

import inbox.FeedItemWrapper;
import inbox.InboxHistoryFragment;
import app.request.TintHelper;
import app.databinding.InboxTabHistoryBinding;
import app.databinding.InboxTabMessagesBinding;
import app.fragments.BaseBannerFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Two-page pager: index 0 is served by a FeedItemWrapper, every other index by an
 * InboxHistoryFragment. The tab header views are data bindings held here, so their titles and
 * badges can be updated from outside.
 */
public class InboxPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final Context context;
    private final SparseArray<BaseBannerFragment> fragments;
    private final InboxTabHistoryBinding historyBinding;
    private final InboxTabMessagesBinding messagesBinding;

    public InboxPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, 1);
        this.context = context;
        // Inflated with no parent; the tab indicator of the messages tab attaches them (getTabView).
        this.messagesBinding = (InboxTabMessagesBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_inbox_tab_messages, null, false);
        this.historyBinding = (InboxTabHistoryBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_inbox_tab_his, null, false);
        this.fragments = new SparseArray<>();
    }

    @Override
    public int getCount() {
        // Fixed page count. getItem(i) only tells 0 apart from every other index.
        return 2;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup viewGroup, int i, @NotNull Object obj) {
        // Drop the cached fragment before the superclass call, so the next getItem(i) for this index
        // builds a fresh instance instead of returning one already torn down.
        this.fragments.remove(i);
        super.destroyItem(viewGroup, i, obj);
    }

    @Override
    public Fragment getItem(int i) {
        BaseBannerFragment baseBannerFragment;
        // Cache by index so repeated calls, including setSearchQuery, reach the same fragment.
        if (this.fragments.get(i) == null) {
            if (i == 0) {
                baseBannerFragment = FeedItemWrapper.newInstance();
            } else {
                baseBannerFragment = InboxHistoryFragment.newInstance();
            }
            this.fragments.put(i, baseBannerFragment);
        } else {
            baseBannerFragment = this.fragments.get(i);
        }
        return baseBannerFragment;
    }

    /**
     * 0 highlights the messages tab and 1 the history tab. Any other value leaves the colors
     * untouched.
     */
    public void updateTabColors(int i) {
        if (i == 0) {
            this.messagesBinding.messagesTitle.setTextColor(ContextCompat.getColor(this.context, R.color.tw_primaryColor));
            this.historyBinding.historyTitle.setTextColor(ContextCompat.getColor(this.context, R.color.tw_grayPrimary));
            TintHelper.tintBackground(this.messagesBinding.messagesBadge, R.drawable.tw_shape_round_red, R.color.tw_secondaryColor);
            TintHelper.tintBackground(this.historyBinding.historyBadge, R.drawable.tw_shape_round_black, R.color.tw_secondaryColor);
        } else if (i == 1) {
            this.messagesBinding.messagesTitle.setTextColor(ContextCompat.getColor(this.context, R.color.tw_grayPrimary));
            this.historyBinding.historyTitle.setTextColor(ContextCompat.getColor(this.context, R.color.tw_primaryColor));
            TintHelper.tintBackground(this.messagesBinding.messagesBadge, R.drawable.tw_shape_round_black, R.color.tw_secondaryColor);
            TintHelper.tintBackground(this.historyBinding.historyBadge, R.drawable.tw_shape_round_red, R.color.tw_secondaryColor);
        }
    }

    /** The tab header of page i: 0 the messages tab, every other index the history tab. */
    public View getTabView(int i) {
        return i == 0 ? this.messagesBinding.getRoot() : this.historyBinding.getRoot();
    }

    public void setSearchQuery(int i, String str) {
        // Only page 1 takes a query. The cast holds because getItem builds an InboxHistoryFragment for
        // every index except 0, creating it here if not yet cached.
        if (i == 1) {
            ((InboxHistoryFragment) getItem(1)).setSearchQuery(str);
        }
    }

    public void setHistoryBadge(int i) {
        this.historyBinding.historyBadge.setText(String.valueOf(i));
        // Zero or negative counts hide the badge. INVISIBLE keeps its layout space, while the
        // messages badge below uses GONE and collapses.
        if (i > 0) {
            this.historyBinding.historyBadge.setVisibility(View.VISIBLE);
        } else {
            this.historyBinding.historyBadge.setVisibility(View.INVISIBLE);
        }
    }

    public void setMessagesBadge(int i) {
        this.messagesBinding.messagesBadge.setText(String.valueOf(i));
        if (i > 0) {
            this.messagesBinding.messagesBadge.setVisibility(View.VISIBLE);
        } else {
            this.messagesBinding.messagesBadge.setVisibility(View.GONE);
        }
    }
}
