/*
 * Tests AppRepository's server calls against the in-process backend on the app's own schedulers,
 * so answers arrive on the main looper. Each call is awaited with SignedIn.await, or with
 * failure() when an error is expected; failure() idles that looper while it polls. Signing up also
 * signs in, and later calls act as whoever signed in last, so a like's direction depends on the
 * login just before it. The static counter gives each sign-up a new address, so accounts from
 * earlier tests do not collide.
 */
package user;

import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.models.response.BaseError;
import com.mingle.twine.net.ErrorParser;
import com.mingle.twine.net.RetrofitHelper;

import com.mingle.twine.SignedIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server calls against the backend replacement (started in-process; api.base.url points
 * AppRepository at it), on the app's own schedulers: each answer comes on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {
    /**
     * Pre-incremented in signUp, so addresses run repo1, repo2 and so on for the whole class.
     */
    private static int emails;

    /**
     * Runs once before any test; the auth token is cleared so the first call is not sent as an
     * earlier run's user.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
        // nobody signed in yet in this run
        RetrofitHelper.setAuthToken(null);
    }

    @Test
    public void aFailedSignInReachesTheAppAsAnError() throws InterruptedException {
        AppRepository repository = AppRepository.getInstance();
        // A wrong password ends in an error that the app's own parser reads as the server's code
        // and message.
        BaseError error = new ErrorParser().parseError(failure(repository.login("anna@example.test", "wrong-password")));
        assertEquals("invalid_credentials", error.getCode());
        assertEquals("The email or password is incorrect.", error.getMessage());
        // The same account then signs in, which shows the failed attempt did not lock it.
        User user = SignedIn.await(repository.login("anna@example.test", "anna-pass"));
        assertEquals("Anna", user.getName());
        assertNotNull(user.getAuthToken());
    }

    @Test
    public void aLikeThatIsMutualMakesAMatch() throws InterruptedException {
        AppRepository repository = AppRepository.getInstance();
        User a = signUp("Ada");
        User b = signUp("Bo");

        // Signing in as the first user makes the like below go from that user to the second.
        SignedIn.await(repository.login(a.getEmail(), "secret1"));
        // sendLike completes without a value, so toSingleDefault turns it into a Single that await
        // can wait on.
        SignedIn.await(repository.sendLike(b.getId(), new HashMap<>()).toSingleDefault(true));
        // A one-way like is not a match yet.
        assertFalse(matched(b.getId()));

        SignedIn.await(repository.login(b.getEmail(), "secret1"));
        // The second user now has exactly one fan, the first user's like.
        assertEquals(1, SignedIn.await(repository.getFansCount(b.getId())).getCount());
        SignedIn.await(repository.sendLike(a.getId(), new HashMap<>()).toSingleDefault(true));
        // After the like back, the first user appears matched to the second.
        assertTrue(matched(a.getId()));
    }

    @Test
    public void aHiIsRefusedForLackOfCoins() throws InterruptedException {
        AppRepository repository = AppRepository.getInstance();
        User other = signUp("Di");
        User me = signUp("Cy");
        // A new sign-up starts with 0 credits, so a charm paid in coins must be refused.
        assertEquals(0, me.getCredits());
        Map<String, Object> options = new HashMap<>();
        options.put("charm_option", "coin");
        // The coin option is what makes the server check the balance and answer not_enough_coins.
        assertEquals("not_enough_coins", new ErrorParser().parseError(failure(repository.sendCharm(other.getId(), options))).getCode());
    }

    private static User signUp(String name) throws InterruptedException {
        // Every sign-up uses the password secret1, male and birth year 1990; only the name and
        // address differ.
        return SignedIn.await(AppRepository.getInstance()
                .signUp(name, "repo" + (++emails) + "@example.test", "secret1", "male", 1990));
    }

    private static boolean matched(int userId) throws InterruptedException {
        // Loads the feed entry for this one id as the signed-in user, so the match flag is seen
        // from that user's side.
        List<FeedUser> users = SignedIn.await(AppRepository.getInstance()
                .loadFeedUsers(Collections.singletonList(String.valueOf(userId)), true));
        // Only one id was requested, so the first entry is that user.
        return users.get(0).isMatched();
    }

    /** The error a call ends in, on the main looper, which runs meanwhile. */
    private static Throwable failure(Single<?> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error land in the same reference, so the type check below tells them apart.
        call.subscribe(result::set, result::set);
        // Polls up to 500 times, 20 ms each (about 10 s), idling the main looper so the answer can
        // be delivered.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A success value fails here, and its text appears in the message.
        assertTrue(String.valueOf(result.get()), result.get() instanceof Throwable);
        return (Throwable) result.get();
    }
}
