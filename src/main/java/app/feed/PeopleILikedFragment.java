package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import feedlist.FeedListFragment;
import viewmodel.PeopleILikedViewModel;

/**
 * The users the current user liked, paged by PeopleILikedViewModel; a tap opens the profile.
 */
public class PeopleILikedFragment extends FeedListFragment {

    private PeopleILikedViewModel viewModel;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(PeopleILikedViewModel.class);
        viewModel.getFeedsLiveData().observe(getViewLifecycleOwner(), feeds -> showUsers(feeds.getData(), false));
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loading -> {
            if (!Boolean.TRUE.equals(loading)) {
                holder.getSwipeRefresh().setRefreshing(false);
            }
        });
        // Loads the first page, so the view model must exist before.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void load(boolean refresh) {
        viewModel.fetchPeopleILiked(refresh);
    }

    @Override
    protected void loadMore() {
        viewModel.loadNextPage();
    }

    @Override
    protected String getSource() {
        return "people_i_liked";
    }

    /** Back from a profile: redraws the rows with the users' current state. */
    public void onReenter() {
        refreshRows();
    }
}
