package feedlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.models.FeedUser;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FeedUserItemBinding;
import app.support.GlideHelper;
import app.ui.viewholder.WhoViewedMeViewHolder;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import logging.AppLog;

/**
 * A grid of users (photo and name) with pull-to-refresh, an empty state and paging: the next page
 * is asked for when the grid is scrolled to its end. A tap opens the user's profile. Subclasses
 * give the pages through loadPage, or fill the grid themselves with showUsers.
 */
public abstract class FeedListFragment extends Fragment {

    protected WhoViewedMeViewHolder holder;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private final UsersAdapter adapter = new UsersAdapter();
    private int page;
    private boolean lastPage;
    private boolean loading;

    /**
     * One page of users, from 1; an empty page ends the list. A subclass that pages through its own
     * view model overrides load and loadMore instead.
     */
    protected Single<? extends List<FeedUser>> loadPage(int page) {
        return Single.just(new ArrayList<FeedUser>());
    }

    /** The screen name the profile is opened from. */
    protected abstract String getSource();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = new WhoViewedMeViewHolder(inflater, R.layout.fragment_who_online, container, false);
        holder.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        holder.getRecyclerView().setAdapter(adapter);
        holder.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        holder.getSwipeRefresh().setOnRefreshListener(() -> load(true));
        return holder.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        loading = false;
    }

    /** Reloads the first page. */
    protected void load(boolean refresh) {
        page = 0;
        lastPage = false;
        loading = false;
        disposables.clear();
        loadMore();
    }

    /** Appends the next page, unless the last one was empty or a page is loading. */
    protected void loadMore() {
        if (lastPage || loading) {
            return;
        }
        loading = true;
        int next = page + 1;
        disposables.add(loadPage(next)
                .doFinally(() -> loading = false)
                .subscribe(users -> {
                    page = next;
                    lastPage = users.isEmpty();
                    showUsers(users, next > 1);
                }, this::onLoadError));
    }

    protected void onLoadError(Throwable throwable) {
        AppLog.logError(throwable);
        if (holder != null) {
            holder.getSwipeRefresh().setRefreshing(false);
        }
    }

    /** Replaces the grid's users, or adds to them; the empty state shows when there are none. */
    protected void showUsers(List<FeedUser> users, boolean append) {
        if (holder == null) {
            return;
        }
        holder.getSwipeRefresh().setRefreshing(false);
        adapter.setUsers(users != null ? users : new ArrayList<>(), append);
        holder.getEmptyLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Redraws the rows, e.g. after a user's state changed elsewhere. */
    protected void refreshRows() {
        adapter.notifyDataSetChanged();
    }

    protected void onUserClick(FeedUser user) {
        FeedProfileActivity.start(requireContext(), user.getId(), getSource());
    }

    private class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UserViewHolder> {
        private final List<FeedUser> users = new ArrayList<>();

        void setUsers(List<FeedUser> list, boolean append) {
            if (!append) {
                users.clear();
            }
            users.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserViewHolder(FeedUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder viewHolder, int position) {
            FeedUser user = users.get(position);
            viewHolder.binding.nameText.setText(user.getName());
            viewHolder.binding.heartIcon.setVisibility(View.GONE);
            GlideHelper.getGlide(viewHolder.itemView.getContext())
                    .load(user.getPrimaryMediaUrl())
                    .placeholder(R.drawable.tw_image_holder)
                    .into(viewHolder.binding.userMedia);
            viewHolder.binding.clickTarget.setOnClickListener(v -> onUserClick(user));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class UserViewHolder extends RecyclerView.ViewHolder {
            final FeedUserItemBinding binding;

            UserViewHolder(FeedUserItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
