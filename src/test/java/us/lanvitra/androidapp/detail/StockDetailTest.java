/*
 * Tests the stock detail pager opened from the market's price-change leaders: swiping between
 * stocks, the header's live price, and the bottom tabs for fundamentals, shareholders, news,
 * industry and the master check. Assertions compare what a view shows with the same endpoint the
 * app calls, issued through ApiClient with the page's security id and "zh_CN", so no server data
 * is written into the tests. Child fragments are found by type, the shown page and tab through
 * Detail. The last two tests sign in as an unpaid and a subscribed account to check what is hidden
 * without a subscription.
 */
package us.lanvitra.androidapp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.model.CompanyModel;
import us.lanvitra.androidapp.model.IndustryModel;
import us.lanvitra.androidapp.model.ItemMasterModel;
import us.lanvitra.androidapp.model.News;
import us.lanvitra.androidapp.model.OwnerShip;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.DetailNewsFragment;
import us.lanvitra.androidapp.ui.common.DetailPartnerFragment;
import us.lanvitra.androidapp.ui.common.DetailViewFragment;
import us.lanvitra.androidapp.ui.common.IndexChartFragment;
import us.lanvitra.androidapp.ui.common.StockItemFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** The stock detail pager and its tabs, reached from the market tab's price-change leaders. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {
    /** The app's own API, read back after launch pointed it at the server. */
    private static EarningsService earnings() {
        // Builds a service on the client that AppHost.launch already pointed at the server.
        return ApiClient.INSTANCE.createService(EarningsService.class);
    }

    private static int id(StockItemFragment page) {
        // The key under which the pager hands each page its stock's security id.
        return page.getArguments().getInt("args_securityid");
    }

    /**
     * Returns the first child fragment of the given type; fails the test instead of returning null
     * when there is none.
     */
    private static Fragment child(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The header's price, after the live feed has written it again. */
    private static double livePrice(MainActivity main, Fragment tab) throws InterruptedException {
        TextView price = tab.getView().findViewById(R.id.price_tv);
        // Clearing the price to "--" first means any number read afterwards was written by the
        // feed after this point, not left over from the initial load.
        price.setText("--");
        // At most five settles; if the feed never writes, parsing "--" throws and the test fails
        // there.
        for (int i = 0; i < 5 && "--".contentEquals(price.getText()); i++) {
            AppHost.settle(main);
        }
        return Double.parseDouble(price.getText().toString());
    }

    private static double serverPrice(StockItemFragment page) {
        // The price the server reports now for this page's stock, to compare with the live header.
        return Double.parseDouble(earnings().getStockPrice(id(page), "zh_CN").blockingFirst().getPrice());
    }

    @Test
    public void swipingMovesThroughTheListsStocksWithALiveHeader() throws Exception {
        MainActivity main = AppHost.launch();
        StockSlideFragment slide = Detail.open(main);
        // The list the pager was opened with: the five leaders, of which Detail.open tapped index
        // 1.
        List<StockList.DataBean> stocks = slide.getArguments().getParcelableArrayList("args_stock_list_size");
        assertEquals(5, stocks.size());
        assertEquals(stocks.get(1).getName(), Detail.text(slide.getView(), R.id.toolbarTitle));
        assertEquals(stocks.get(1).getSymbol(), Detail.text(slide.getView(), R.id.subTitle));
        // The indicator is one-based: pager index 1 of the five stocks reads as 2 of 5 through the
        // string resource.
        assertEquals(main.getString(R.string.stock_list_indicator, 2, 5), Detail.text(slide.getView(), R.id.slide_indicator));
        StockItemFragment first = Detail.page(slide);
        assertTrue(Detail.text(Detail.tab(first).getView(), R.id.price_down_tv).matches("[+-][0-9.]+%"));
        // The live price may move, so it only has to lie within 1% of the server price; a server
        // price of 50.00 accepts 49.50 to 50.50.
        assertEquals(serverPrice(first), livePrice(main, Detail.tab(first)), serverPrice(first) * 0.01);

        ((ViewPager) slide.getView().findViewById(R.id.slideVp)).setCurrentItem(2);
        AppHost.settle(main);
        assertEquals(stocks.get(2).getName(), Detail.text(slide.getView(), R.id.toolbarTitle));
        assertEquals(main.getString(R.string.stock_list_indicator, 3, 5), Detail.text(slide.getView(), R.id.slide_indicator));
        StockItemFragment third = Detail.page(slide);
        // Index 2 shows a different page fragment, whose security id matches the third stock in
        // the list.
        assertNotEquals(first, third);
        assertEquals(stocks.get(2).getSecurityId(), id(third));
        assertEquals(serverPrice(third), livePrice(main, Detail.tab(third)), serverPrice(third) * 0.01);

        ((ViewPager) slide.getView().findViewById(R.id.slideVp)).setCurrentItem(1);
        AppHost.settle(main);
        assertEquals(stocks.get(1).getName(), Detail.text(slide.getView(), R.id.toolbarTitle));
        // Back at index 1, the first page's header must again receive feed writes after the pager
        // had moved off it.
        assertEquals(serverPrice(first), livePrice(main, Detail.tab(first)), serverPrice(first) * 0.01);
    }

    @Test
    public void detailsShowFundamentalsProfileNewsAndShareholders() throws Exception {
        MainActivity main = AppHost.launch();
        StockSlideFragment slide = Detail.open(main);
        StockItemFragment page = Detail.page(slide);
        // The details button switches the shown bottom tab; that tab hosts its own pager of child
        // fragments.
        page.getView().findViewById(R.id.stock_details).performClick();
        AppHost.settle(main);
        Fragment details = Detail.tab(page);

        // The general child shows company name, website and float shares exactly as the company
        // and ratios endpoints return them, plus a non-empty fundamentals list.
        View general = child(details, DetailViewFragment.class).getView();
        CompanyModel company = earnings().getCompanyInfo(id(page), "zh_CN").blockingFirst();
        assertEquals(company.getCompanyName(), Detail.text(general, R.id.company_name));
        assertEquals(company.getWebsite(), Detail.text(general, R.id.company_url_value));
        assertEquals(earnings().getRatios(id(page), "zh_CN").blockingFirst().getData().getFloatShares(), Detail.text(general, R.id.floatSharesValue));
        assertTrue(((RecyclerView) general.findViewById(R.id.fundamental_rv)).getAdapter().getItemCount() > 0);

        // The shareholders child shows the fund and management-held values from the ownership
        // endpoint.
        View holders = child(details, DetailPartnerFragment.class).getView();
        OwnerShip owners = earnings().getOwnership(id(page), "zh_CN").blockingFirst();
        assertEquals(owners.getInstitutional().getFund(), Detail.text(holders, R.id.fundValue));
        assertEquals(owners.getManagement().getHeldPct(), Detail.text(holders, R.id.heldPctValue));

        ((ViewPager) details.getView().findViewById(R.id.detail_vp)).setCurrentItem(1);
        AppHost.settle(main);
        News news = earnings().getNews(id(page), "zh_CN").blockingFirst();
        RecyclerView list = child(details, DetailNewsFragment.class).getView().findViewById(R.id.news_rv);
        // Row 0 must contain the first news item's title; tapping it opens a web view that loads
        // that item's source as its URL.
        View item = Detail.row(list, 0);
        assertTrue(AppHost.texts(item).contains(news.getData().get(0).getTitle()));
        item.performClick();
        AppHost.settle(main);
        Fragment article = (Fragment) main.getTopFragment();
        assertTrue(article instanceof WebViewFragment);
        WebView web = article.getView().findViewById(R.id.assess_webview);
        assertEquals(news.getData().get(0).getSource(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void industryTabOpensTheIndustryChart() throws Exception {
        MainActivity main = AppHost.launch();
        StockItemFragment page = Detail.page(Detail.open(main));
        page.getView().findViewById(R.id.related_stocks).performClick();
        AppHost.settle(main);
        View industry = Detail.tab(page).getView();
        // Sector name and code in the industry tab must match the industries endpoint.
        IndustryModel.DataBean sector = earnings().getIndustries(id(page), "zh_CN").blockingFirst().getData();
        assertEquals(sector.getSectorName(), Detail.text(industry, R.id.sector_name_value));
        assertEquals(sector.getSectorCode(), Detail.text(industry, R.id.sector_code));

        // The sector image opens the index chart with chart type "industry", and the chart's texts
        // include the sector name.
        industry.findViewById(R.id.sector_img).performClick();
        AppHost.settle(main);
        Fragment chart = (Fragment) main.getTopFragment();
        assertTrue(chart instanceof IndexChartFragment);
        assertEquals("industry", chart.getArguments().getString("args_chart_type"));
        assertTrue(AppHost.texts(chart.getView()).contains(sector.getSectorName()));
    }

    @Test
    public void masterCheckHidesItsResultsUnpaid() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("free@example.com", false);
        // what the purchase query leaves for an account without a subscription (the flag outlives a test)
        AppPreferences.setSubscribe(false);
        StockItemFragment page = Detail.page(Detail.open(main));
        // The skywriter button switches the shown bottom tab to the master check.
        page.getView().findViewById(R.id.skywriter).performClick();
        AppHost.settle(main);
        View master = Detail.tab(page).getView();
        ItemMasterModel.MastersBean first = earnings().getItemMaster(id(page), "zh_CN").blockingFirst().getMasters().get(0);
        assertEquals(first.getMasterName(), Detail.text(master, R.id.item_master_master_name));
        View check = Detail.row(master.findViewById(R.id.item_master_detail_rv), 0);
        assertEquals(first.getCheckList().get(0).getIndicatorName(), Detail.text(check, R.id.list_master_detail_name));
        // Unpaid, the check's result reads "##" instead of qualified or unqualified, and the free
        // banner is visible.
        assertEquals("##", Detail.text(check, R.id.list_master_detail_qualified));
        assertEquals(View.VISIBLE, master.findViewById(R.id.free_ann).getVisibility());

        // For an unpaid account the custom button only toasts a subscription prompt; the free
        // button then opens the purchase screen.
        master.findViewById(R.id.item_master_custom_btn).performClick();
        assertEquals(main.getString(R.string.subscribe_user), ShadowToast.getTextOfLatestToast());
        AppHost.settle(main);
        master.findViewById(R.id.free_btn).performClick();
        AppHost.settle(main);
        assertTrue(main.getTopFragment() instanceof BuyFragment);
    }

    @Test
    public void subscribersSeeWhatIsHiddenUnpaid() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("paid@example.com", true);
        StockItemFragment page = Detail.page(Detail.open(main));
        page.getView().findViewById(R.id.skywriter).performClick();
        AppHost.settle(main);
        View master = Detail.tab(page).getView();
        String result = Detail.text(Detail.row(master.findViewById(R.id.item_master_detail_rv), 0), R.id.list_master_detail_qualified);
        // The result text is passed as the message so a failure shows what was displayed; a
        // subscriber sees one of the two real outcomes and no free banner.
        assertTrue(result, result.equals(main.getString(R.string.qualified)) || result.equals(main.getString(R.string.unqualified)));
        assertEquals(View.GONE, master.findViewById(R.id.free_ann).getVisibility());

        page.getView().findViewById(R.id.stock_details).performClick();
        AppHost.settle(main);
        View general = child(Detail.tab(page), DetailViewFragment.class).getView();
        // The subscribe prompt is gone from the details tab for this account.
        assertEquals(View.GONE, general.findViewById(R.id.ll_to_be_subscribed).getVisibility());
        RecyclerView years = general.findViewById(R.id.fundamental_year_rv);
        // The last yearly row is at count minus one; row() lays the list out at 1080 by 6000 so
        // that row has a holder, and its EPS must start with "est ".
        int last = years.getAdapter().getItemCount() - 1;
        assertTrue(Detail.text(Detail.row(years, last), R.id.eps).startsWith("est "));
    }
}
