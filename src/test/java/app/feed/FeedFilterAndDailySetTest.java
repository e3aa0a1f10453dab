package app.feed;

import android.app.Activity;
import android.widget.GridLayout;
import android.widget.SeekBar;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.feedusers.DailySetOfLikeActivity;
import com.mingle.twine.activities.feedusers.FeedFilterActivity;
import com.mingle.twine.models.FeedUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import user.AppRepository;

import static app.feed.MeetTesting.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 11 (jobs 8, 9): the feed filter (gender and ages) narrows the cards that follow; the daily
 * set shows users and sends the picked ones as likes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFilterAndDailySetTest {

    @BeforeClass
    public static void start() throws Exception {
        startServer();
    }

    @AfterClass
    public static void stop() {
        stopServer();
    }

    private static int age(FeedUser user) {
        return Calendar.getInstance().get(Calendar.YEAR) - user.getYearOfBirth();
    }

    @Test
    public void theFilterNarrowsTheNextCards() throws Exception {
        Activity screen = startSignedIn("lars");
        waitFor(() -> !cardUsers(screen).isEmpty());
        // the filter button shows once every card is swiped away
        for (int i = 0; i < 20 && !screen.findViewById(R.id.filterButton).isShown(); i++) {
            cards(screen).doSwipe(false);
            waitFor(() -> cards(screen).getChildCount() == Math.min(3, cardUsers(screen).size()));
        }

        Screens.tap(screen, "filterButton");
        Activity filter = Screens.follow(screen);
        assertTrue(filter instanceof FeedFilterActivity);
        idle();
        // women only (the channel's choices), and the upper age bound dragged down to 33
        Screens.tap(filter, "Women");
        SeekBar max = filter.findViewById(R.id.sbMaxAge);
        int minAge = data.AppPreferences.getInstance().getMinAgeConfig(filter);
        max.setProgress(33 - minAge);
        shadowOf(max).getOnSeekBarChangeListener().onProgressChanged(max, 33 - minAge, true);
        Screens.tap(filter, "btnSave");
        waitFor(filter::isFinishing);

        List<FeedUser> next = AppRepository.getInstance().getMeetUsers(1, new ArrayList<>()).blockingGet();
        assertFalse(next.isEmpty());
        for (FeedUser user : next) {
            assertTrue(user.getName() + " is " + age(user) + ", " + user.getGender(), age(user) <= 33 && "female".equals(user.getGender()));
        }
        waitFor(() -> !cardUsers(screen).isEmpty());
        for (FeedUser user : cardUsers(screen)) {
            assertTrue(user.getName() + " is " + age(user) + ", " + user.getGender(), age(user) <= 33 && "female".equals(user.getGender()));
        }
    }

    @Test
    public void theDailySetSendsThePicks() throws Exception {
        // the meet tab opens the day's set, once a day
        Activity daily = Screens.follow(startSignedIn("elin"));
        assertTrue(daily instanceof DailySetOfLikeActivity);
        GridLayout grid = daily.findViewById(R.id.gridUsers);
        waitFor(() -> grid.getChildCount() > 0);
        List<FeedUser> set = AppRepository.getInstance().getDailySetOfUsers().blockingGet();

        grid.getChildAt(0).performClick();
        Screens.tap(daily, "btnSend");

        waitFor(() -> likedOnServer().contains(set.get(0).getId()));
        assertTrue(daily.isFinishing());
    }
}
