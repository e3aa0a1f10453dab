/*
 * Hosts a paged FansFragment in the container and shows the fan count as the toolbar subtitle. The
 * count first comes from the cached current user, is then replaced by the count fetched from the
 * repository, and is read again from the cached user whenever a MyFansCountUpdatedEvent arrives on
 * the main thread. The fragment loads each page from the repository by the user's id. With no
 * current user, the fragment returns empty pages and the count is never shown.
 */
package com.mingle.twine.activities.feedusers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.MyFansCountUpdatedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityMyFansBinding;
import data.UserManager;
import feedlist.FeedListFragment;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import logging.AppLog;
import user.AppRepository;

/**
 * The users who liked the current user (a hi counts), with their count in the toolbar. A tap
 * opens the fan's profile.
 */
public class MyFansActivity extends TwineBaseActivity {

    private static final String EXTRA_SOURCE = "source";

    private ActivityMyFansBinding binding;
    /**
     * Holds the count request so that onDestroy can dispose of it if it is still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static Intent newIntent(Context context, String source) {
        return new Intent(context, MyFansActivity.class).putExtra(EXTRA_SOURCE, source);
    }

    /**
     * Gives the same intent as newIntent.
     */
    public static Intent createIntent(Context context, String source) {
        return newIntent(context, source);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_fans);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // On recreation the fragment manager restores the tagged fragment, so a new one is added
        // only on first creation.
        if (getSupportFragmentManager().findFragmentByTag(FansFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new FansFragment(), FansFragment.class.getSimpleName())
                    .commit();
        }
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            // The cached count shows at once; the fetched count overwrites it when it arrives.
            showCount(user.getMyFansCount());
            // A failed fetch is only logged, which leaves the cached count in place.
            disposables.add(AppRepository.getInstance().getFansCount(user.getId())
                    .subscribe(response -> showCount(response.getCount()), AppLog::logError));
        }
    }

    private void showCount(int count) {
        binding.toolbar.setSubtitle(getString(R.string.my_fans_count, count));
    }

    @Override
    protected void onDestroy() {
        // Disposes of the pending count request before the activity goes away.
        disposables.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyFansCountUpdatedEvent event) {
        // The count is read from the cached user, not from the event, so the event only serves as
        // a signal.
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            showCount(user.getMyFansCount());
        }
    }

    /** The fans, page by page. */
    public static class FansFragment extends FeedListFragment {
        @Override
        protected Single<? extends List<FeedUser>> loadPage(int page) {
            User user = UserManager.INSTANCE.getCurrentUser();
            // With no signed-in user, each page is an empty list rather than an error.
            if (user == null) {
                return Single.just(new ArrayList<FeedUser>());
            }
            // The page number is sent as a string, and only the feed list of each response is
            // kept.
            return AppRepository.getInstance().getFans(user.getId(), String.valueOf(page))
                    .map(response -> response.getFeeds());
        }

        @Override
        protected String getSource() {
            return "my_fans";
        }
    }
}
