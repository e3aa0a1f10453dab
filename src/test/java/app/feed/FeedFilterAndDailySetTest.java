package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridLayout;
import android.widget.SeekBar;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.feedusers.DailySetOfLikeActivity;
import com.mingle.twine.activities.feedusers.FeedFilterActivity;
import com.mingle.twine.activities.poweraccount.PowerAccountActivity;
import com.mingle.twine.models.FeedUser;

import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dialog.PowerAccountDialog;
import app.dialog.PulsingDialog;
import app.dialog.TopSheetDialog;
import server.BackendServer;
import user.AppRepository;

import static app.feed.MeetTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feed filter, opened while cards show, narrows the cards that follow (gender and ages), and
 * offers a free account the subscription for other countries; the daily set shows users and sends
 * the picked ones as likes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFilterAndDailySetTest {

    @BeforeClass
    public static void start() throws Exception {
        startServer();
    }

    @After
    public void closeScreens() {
        signOut();
    }

    private static int age(FeedUser user) {
        return Calendar.getInstance().get(Calendar.YEAR) - user.getYearOfBirth();
    }

    /** From the meet tab's filter button, while cards show: the filter screen. */
    private static Activity openFilter(Activity screen) throws Exception {
        waitFor(() -> !cardUsers(screen).isEmpty());
        Screens.tap(screen, "filterButton");
        Activity filter = Screens.follow(screen);
        assertTrue(filter instanceof FeedFilterActivity);
        return filter;
    }

    @Test
    public void theFilterNarrowsTheNextCards() throws Exception {
        Activity screen = startSignedIn("lars");
        Activity filter = openFilter(screen);
        // women only (the channel's choices), and the upper age bound dragged down to 33
        Screens.tap(filter, "Women");
        SeekBar max = filter.findViewById(R.id.sbMaxAge);
        int minAge = data.AppPreferences.getInstance().getMinAgeConfig(filter);
        max.setProgress(33 - minAge);
        shadowOf(max).getOnSeekBarChangeListener().onProgressChanged(max, 33 - minAge, true);
        Screens.tap(filter, "btnSave");
        waitFor(filter::isFinishing);

        List<FeedUser> next = await(AppRepository.getInstance().getMeetUsers(1, new ArrayList<>()));
        assertFalse(next.isEmpty());
        for (FeedUser user : next) {
            assertTrue(user.getName() + " is " + age(user) + ", " + user.getGender(), age(user) <= 33 && "female".equals(user.getGender()));
        }
        waitFor(() -> !cardUsers(screen).isEmpty()
                && cardUsers(screen).stream().allMatch(user -> age(user) <= 33 && "female".equals(user.getGender())));
    }

    @Test
    public void aFreeAccountsCountriesOfferTheSubscription() throws Exception {
        Activity filter = openFilter(startSignedIn("erik"));

        Screens.tap(filter, "tvCountries");
        waitFor(() -> shown(filter, PowerAccountDialog.class) != null);
        tapInDialog(shown(filter, PowerAccountDialog.class).getDialog(), filter.getString(R.string.power_account_upgrade));

        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(PowerAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("filter", next.getStringExtra("TRACKING_SCREEN_NAME"));
    }

    @Test
    public void theDailySetSendsThePicks() throws Exception {
        // the meet tab opens the day's set, once a day
        Activity daily = Screens.follow(startSignedIn("elin"));
        assertTrue(daily instanceof DailySetOfLikeActivity);
        GridLayout grid = daily.findViewById(R.id.gridUsers);
        waitFor(() -> grid.getChildCount() > 0);
        List<FeedUser> set = await(AppRepository.getInstance().getDailySetOfUsers());

        grid.getChildAt(0).performClick();
        Screens.tap(daily, "btnSend");

        waitFor(() -> likedOnServer().contains(set.get(0).getId()));
        assertTrue(daily.isFinishing());
    }

    @Test
    public void theStartupDialogsComeOnceWhileTheDailySetCoversTheMainScreen() throws Exception {
        List<Throwable> uncaught = new ArrayList<>(); // on a device, the app is killed
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        TestScheduler timers = Screens.holdTimers();
        Activity main = startSignedIn("anna");
        Activity daily = Screens.follow(main); // the main screen stopped under the day's set
        timers.advanceTimeBy(2, TimeUnit.SECONDS); // the meet tab's startup chain runs after 2 s
        waitFor(() -> shown(daily, PulsingDialog.class) != null);
        assertEquals(new ArrayList<>(), uncaught);

        daily.onBackPressed();
        Screens.uncover(main, daily);
        // a notice after it still shows, and the stored dialog does not come again
        likeAs(BackendServer.shared(), "erik", data.UserManager.INSTANCE.getCurrentUser().getId());
        com.mingle.twine.TwineApplication.getInstance().getSyncManager().sync();
        waitFor(() -> shown(main, TopSheetDialog.class) != null);
        assertEquals(null, shown(main, PulsingDialog.class));
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }
}
