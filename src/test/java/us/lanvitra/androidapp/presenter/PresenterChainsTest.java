/*
 * Checks what chained presenter loads send and deliver. Each test queues canned replies on the
 * shared TestServer, triggers one presenter method and idles the main looper. It then reads both
 * the requests the server recorded and the arguments the recording view received. TestServer.start
 * in setUp clears earlier replies and recorded requests and makes io work run in place; stop
 * resets the schedulers.
 */
package us.lanvitra.androidapp.presenter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ScreenSettingPresenter;
import us.lanvitra.androidapp.c.StockInListPresenter;
import us.lanvitra.androidapp.c.StockPickPresenter;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;

/**
 * What the mappers and observers of the chained loads build: the follow-up request they make and
 * the model they hand the view.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterChainsTest {
    private final List<String> calls = new ArrayList<>();
    private final Map<String, Object[]> args = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // start also drains requests left by earlier tests, so requests() here sees only this
        // test's traffic.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void createdListReloadsTheListsOrTheScreenersByServiceClass() throws Exception {
        StockPresenter presenter = new StockPresenter(TestServer.view(StockInListPresenter.class, calls, args));
        presenter.start();
        // One body serves all four paths, because only the order of requests and view calls is
        // checked, not what the lists contain.
        String lists = "{\"_status\":200,\"data\":[{\"listId\":1,\"name\":\"Tech\"}]}";
        // Replies are keyed by method and encoded path without the query, so this entry answers
        // the reload whatever its lang parameter.
        TestServer.reply("POST /list", 200, lists);
        TestServer.reply("GET /list", 200, lists);
        TestServer.reply("POST /screener", 200, lists);
        TestServer.reply("GET /screener", 200, lists);

        presenter.fetchChartData(ListService.class, "Tech", null, null, null, null, null, false, false, "en_US", null);
        TestServer.idle();
        // A create through ListService posts to /list and then reloads /list with the language.
        // requests() drains what was recorded, so the screener check that follows starts from an
        // empty record.
        assertEquals(asList("POST /list", "GET /list?lang=en_US"), TestServer.requests());
        assertEquals(asList("hideLoading", "showFavorites"), calls);

        // With ScreenerService the last argument, "5", becomes the id query of the reload in place
        // of the language.
        presenter.fetchChartData(ScreenerService.class, "Growth", null, null, null, null, null, false, false, "en_US", "5");
        TestServer.idle();
        assertEquals(asList("POST /screener", "GET /screener?id=5"), TestServer.requests());
    }

    @Test
    public void screenSettingsAreReadAgainAsAFilterRequest() {
        OrderPresenter presenter = new OrderPresenter(TestServer.view(ScreenSettingPresenter.class, calls, args));
        presenter.subscribe();
        // The settings body holds items, list and sort arrays; the sort entry has an id and a name
        // but no direction.
        TestServer.reply("GET /screener/settings", 200, "{\"_status\":200,"
                + "\"items\":[{\"id\":7,\"subId\":2,\"choice\":[\"NYSE\"]}],"
                + "\"list\":[{\"id\":\"4\",\"name\":\"Tech\"}],\"sort\":[{\"id\":3,\"name\":\"RS\"}]}");
        presenter.loadScreenSetting("en_US", "order", "12");
        TestServer.idle();
        // The second argument of showScreenSettings is the filter request that the mapper rebuilt
        // from the settings reply.
        FilterRequestModel request = (FilterRequestModel) args.get("showScreenSettings")[1];
        assertEquals(2, request.getItems().get(0).getSubId());
        assertEquals("4", request.getList().get(0).getId());
        assertEquals(3, request.getSort().get(0).getId());
        // The reply gave no direction, yet the rebuilt sort carries D, so the mapper supplies that
        // value.
        assertEquals("D", request.getSort().get(0).getSortType());
    }

    @Test
    public void presetStocksThenTheirSettingsReadWithDataAsSettings() throws Exception {
        StockScreenPresenter presenter = new StockScreenPresenter(TestServer.view(StockPickPresenter.class, calls, args));
        // createDisposables comes before the load so the presenter can hold the subscriptions the
        // load creates.
        presenter.createDisposables();
        TestServer.reply("GET /presetlist/top", 200, "{\"_status\":200,\"total\":\"40\",\"total1\":\"2\","
                + "\"description\":\"Leaders\",\"data\":[{\"symbol\":\"AAPL\"}],\"sort\":[[\"rsRating\",\"D\"]]}");
        TestServer.reply("GET /presetlist/settings/top", 200,
                "{\"_status\":200,\"data\":{\"list\":[\"symbol\",\"price\"],\"enableSort\":true}}");
        // The service is named by its simple class name; limit 20 and offset 0 become query
        // parameters of the first request.
        presenter.loadStocks(PresetListService.class.getSimpleName(), "top", "en_US", "20", "0", null);
        TestServer.idle();
        // The stock reply yields showStockPicks and then starts a second request for the settings,
        // whose reply yields showFilter.
        assertEquals(asList("showStockPicks", "showFilter"), calls);
        Object[] picks = args.get("showStockPicks");
        assertEquals("AAPL", ((List<StockList.DataBean>) picks[0]).get(0).getSymbol());
        // total, total1 and description pass through unchanged as strings, in the second to fourth
        // argument slots.
        assertEquals(asList("40", "2", "Leaders"), asList(picks[1], picks[2], picks[3]));
        // The settings reply keeps its fields under data, and the presenter hands that object to
        // the view as the SettingsBean.
        FilterSettingModel.SettingsBean settings = (FilterSettingModel.SettingsBean) args.get("showFilter")[0];
        assertEquals(asList("symbol", "price"), settings.getList());
        // The settings request goes out only after the stock reply, so the server records the two
        // in this order.
        assertEquals(asList("GET /presetlist/top?lang=en_US&limit=20&offset=0", "GET /presetlist/settings/top"),
                TestServer.requests());
    }
}
