/*
 * Checks how presenters branch on replies: a body's _status, its errorCode, or the HTTP failure
 * decides which view call, if any, follows. Each test queues replies on TestServer, calls a
 * presenter method and idles the main looper. It then compares the recorded view calls and their
 * last arguments, or app state that a branch changes without touching the view.
 */
package us.lanvitra.androidapp.presenter;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanvitra.chartview.helper.ChartSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.lanvitra.androidapp.c.AlertPresenter;
import us.lanvitra.androidapp.c.UserAccountPresenter;
import us.lanvitra.androidapp.model.News;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * The reply rules the presenters hold: a body whose _status is not 200 is dropped, error codes
 * pick the branch, and failed requests reach showError except where the code says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRepliesTest {
    private final List<String> calls = new ArrayList<>();
    private final Map<String, Object[]> args = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void replyWithStatusOtherThan200IsDropped() {
        NewsPresenter presenter = new NewsPresenter(
                TestServer.view(us.lanvitra.androidapp.c.NewsPresenter.class, calls, args));
        presenter.attach();
        // The HTTP code is 200 but the body's _status is 500; the presenter drops the reply, so
        // the call list stays empty.
        TestServer.reply("GET /stock/news", 200, "{\"_status\":500,\"data\":[{\"title\":\"Old\"}]}");
        presenter.loadNews(7, "en_US");
        TestServer.idle();
        assertEquals(new ArrayList<String>(), calls);

        // Replacing the reply under the same key answers the second load with a good body.
        TestServer.reply("GET /stock/news", 200, "{\"_status\":200,\"data\":[{\"title\":\"Earnings beat\"}]}");
        presenter.loadNews(7, "en_US");
        TestServer.idle();
        assertEquals(singletonList("showNews"), calls);
        List<News.DataBean> news = (List<News.DataBean>) args.get("showNews")[0];
        assertEquals("Earnings beat", news.get(0).getTitle());
    }

    @Test
    public void verificationCodeErrorCodesPickTheMessage() {
        VerificationPresenter presenter = new VerificationPresenter(TestServer.view(AlertPresenter.class, calls, args));
        String path = "POST /user/verification-code";
        // errorCode "0" is the success branch; verificationId 41 is passed on as the first
        // argument of showCount.
        TestServer.reply(path, 200, "{\"_status\":200,\"errorCode\":\"0\",\"verificationId\":41}");
        presenter.requestVerificationCode("mobile", "86,13800000000", "en_US");
        TestServer.idle();
        assertEquals(41, args.get("showCount")[0]);

        TestServer.reply(path, 200, "{\"_status\":200,\"errorCode\":\"0006\"}");
        presenter.requestVerificationCode("mobile", "86,13800000000", "en_US");
        TestServer.idle();
        // 0006 maps to a fixed message that becomes the first argument of showError.
        assertEquals("can't send verification code twice in 90 seconds", args.get("showError")[0]);

        // an unknown code shows nothing; a status other than 200 shows "net error"
        TestServer.reply(path, 200, "{\"_status\":200,\"errorCode\":\"0099\"}");
        presenter.requestVerificationCode("email", "a@b.example", "en_US");
        // Both requests are made before one idle. Because io runs in place, the first request has
        // already reached the server with the 0099 reply before the reply is swapped for the 503
        // one.
        TestServer.reply(path, 200, "{\"_status\":503}");
        presenter.requestVerificationCode("email", "a@b.example", "en_US");
        TestServer.idle();
        // calls was never cleared: showCount from 41, showError from 0006, nothing from 0099 and a
        // second showError from the 503.
        assertEquals(asList("showCount", "showError", "showError"), calls);
        // args keeps only the latest showError, the one for the 503 status.
        assertEquals("net error", args.get("showError")[0]);
    }

    @Test
    public void unauthorizedPurchasesTurnTheSubscriptionOffWithoutAnError() {
        AccountPresenter2 presenter = new AccountPresenter2(TestServer.view(UserAccountPresenter.class, calls, args));
        presenter.start();
        // Both flags start true so the test can see the failure branch turn them off.
        AppPreferences.setSubscribe(true);
        ChartSettings.getInstance().setPatternCognition(true);
        // fail sets only the HTTP status line, so the request fails with that status and an empty
        // body.
        TestServer.fail("GET /purchase/user-purchases", "401 Unauthorized");
        presenter.loadPurchased("en_US");
        TestServer.idle();
        assertFalse(AppPreferences.isSubscribed());
        assertFalse(ChartSettings.getInstance().isPatternCognitionEnabled());
        // A 401 clears the subscription and pattern setting and makes no view call.
        assertEquals(new ArrayList<String>(), calls);

        TestServer.fail("GET /purchase/user-purchases", "500 Server Error");
        presenter.loadPurchased("en_US");
        TestServer.idle();
        assertEquals(singletonList("showError"), calls);
        // Any other failure reaches showError with "HTTP " and the status line as its message.
        assertEquals("HTTP 500 Server Error", args.get("showError")[0]);
    }
}
