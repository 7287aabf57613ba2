package us.lanvitra.androidapp.presenter;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import standin.server.StandInServer;
import us.lanvitra.androidapp.c.WatchListPresenter;

/**
 * AccountPresenter against the stand-in server: the code request hands its verification id to the
 * view, registering with it ends in hideLoading, and the login chain runs only for error code "0".
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStandInTest {
    /**
     * Call names in the order the view received them; only the test clears this list, so an
     * assertion covers every call since the last clear.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The argument array of the latest call to each method name; a repeated call overwrites the
     * earlier entry.
     */
    private final Map<String, Object[]> args = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("lanvitra.host", StandInServer.start(0));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StandInServer.stop();
    }

    @Before
    public void setUp() {
        // the id the device registers under when the first request meets an unknown key
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // This runs before each test because tearDown resets RxJavaPlugins, which undoes the
        // in-place schedulers.
        TestServer.runInPlace();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() {
        AccountPresenter presenter = new AccountPresenter(TestServer.view(WatchListPresenter.class, calls, args));
        presenter.attach();
        presenter.fetchAccount("email", "ann@mail.example", "en_US");
        TestServer.idle();
        assertEquals(singletonList("showSelected"), calls);
        // The first argument of showSelected is the verification id, which the registration step
        // must send back together with the code the server issued.
        int verificationId = (Integer) args.get("showSelected")[0];

        String code = StandInServer.lastVerificationCode("ann@mail.example");
        presenter.fetchReport("email", "ann@mail.example", verificationId, "en_US", code, "secret1");
        TestServer.idle();
        // calls was not cleared, so registration shows up as hideLoading after the earlier
        // showSelected.
        assertEquals(asList("showSelected", "hideLoading"), calls);

        calls.clear();
        presenter.fetchSummary("email", "ann@mail.example", "wrong-1", "en_US");
        TestServer.idle();
        assertEquals(singletonList("showError"), calls);
        // A wrong password takes the error branch, and the server's error code arrives as the
        // first argument of showError.
        assertEquals("0001", args.get("showError")[0]);

        calls.clear();
        presenter.fetchSummary("email", "ann@mail.example", "secret1", "en_US");
        TestServer.idle();
        // Only a successful login runs the chain, which ends in three view calls in this order.
        assertEquals(asList("showMessage", "showWatchList", "showPurchases"), calls);
    }
}
