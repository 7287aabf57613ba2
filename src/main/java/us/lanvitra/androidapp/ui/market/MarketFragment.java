/*
 * Market overview screen. The top strip shows index quotes and scrolls on its own; below it, one
 * RecyclerView is driven by the mixed volumeList. volumeList has fixed slots: 0 to 2 hold sector
 * groups, 3 is the price-change header followed by five rows, 9 is the day-volume header followed
 * by five rows, and 15 is the footer. IntradayPresenter is created in onCreate, hands itself back
 * through setPresenter, and fills these slots through the show* callbacks. subscribeVisibleStocks
 * records index rows at positions 0 to n-1 and content rows at i+n in WebSocketClient's one map,
 * and realTimeListener reverses that offset. Loading and real-time updates start when the screen
 * becomes visible and stop when it is hidden.
 */
package us.lanvitra.androidapp.ui.market;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitra.chartview.helper.ChartSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.IndexPresenter;
import us.lanvitra.androidapp.c.IndexView;
import us.lanvitra.androidapp.model.IndexModel;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.presenter.IntradayPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.IndexChartFragment;
import us.lanvitra.androidapp.ui.market.adapter.MarketContentAdapter;
import us.lanvitra.androidapp.ui.market.adapter.MarketHeadAdapter;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.MainHandler;
import us.lanvitra.androidapp.view.AutoScrollRecyclerView;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class MarketFragment extends BaseFragment implements IndexPresenter {
    ConstraintLayout container;
    AutoScrollRecyclerView marketRv;
    View mFakeStatusBar;
    RecyclerView marketVolRv;
    ImageView marketUp;
    TextView marketUpName;
    TextView title;
    private MarketHeadAdapter headAdapter;
    private IntradayPresenter presenter;
    private List<IndexModel.DataBean> indexList = new ArrayList<>();
    /**
     * Holds Objects of several kinds: ArrayLists for the sector groups, String markers for the
     * headers and footer, and IntradayModel.DataBean rows for stocks.
     */
    List<Object> volumeList = new ArrayList<>();
    List<StockList.DataBean> stockList = new ArrayList<>();
    private MarketContentAdapter contentAdapter;
    private LinearLayoutManager volLayoutManager;
    private IndexModel.TrendBean trend;
    private UpdateRealTimeDataListener realTimeListener;
    private boolean subscribed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    /**
     * @return MarketFragment
     */
    public static MarketFragment newInstance() {
        return new MarketFragment();
    }

    @Override
    protected void initPresenter() {
        title.setText(getString(R.string.market));
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        marketRv.setLayoutManager(headLayoutManager);
        headAdapter = new MarketHeadAdapter(this._mActivity,
                indexList);
        headLayoutManager.scrollToPosition(1073741823);
        marketRv.setAdapter(headAdapter);
        volLayoutManager = new LinearLayoutManager(_mActivity);
        marketVolRv.setLayoutManager(volLayoutManager);
        contentAdapter = new MarketContentAdapter(_mActivity, volumeList);

        marketVolRv.setAdapter(contentAdapter);
        setListeners();

    }

    private void setListeners() {
        headAdapter.setOnItemClickListener((symbol, name, type) -> {
            // Assumes this fragment is nested inside MainFragment; any other parent fails at this
            // cast.
            MainFragment mainFragment = ((MainFragment) MarketFragment.this.getParentFragment());
            mainFragment.showFragment(IndexChartFragment.newInstance("index", symbol, "", name, type));
            MarketFragment.this.trackEvent("area_click_index");
        });
        contentAdapter.addOnClickIndustryMoreListener(new PowerfulSectorsClickListener(this));
        contentAdapter.addOnClickPerformerMoreListener(new PerformerClickListener(this));
        contentAdapter.addOnClickVolMoreListener(new VolumeClickListener2(this));
        contentAdapter.addIndustryOnItemClickListener(new IndustryClickListener(this));
        contentAdapter.addPerformerOnItemClickListener(new TopPerformerClickListener(this));
        contentAdapter.addVolOnItemClickListener(new VolumeClickListener(this));
        marketVolRv.addOnScrollListener(new MarketScrollListener(this));
        realTimeListener = (stock) -> {
            // Map values below indexList.size() point into the top strip. Larger values are
            // content rows shifted by that size. With 4 indices, a value of 14 means volumeList
            // row 10, the first day-volume stock.
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(stock.getSymbol())) {
                Integer position = WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol());
                if (position < indexList.size()) {
                    IndexModel.DataBean indexModel = indexList.get(position);
                    indexModel.setPriceCurrent(stock.getLast());
                    indexModel.setChangeRatio(stock.getChangePct());
                    indexModel.setChange(stock.getChange() + "");
                    headAdapter.notifyDataSetChanged();
                } else {
                    position = position - indexList.size();
                    // The instanceof check skips slots that hold header strings or group lists.
                    if (volumeList.get(position) instanceof IntradayModel.DataBean) {
                        IntradayModel.DataBean volume = (IntradayModel.DataBean) volumeList.get(position);
                        volume.setPriceNow(stock.getLast());
                        volume.setChangeRatio(stock.getChangePct());
                        volume.setChange(stock.getChange() + "");
                        volume.setVolume(stock.getVolume());
                        contentAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    final void subscribeVisibleStocks() {
        if (AppPreferences.isRealTime()&&isSupportVisible()) {
            Map<String, Integer> symbolPositionMap = WebSocketClient.INSTANCE.symbolPositionMap;
            if (symbolPositionMap == null) {
                return;
            }
            symbolPositionMap.clear();
            int first = volLayoutManager.findFirstVisibleItemPosition();
            int last = volLayoutManager.findLastVisibleItemPosition();
            ArrayList<String> symbolList = new ArrayList<>();
            // Every index symbol is subscribed, whether or not it is on screen, and keeps its own
            // index as its position.
            for (int i = 0; i < indexList.size(); i++) {
                IndexModel.DataBean dataBean = indexList.get(i);
                symbolList.add(dataBean.getSymbol());
                WebSocketClient.INSTANCE.symbolPositionMap.put(dataBean.getSymbol(),
                        i);
            }
            for (int i = first; i <= last; i++) {
                // positions 0-3, 9 and 15 hold grouped lists and section headers, not stocks
                if (i > 3 && i != 9 && i != 15) {
                    Object o = volumeList.get(i);
                    IntradayModel.DataBean dataItems = (IntradayModel.DataBean) o;
                    symbolList.add(dataItems.getSymbol());
                    // The row is shifted by the number of indices so that it cannot collide with
                    // index positions. With 4 indices and rows 5 to 10 on screen, rows 5 to 8 and
                    // 10 are stored as 9 to 12 and 14.
                    WebSocketClient.INSTANCE.symbolPositionMap.put(dataItems.getSymbol(),
                            i + indexList.size());
                }
            }
            WebSocketClient.INSTANCE.sendMessage(symbolList);
        }
    }

    private void updateVolumeSection(List<IntradayModel.DataBean> data) {
        // Once the section exists, its seven entries (header, five rows and footer) are removed
        // from the highest index down, so that each remove does not shift the entries still to be
        // removed.
        if (volumeList.size() >= 15) {
            volumeList.remove(15);
            volumeList.remove(14);
            volumeList.remove(13);
            volumeList.remove(12);
            volumeList.remove(11);
            volumeList.remove(10);
            volumeList.remove(9);
        }
        // Needs at least nine entries already in the list: the sector slots and the price-change
        // section. Putting the footer at 15 assumes data has exactly five rows.
        volumeList.add(9, "dayVolumeHead");
        volumeList.addAll(10, data);
        volumeList.add(15, "foot");

    }

    private void updateIndustrySection(List<IntradayModel.DataBean> data) {
        // On the first load the list is empty, so nothing is removed and the groups are simply
        // inserted at slots 0 to 2.
        if (volumeList.size() >= 3) {
            volumeList.remove(2);
            volumeList.remove(1);
            volumeList.remove(0);
        }
        // data must hold at least six items. Slot 0 wraps item 0 alone, slot 1 wraps items 0 to 2
        // (so item 0 is repeated), and slot 2 wraps items 3 to 5.
        ArrayList<Object> a = new ArrayList<>();
        a.add(data.get(0));
        volumeList.add(0, a);
        ArrayList<Object> b = new ArrayList<>();
        b.add(data.get(0));
        b.add(data.get(1));
        b.add(data.get(2));
        volumeList.add(1, b);
        ArrayList<Object> c = new ArrayList<>();
        c.add(data.get(3));
        c.add(data.get(4));
        c.add(data.get(5));
        volumeList.add(2, c);
    }

    private void updatePriceChangeSection(List<IntradayModel.DataBean> data) {
        // Removes the header at 3 and rows 4 to 8, from the top down, before inserting the new
        // header and rows at the same place.
        if (volumeList.size() >= 8) {
            volumeList.remove(8);
            volumeList.remove(7);
            volumeList.remove(6);
            volumeList.remove(5);
            volumeList.remove(4);
            volumeList.remove(3);
        }
        volumeList.add(3, "priceChangeHead");
        volumeList.addAll(4, data);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops the strip's auto-scroll and the real-time feed while the screen is hidden.
        // onSupportVisible starts both again.
        marketRv.stopAutoScroll();
        WebSocketClient.INSTANCE.unSubscribe();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        marketRv.startAutoScroll();
        // Reloads the data each time the screen is shown, so the numbers are fresh after
        // returning.
        presenter.loadIndex(userKey);
        presenter.loadIntradayChain(null, 6, 0, userKey, 5,
                "1", "2");
        WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);

    }

    @Override
    public void showIntradayData(List<IntradayModel.DataBean> intradayModelList) {
        updateVolumeSection(intradayModelList);
        contentAdapter.notifyDataSetChanged();
        // Waits one second so that the new rows are laid out before the visible positions are
        // read. The visibility check runs again because the screen may have been hidden during
        // that second.
        MainHandler.getInstance().postDelayed(() -> {
            if (!isSupportVisible()) {
                return;
            }
            subscribeVisibleStocks();
            WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
            subscribed = true;
        }, 1000);
    }

    @Override
    public void showIntradayRange(List<IntradayModel.DataBean> intradayRangeModeList) {
        updatePriceChangeSection(intradayRangeModeList);
        contentAdapter.notifyDataSetChanged();

    }

    @Override
    public void showIntradayOpen(List<IntradayModel.DataBean> intradayOpenModeList) {
        updateIndustrySection(intradayOpenModeList);
        // Only slots 0 to 2 were replaced, so only those three rows are redrawn.
        contentAdapter.notifyItemRangeChanged(0, 3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadIndex(userKey);
        presenter.loadIntradayChain(null, 6, 0, userKey, 5,
                "1", "2");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter hands itself back through setPresenter
        new IntradayPresenter(this);
        // Works only because the constructor above has already set presenter through setPresenter;
        // otherwise the field would still be null here.
        presenter.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void setPresenter(IndexView presenter) {
        // Any IndexView other than an IntradayPresenter would fail at this cast.
        this.presenter = (IntradayPresenter) presenter;
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showIndexTrend(IndexModel.TrendBean outlook, List<IndexModel.DataBean> dataList) {
        this.trend = outlook;
        updateTrend(this.trend);
        // The list is cleared and refilled rather than replaced, so it stays the same object that
        // was given to MarketHeadAdapter.
        indexList.clear();
        indexList.addAll(dataList);
        // This callback can arrive before initPresenter has created the adapter.
        if (headAdapter != null) {
            headAdapter.notifyDataSetChanged();
        }
    }

    private void updateTrend(IndexModel.TrendBean trend) {
        if (trend == null) {
            return;
        }
        // "R" and "A" use the up color and "U" and "C" use the down color. Color mode 1 picks the
        // cn_ color and any other mode picks the us_ color; the icon is the same in both modes.
        // Any other id leaves the color and icon as they were, but the description below is still
        // set.
        switch (trend.getOutlookId()) {
            case "R":
                marketUpName.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.cn_up) :
                        getResources().getColor(R.color.us_up));
                marketUp.setImageResource(ChartSettings.getInstance().getChartColorMode() == 1 ? R.drawable.ic_outlook_r :
                        R.drawable.ic_outlook_r);

                break;
            case "A":
                marketUpName.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.cn_up) :
                        getResources().getColor(R.color.us_up));
                marketUp.setImageResource(ChartSettings.getInstance().getChartColorMode() == 1 ? R.drawable.ic_outlook_a :
                        R.drawable.ic_outlook_a);
                break;
            case "U":
                marketUpName.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.cn_down) :
                        getResources().getColor(R.color.us_down));
                marketUp.setImageResource(ChartSettings.getInstance().getChartColorMode() == 1 ? R.drawable.ic_outlook_u :
                        R.drawable.ic_outlook_u);
                break;
            case "C":
                marketUpName.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.cn_down) :
                        getResources().getColor(R.color.us_down));
                marketUp.setImageResource(ChartSettings.getInstance().getChartColorMode() == 1 ? R.drawable.ic_outlook_c :
                        R.drawable.ic_outlook_c);
                break;
        }
        marketUpName.setText(trend.getOutlookDesc());
    }

}
