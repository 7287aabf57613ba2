package us.lanvitra.androidapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.model.MasterModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.StockListFragment;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.ui.stock.MasterPickFragment;
import us.lanvitra.androidapp.ui.stock.OrderFragment;
import us.lanvitra.androidapp.ui.stock.StockFragment;

/** The stock tab's home: banners, the preset lists and the model portfolios. */
@RunWith(RobolectricTestRunner.class)
public class StockHomeTest {

    private static List<String> symbols(StockList list) {
        List<String> out = new ArrayList<>();
        for (StockList.DataBean row : list.getData()) {
            out.add(row.getSymbol());
        }
        return out;
    }

    private static List<String> shownSymbols(View list) {
        RecyclerView rv = Screens.laidOut((RecyclerView) list.findViewById(R.id.rv));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.symbol)).getText().toString());
        }
        return out;
    }

    @Test
    public void eachBannerOpensItsPageOrLink() throws Exception {
        MainActivity main = AppHost.launch();
        ViewPager pager = Screens.stockTab(main).getView().findViewById(R.id.viewpager);
        Set<String> links = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            Screens.tap(main, pager.getChildAt(i));
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (view != null) {
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                links.add(view.getDataString());
            }
        }
        assertEquals(new HashSet<>(List.of("https://xueqiu.com/u/1000000000", "https://www.facebook.com/ExamplePage/")), links);
        WebViewFragment page = (WebViewFragment) Screens.top(main);
        WebView web = page.getView().findViewById(R.id.assess_webview);
        assertEquals(main.getString(R.string.canslim_address), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void presetListsShowTheServersRowsAndSaveTheirSort() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("preset@example.org", true);
        PresetListService presets = ApiClient.INSTANCE.createService(PresetListService.class);
        String[] names = {"IBD50", "BREAKOUT", "CHINA_ADR", "NASDAQ_TECH"};
        for (int i = 0; i < names.length; i++) {
            RecyclerView categories = Screens.laidOut(Screens.stockTab(main).getView().findViewById(R.id.stock_rv));
            Screens.tap(main, categories.getChildAt(i + 1));
            StockListFragment list = (StockListFragment) Screens.top(main);
            StockList server = presets.getPresetListStocks(names[i], "zh_CN", "1000", null, null).blockingFirst();
            assertEquals(names[i], symbols(server), shownSymbols(list.getView()));
            if (i < names.length - 1) {
                main.onBackPressed();
                AppHost.settle(main);
            }
        }
        // the list's description comes from the server
        Screens.tap(main, Screens.top(main).getView().findViewById(R.id.infomation));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(info.getWindow().getDecorView()).contains("Technology stocks listed on the Nasdaq."));
        info.dismiss();
        // the saved sort loads into the sort page; reversing it and saving reorders the list
        StockListFragment list = (StockListFragment) Screens.top(main);
        Screens.tap(main, list.getView().findViewById(R.id.order));
        OrderFragment order = (OrderFragment) Screens.top(main);
        RecyclerView chosen = Screens.laidOut(order.getView().findViewById(R.id.rv_factor));
        assertEquals(List.of("Composite rating"), Screens.texts(chosen));
        Screens.tap(main, chosen.getChildAt(0));
        Screens.tap(main, order.getView().findViewById(R.id.right_tv));
        assertTrue(Screens.top(main) == list);
        List<Integer> scores = new ArrayList<>();
        RecyclerView rows = Screens.laidOut(list.getView().findViewById(R.id.rv));
        for (int i = 0; i < rows.getChildCount(); i++) {
            String score = ((TextView) rows.getChildAt(i).findViewById(R.id.stock_master_score)).getText().toString();
            scores.add(Integer.parseInt(score.replaceAll("[^0-9]", "")));
        }
        List<Integer> ascending = new ArrayList<>(scores);
        ascending.sort(null);
        assertTrue(scores.size() > 1 && !scores.get(0).equals(scores.get(scores.size() - 1)));
        assertEquals(ascending, scores);
        assertTrue(String.valueOf(presets.getPresetListSettings("NASDAQ_TECH").blockingFirst()).contains("[1, A]"));
    }

    @Test
    public void modelPortfoliosListTheMastersThenAMastersStocks() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("master@example.org", true);
        StockFragment home = Screens.stockTab(main);
        Screens.tap(main, home.getView().findViewById(R.id.stock_master_select));
        MasterPickFragment masters = (MasterPickFragment) Screens.top(main);
        ScreenerMasterService api = ApiClient.INSTANCE.createService(ScreenerMasterService.class);
        MasterModel.DataBean first = api.getMasterList("zh_CN").blockingFirst().getData().get(0);
        RecyclerView rv = Screens.laidOut(masters.getView().findViewById(R.id.master_pick_rv));
        assertTrue(Screens.texts(rv).contains(first.getName()));
        Screens.tap(main, rv.getChildAt(0));
        StockListFragment list = (StockListFragment) Screens.top(main);
        assertTrue(Screens.texts(list.getView()).contains(first.getName()));
        StockList server = api.getMasterStocks(String.valueOf(first.getId()), "zh_CN", "1000", null, null).blockingFirst();
        assertEquals(symbols(server), shownSymbols(list.getView()));
    }

    @Test
    public void presetListsAskForLoginThenForASubscription() throws Exception {
        MainActivity main = AppHost.launch();
        RecyclerView categories = Screens.laidOut(Screens.stockTab(main).getView().findViewById(R.id.stock_rv));
        Screens.tap(main, categories.getChildAt(1));
        assertTrue(String.valueOf(Screens.top(main)), Screens.top(main) instanceof LoginFragment);
        main.onBackPressed();
        AppHost.signIn("unpaid@example.org", false);
        Screens.tap(main, categories.getChildAt(1));
        assertTrue(String.valueOf(Screens.top(main)), Screens.top(main) instanceof BuyFragment);
    }
}
