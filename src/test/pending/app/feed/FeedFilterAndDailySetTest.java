package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridLayout;
import android.widget.SeekBar;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.feedusers.DailySetOfLikeActivity;
import com.mingle.twine.activities.feedusers.FeedFilterActivity;
import com.mingle.twine.models.FeedUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import data.UserManager;
import user.AppRepository;

import static app.feed.MeetTesting.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 11 (jobs 8, 9): the feed filter narrows the cards that follow; the daily set shows users
 * and sends the picked ones as likes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFilterAndDailySetTest {

    @BeforeClass
    public static void start() throws Exception {
        startServer();
    }

    private static int age(FeedUser user) {
        return Calendar.getInstance().get(Calendar.YEAR) - user.getYearOfBirth();
    }

    @Test
    public void theFilterNarrowsTheNextCards() throws Exception {
        Activity screen = startSignedIn("lars");
        waitFor(() -> !cardUsers(screen).isEmpty());

        Screens.tap(screen, "filterButton");
        Activity filter = Screens.follow(screen);
        assertTrue(filter instanceof FeedFilterActivity);
        idle();
        // drag the upper age bound down to 33
        SeekBar max = filter.findViewById(R.id.sbMaxAge);
        int minAge = data.AppPreferences.getInstance().getMinAgeConfig(filter);
        max.setProgress(33 - minAge);
        shadowOf(max).getOnSeekBarChangeListener().onProgressChanged(max, 33 - minAge, true);
        Screens.tap(filter, "btnSave");
        waitFor(filter::isFinishing);

        List<FeedUser> next = AppRepository.getInstance().getMeetUsers(1, new ArrayList<>()).blockingGet();
        assertFalse(next.isEmpty());
        for (FeedUser user : next) {
            assertTrue(user.getName() + " is " + age(user), age(user) <= 33);
        }
        waitFor(() -> !cardUsers(screen).isEmpty());
        for (FeedUser user : cardUsers(screen)) {
            assertTrue(user.getName() + " is " + age(user), age(user) <= 33);
        }
    }

    @Test
    public void theDailySetSendsThePicks() throws Exception {
        startSignedIn("elin");
        Activity daily = Screens.open(DailySetOfLikeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailySetOfLikeActivity.class));
        GridLayout grid = daily.findViewById(R.id.gridUsers);
        waitFor(() -> grid.getChildCount() > 0);
        List<FeedUser> set = AppRepository.getInstance().getDailySetOfUsers().blockingGet();

        grid.getChildAt(0).performClick();
        Screens.tap(daily, "btnSend");

        waitFor(() -> likedOnServer().contains(set.get(0).getId()));
        assertTrue(daily.isFinishing());
    }
}
