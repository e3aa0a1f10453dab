/*
 * Lists the blocked users from BlockedUsersViewModel's LiveData in a RecyclerView. The adapter
 * reports row taps back through BlockedUserListener: a row opens the profile, and unblock goes
 * through a confirm dialog to the view model. The view model's loading, empty and error values
 * drive the progress indicator, the empty view and an error dialog.
 */
package com.mingle.twine.activities.feedusers;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.FeedUser;

import app.adapters.BlockedUsersAdapter;
import app.databinding.ActivityInboxBlockedUsersBinding;
import app.support.DialogNavigator;
import user.AppRepository;
import user.UserRepository;
import viewmodel.BlockedUsersViewModel;

/**
 * The users I blocked: a row opens the profile, unblock asks first and then unblocks through
 * BlockedUsersViewModel (the row leaves the list once the server agrees).
 */
public class BlockedUsersActivity extends TwineBaseActivity implements BlockedUsersAdapter.BlockedUserListener {

    private BlockedUsersViewModel viewModel;
    private BlockedUsersAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ActivityInboxBlockedUsersBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_inbox_blocked_users);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // A custom factory is needed because the view model takes the application and a
        // UserRepository in its constructor. ViewModelProvider keeps one instance per activity
        // across configuration changes, so create runs only when none exists yet.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BlockedUsersViewModel(getApplication(), new UserRepository(getApplication(), AppRepository.getInstance()));
            }
        }).get(BlockedUsersViewModel.class);

        // Rows are matched by user id. FeedUser.equals then decides whether a matched row must be
        // redrawn, so a changed user with the same id is updated in place.
        adapter = new BlockedUsersAdapter(new DiffUtil.ItemCallback<FeedUser>() {
            @Override
            public boolean areItemsTheSame(@NonNull FeedUser oldItem, @NonNull FeedUser newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull FeedUser oldItem, @NonNull FeedUser newItem) {
                return oldItem.equals(newItem);
            }
        }, this);
        RecyclerView list = findViewById(R.id.rvBlockedUsers);
        View empty = findViewById(R.id.tvEmpty);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        viewModel.getFeedUsersLive().observe(this, adapter::setUsers);
        // Comparing with Boolean.TRUE treats a null value as false, so the empty view stays hidden
        // until the view model reports an empty list. The loading observer below handles null the
        // same way and hides the progress.
        viewModel.getEmptyLive().observe(this, isEmpty -> empty.setVisibility(isEmpty == Boolean.TRUE ? View.VISIBLE : View.GONE));
        viewModel.getLoadingLive().observe(this, loading -> {
            if (loading == Boolean.TRUE) {
                showProgress(false);
            } else {
                hideProgress();
            }
        });
        viewModel.getErrorLive().observe(this, error -> {
            if (error != null) {
                DialogNavigator.showInfoDialog(this, getString(R.string.tw_error_unknown));
            }
        });
        viewModel.loadIfEmpty();
    }

    @Override
    public void onRowClick(View view, int pos) {
        // When the adapter has no user at this position, the tap is ignored.
        FeedUser user = adapter.getUserAt(pos);
        if (user != null) {
            FeedProfileActivity.start(this, user.getId(), "blocked_users");
        }
    }

    @Override
    public void onUnblockClick(View view, int pos) {
        FeedUser user = adapter.getUserAt(pos);
        if (user != null) {
            // Unblocking runs only from the dialog's confirm button. The other button has no
            // listener and just closes the dialog, leaving the user blocked.
            DialogNavigator.showTwoButtonDialog(this, "", getString(R.string.tw_confirm_unblock_user),
                    v -> viewModel.unblockUser(user), null);
        }
    }
}
