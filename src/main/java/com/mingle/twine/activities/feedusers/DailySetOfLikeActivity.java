/*
 * Shows the daily set of users in a grid and lets the user toggle picks by tapping. The picked ids
 * are kept in pickedIds in tap order. Send passes a copy of them to UserRepository; once the
 * request succeeds or completes, FeedUsersLikedEvent is posted with those ids and the screen
 * closes. Both requests are tied to this activity's lifecycle through AutoDispose.
 */
package com.mingle.twine.activities.feedusers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.eventbus.FeedUsersLikedEvent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.databinding.ActivityDailySetOfLikesBinding;
import app.injection.ActivitiesComponent;
import app.support.DialogNavigator;
import app.support.GlideHelper;
import logging.AppLog;
import modules.ActivityModule;
import user.AppRepository;
import user.UserRepository;

/**
 * Today's set of users to meet: tap the ones you like, then send. Every pick is a like; the
 * meet cards drop the liked users (FeedUsersLikedEvent).
 */
public class DailySetOfLikeActivity extends TwineBaseActivity {

    @Inject
    public ViewModelProvider viewModelProvider;

    private ActivityDailySetOfLikesBinding binding;
    private UserRepository userRepository;
    /**
     * Each id appears at most once, because a tap removes an id that is already present instead of
     * adding it again.
     */
    private final List<Integer> pickedIds = new ArrayList<>();
    private Button btnSend;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DailySetOfLikeActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_set_of_likes);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // Builds the activity component on the application's shared dependency root and fills this
        // activity's @Inject fields.
        ActivitiesComponent.builder()
                .appComponent(TwineApplication.getInstance().getAppComponent())
                .build()
                .settingsSubcomponent(new ActivityModule(this)).injectDailySetOfLikeActivity(this);
        userRepository = new UserRepository(getApplication(), AppRepository.getInstance());

        btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(v -> sendPicks());

        // AutoDispose cancels the request when the activity's lifecycle ends, so a late answer
        // never fills a closed screen. A failure is only logged, and the grid stays empty.
        userRepository.getDailySetOfUsers()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::showUsers, AppLog::logError);
    }

    private void showUsers(List<FeedUser> users) {
        GridLayout grid = findViewById(R.id.gridUsers);
        // Clearing the grid first keeps a repeated call from stacking a second set of cells.
        grid.removeAllViews();
        for (FeedUser user : users) {
            View item = getLayoutInflater().inflate(R.layout.view_daily_set_of_like_item, grid, false);
            // A width of 0 with column weight 1 lets the cells in a row share its width evenly,
            // whatever their measured size.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(item.getLayoutParams());
            params.width = 0;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            item.setLayoutParams(params);
            ((TextView) item.findViewById(R.id.tvName)).setText(user.getName());
            GlideHelper.getGlide(this).load(user.getThumbnail())
                    .placeholder(R.drawable.tw_image_holder)
                    .into((ImageView) item.findViewById(R.id.ivPhoto));
            // A picked user shows fully, the others dimmed.
            item.setAlpha(0.5f);
            item.setOnClickListener(v -> {
                // The (Integer) cast selects remove(Object). Without it, remove(int) would take
                // the id as a list index; for id 7 it would remove the eighth pick, or throw if
                // there are fewer.
                if (pickedIds.remove((Integer) user.getId())) {
                    v.setAlpha(0.5f);
                } else {
                    pickedIds.add(user.getId());
                    v.setAlpha(1f);
                }
                // Send stays enabled only while at least one user is picked.
                btnSend.setEnabled(!pickedIds.isEmpty());
            });
            grid.addView(item);
        }
    }

    private void sendPicks() {
        // The copy keeps the sent ids and the ids posted in the event identical, even if a tap
        // changes pickedIds while the request runs.
        List<Integer> ids = new ArrayList<>(pickedIds);
        // The three callbacks are success, error and completion. Both an answer and a completion
        // with no value count as sent, and the answer itself is ignored. doFinally hides the
        // progress on every outcome, including disposal.
        userRepository.sendDailySetOfIds(ids)
                .doOnSubscribe(d -> showProgress(false))
                .doFinally(this::hideProgress)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(answer -> onPicksSent(ids), error -> DialogNavigator.showInfoDialog(this, getString(R.string.tw_error_unknown)), () -> onPicksSent(ids));
    }

    private void onPicksSent(List<Integer> ids) {
        // The event carries the liked ids so the meet cards can drop those users. Finishing then
        // closes the screen.
        EventBus.getDefault().post(new FeedUsersLikedEvent(ids));
        finish();
    }
}
