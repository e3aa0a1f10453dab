package inbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mingle.inbox.SyncManager;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.activities.inbox.InboxConversationActivity;
import com.mingle.twine.models.Charm;
import com.mingle.twine.models.eventbus.UnreadCharmsCountChangedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapters.CharmFeedAdapter;
import app.databinding.FragmentInboxCharmBinding;
import app.fragments.BaseBannerFragment;

/**
 * The history page of the inbox: the hi received, one row per sender, newest first (from the sync
 * manager). Showing the page marks them viewed. The filter picks all hi (FILTER_ALL) or the unviewed
 * ones (FILTER_UNVIEWED); a search query keeps the senders whose name contains it. A tap opens the
 * sender's profile, the reward button a chat with them, "Delete" hides the row.
 */
public class InboxHistoryFragment extends BaseBannerFragment implements CharmFeedAdapter.CharmActionListener {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_UNVIEWED = 1;

    private FragmentInboxCharmBinding binding;
    private CharmFeedAdapter adapter;
    private final List<Charm> charms = new ArrayList<>();
    private final List<Integer> deletedIds = new ArrayList<>();
    private int selectedFilter = FILTER_ALL;
    private int loadedFilter = -1;
    private String searchQuery;

    public static InboxHistoryFragment newInstance() {
        return new InboxHistoryFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInboxCharmBinding.inflate(inflater, container, false);
        adapter = new CharmFeedAdapter(inflater.getContext(), charms, this);
        binding.charmList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.charmList.setAdapter(adapter);
        loadedFilter = selectedFilter;
        reload();
        return binding.getRoot();
    }

    public int getSelectedFilter() {
        return selectedFilter;
    }

    public void setSelectedFilter(int selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    public int getLoadedFilter() {
        return loadedFilter;
    }

    public void setLoadedFilter(int loadedFilter) {
        this.loadedFilter = loadedFilter;
    }

    /** Keeps the senders whose name contains the query (null or empty: all). */
    public void setSearchQuery(String query) {
        this.searchQuery = query;
        reload();
    }

    /** Shows the hi as the sync manager last loaded them, under the loaded filter and the query. */
    public void reload() {
        SyncManager syncManager = TwineApplication.getInstance().getSyncManager();
        if (binding == null || adapter == null || syncManager == null) {
            return;
        }
        charms.clear();
        for (Charm charm : syncManager.getCharms()) {
            if (deletedIds.contains(charm.getId())
                    || (loadedFilter == FILTER_UNVIEWED && charm.getUnviewedCharmsCount() == 0)
                    || (!TextUtils.isEmpty(searchQuery) && (charm.getName() == null || !charm.getName()
                    .toLowerCase(Locale.getDefault()).contains(searchQuery.toLowerCase(Locale.getDefault()))))) {
                continue;
            }
            charms.add(charm);
        }
        adapter.setCharms();
        binding.emptyText.setVisibility(charms.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
        markViewed();
    }

    /** The page is on screen (the pager resumes only the page shown): its hi count as viewed. */
    private void markViewed() {
        SyncManager syncManager = TwineApplication.getInstance().getSyncManager();
        if (binding != null && syncManager != null && isResumed()) {
            syncManager.markCharmsViewed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadCharmsCountChangedEvent event) {
        reload();
    }

    @Override
    public void onCharmClick(Charm charm) {
        runWithActivity(activity -> FeedProfileActivity.start(activity, charm.getUserId(), "inbox_history"));
    }

    @Override
    public void onSayHiCharm(Charm charm) {
        runWithActivity(activity -> InboxConversationActivity.start(activity, charm.getUserId(), 0,
                charm.getName(), charm.getProfilePhotoUrl(), "", charm.isUserVerified(), true, "inbox_history"));
    }

    @Override
    public void onDeleteCharm(Charm charm) {
        deletedIds.add(charm.getId());
        reload();
    }
}
