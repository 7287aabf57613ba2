/*
 * Shows a paged ranking of stocks sorted by change ratio, with live prices for the rows on screen.
 * Once the enter animation ends, setupViewModel connects the paged list and load state to
 * observers, and setupListeners builds the click, scroll and real-time handlers.
 * refreshVisibleItems fills the socket client's shared symbol-to-position map from the visible
 * rows and sends those symbols, and realTimeListener uses that map to write each quote into its
 * row. orderChangeRatio flips sortOrder and reloads, and onDestroyView drops the subscription and
 * the listener.
 */
package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.datasource.PagingInfo;
import us.lanvitra.androidapp.datasource.PerformerViewModel;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.market.adapter.PerformerAdapter;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/**
 * 最强股票
 */
public class PerformerFragment extends BaseFragment {
    private static final String TAG = "PerformerFragment";

    private LinearLayoutManager layoutManager;

    List<StockList.DataBean> stocks = new ArrayList<>();
    PerformerViewModel viewModel;
    PerformerAdapter adapter;

    /**
     * Built in setupListeners and removed from the socket client in onDestroyView; it stays null
     * until the enter animation has ended.
     */
    UpdateRealTimeDataListener realTimeListener;

    /**
     * Static, so the chosen order is shared by all instances and outlives this fragment; "1" goes
     * with the arrow at 0 degrees and "2" with the arrow at 180.
     */
    public static String sortOrder = "1";
    TextView title;
    RecyclerView performerRv;
    SwipeRefreshLayout performerSrf;
    ImageView performerChangeRatioArrow;
    TextView performerChangeRatioName;

    public static PerformerFragment newInstance() {
        PerformerFragment performerFragment = new PerformerFragment();
        return performerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_performer;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.performer_order));

        updateChangeRatioName();

        performerSrf.setColorSchemeResources(R.color.colorAccent);
        // The spinner shows before any data is requested, because the view model is only set up
        // after the enter animation.
        performerSrf.setRefreshing(true);

        layoutManager = new LinearLayoutManager(_mActivity);
        performerRv.setLayoutManager(layoutManager);

        //列表适配器
        adapter = new PerformerAdapter(_mActivity);
        performerRv.setAdapter(adapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading is connected only here, so viewModel is null until the animation ends; the
        // real-time lambda built next reads it on every update.
        setupViewModel();
        setupListeners();
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(TAG, "onLazyInitView: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PagingInfo.obtain().offset = 0;
        PagingInfo.obtain().offset = 20;
    }

    private void setupViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, so the model survives
        // configuration changes and the observers below follow this fragment's lifecycle.
        viewModel = ViewModelProviders.of(this).get(PerformerViewModel.class);
        viewModel.getPagedList().observe(this, new PerformerDataObserver(this));
        viewModel.getNetworkState().observe(this, new PerformerLoadStateObserver(this));
        performerSrf.setOnRefreshListener(new PerformerRefreshListener2(this));
    }

    private void setupListeners() {
        adapter.addOnItemClickListener(new PerformerListClickListener(this));
        adapter.addOnChangeNameClickListener(new PerformerRefreshListener(this));
        performerRv.addOnScrollListener(new PerformerScrollListener(this));
        // Finds the row for an incoming quote through the shared symbol map, copies the last
        // price, change percent and change into that loaded bean, then redraws the list. If the
        // map holds symbol S at 3 and row 3 still shows S, row 3 gets the new values.
        realTimeListener = stock -> {
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(stock.getSymbol())) {
                int position = WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol());
                PagedList<IntradayModel.DataBean> dataBeans = (PagedList<IntradayModel.DataBean>) viewModel.getPagedList().getValue();
                // A position left from a list that a refresh or sort has replaced is skipped.
                if (position >= dataBeans.size() || !stock.getSymbol().equals(dataBeans.get(position).getSymbol())) return;
                dataBeans.get(position).setPriceNow(stock.getLast());
                dataBeans.get(position).setChangeRatio(stock.getChangePct());
                dataBeans.get(position).setChange(String.valueOf(stock.getChange()));
                adapter.notifyDataSetChanged();
            }
        };
    }

    public void orderChangeRatio() {
        // Rotation alternates between 0 and 180: an arrow at 0 turns to 180 and sortOrder becomes
        // "2", and a second tap returns both to 0 and "1".
        performerChangeRatioArrow.setRotation(performerChangeRatioArrow.getRotation() == 0 ? 180 : 0);
        if (performerChangeRatioArrow.getRotation() == 0) {
            sortOrder = "1";
        } else {
            sortOrder = "2";
        }
        // Turns the spinner on by hand, since no swipe gesture started this reload.
        performerSrf.setRefreshing(true);
        viewModel.retry();
    }

    final void refreshVisibleItems() {
        // Subscribes nothing unless real-time quotes are enabled in preferences and this fragment
        // is the visible one.
        if (AppPreferences.isRealTime() && isSupportVisible()) {
            Map<String, Integer> symbolPositionMap = WebSocketClient.INSTANCE.symbolPositionMap;
            if (symbolPositionMap == null) {
                return;
            }

            // Clearing the map first drops rows that have scrolled out, so quotes for them no
            // longer match any position.
            symbolPositionMap.clear();
            // With no visible rows both calls return RecyclerView.NO_POSITION (-1). The loop then
            // runs once at -1, the bounds check skips it, and an empty symbol list is sent.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            ArrayList<String> symbols = new ArrayList<>();

            for (int i = first; i <= last; i++) {
                PagedList<IntradayModel.DataBean> dataBeans = (PagedList<IntradayModel.DataBean>) viewModel.getPagedList().getValue();
                if (dataBeans != null && i >= 0 && i < dataBeans.size()) {
                    symbols.add(dataBeans.get(i).getSymbol());
                    WebSocketClient.INSTANCE.symbolPositionMap.put(dataBeans.get(i).getSymbol(), i);
                }
            }

            WebSocketClient.INSTANCE.sendMessage(symbols);
        }
    }

    final void updateChangeRatioName() {
        // A show type of 1 picks the rising label; any other value picks the falling one.
        performerChangeRatioName.setText(getString(AppPreferences.getPerformerShowType() == 1 ? R.string.performer_up : R.string.performer_down));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The socket client is a shared singleton, so without these calls quotes would keep
        // reaching a listener whose rows and views are gone.
        WebSocketClient.INSTANCE.unSubscribe();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
