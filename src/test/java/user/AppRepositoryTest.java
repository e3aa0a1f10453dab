package user;

import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.models.response.BaseError;
import com.mingle.twine.net.ErrorParser;
import com.mingle.twine.net.RetrofitHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's server calls against the backend replacement, started in-process; api.base.url
 * points AppRepository at it.
 */
public class AppRepositoryTest {
    private static int emails;

    private static String appsUrl;
    private static BackendServer server;

    /**
     * Runs outside Robolectric's sandbox, so with a server of its own, which the build's api.base.url
     * (the sandbox's server) gives way to while this class runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        appsUrl = System.getProperty("api.base.url");
        server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // the answers come on the calling thread instead of Android's main looper
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // nobody signed in yet in this run
        RetrofitHelper.setAuthToken(null);
    }

    @AfterClass
    public static void giveBackTheUrl() {
        server.stop();
        System.setProperty("api.base.url", appsUrl);
    }

    @Test
    public void aFailedSignInReachesTheAppAsAnError() {
        AppRepository repository = AppRepository.getInstance();
        try {
            repository.login("anna@example.test", "wrong-password").blockingGet();
            fail("signed in with a wrong password");
        } catch (RuntimeException e) {
            BaseError error = new ErrorParser().parseError(e);
            assertEquals("invalid_credentials", error.getCode());
            assertEquals("The email or password is incorrect.", error.getMessage());
        }
        User user = repository.login("anna@example.test", "anna-pass").blockingGet();
        assertEquals("Anna", user.getName());
        assertNotNull(user.getAuthToken());
    }

    @Test
    public void aLikeThatIsMutualMakesAMatch() {
        AppRepository repository = AppRepository.getInstance();
        User a = signUp("Ada");
        User b = signUp("Bo");

        repository.login(a.getEmail(), "secret1").blockingGet();
        repository.sendLike(b.getId(), new HashMap<>()).blockingAwait();
        assertFalse(matched(b.getId()));

        repository.login(b.getEmail(), "secret1").blockingGet();
        assertEquals(1, repository.getFansCount(b.getId()).blockingGet().getCount());
        repository.sendLike(a.getId(), new HashMap<>()).blockingAwait();
        assertTrue(matched(a.getId()));
    }

    @Test
    public void aHiIsRefusedForLackOfCoins() {
        AppRepository repository = AppRepository.getInstance();
        User other = signUp("Di");
        User me = signUp("Cy");
        assertEquals(0, me.getCredits());
        Map<String, Object> options = new HashMap<>();
        options.put("charm_option", "coin");
        try {
            repository.sendCharm(other.getId(), options).blockingGet();
            fail("a hi was paid with coins the user does not have");
        } catch (RuntimeException e) {
            assertEquals("not_enough_coins", new ErrorParser().parseError(e).getCode());
        }
    }

    private static User signUp(String name) {
        return AppRepository.getInstance()
                .signUp(name, "repo" + (++emails) + "@example.test", "secret1", "male", 1990).blockingGet();
    }

    private static boolean matched(int userId) {
        List<FeedUser> users = AppRepository.getInstance()
                .loadFeedUsers(Collections.singletonList(String.valueOf(userId)), true).blockingGet();
        return users.get(0).isMatched();
    }
}
