/*
 * Shows a paged list of stocks whose on-screen rows receive live quotes from the shared socket
 * client. initData prepares the list and the adapter. After the enter animation, setupViewModel
 * attaches VolPagedListObserver, VolStateObserver and the refresh listener, and setupListeners
 * adds the click and scroll handlers and builds realTimeListener. refreshVisibleItems rebuilds the
 * client's symbol-to-position map from the visible rows and sends those symbols, and
 * realTimeListener reads the same map to place each quote; onDestroyView unsubscribes and removes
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.datasource.PagingInfo;
import us.lanvitra.androidapp.datasource.VolViewModel;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.market.adapter.VolAdapter;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class VolFragment extends BaseFragment {
    private static final String TAG = "VolFragment";

    private LinearLayoutManager layoutManager;

    VolViewModel viewModel;
    VolAdapter adapter;

    /**
     * Stays null until setupListeners runs after the enter animation; VolPagedListObserver
     * registers it with the socket client.
     */
    UpdateRealTimeDataListener realTimeListener;

    public static String sortOrder = "1";
    TextView title;
    RecyclerView volRv;
    SwipeRefreshLayout volSrf;

    public static VolFragment newInstance() {
        VolFragment volFragment = new VolFragment();
        return volFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vol;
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
        title.setText(getString(R.string.vol_order));


        layoutManager = new LinearLayoutManager(_mActivity);
        volRv.setLayoutManager(layoutManager);

        //列表适配器
        adapter = new VolAdapter(_mActivity);
        volRv.setAdapter(adapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Data loading is connected only after the enter animation, so viewModel and
        // realTimeListener are null before it ends.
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
        // Scoped to this fragment, so the model outlives configuration changes and both observers
        // stop with this fragment's lifecycle.
        viewModel = ViewModelProviders.of(this).get(VolViewModel.class);
        viewModel.getPagedList().observe(this, new VolPagedListObserver(this));
        viewModel.getNetworkState().observe(this, new VolStateObserver(this));
        volSrf.setOnRefreshListener(new VolRefreshListener(this));
    }

    private void setupListeners() {
        adapter.addOnItemClickListener(new VolItemClickHandler(this));
        volRv.addOnScrollListener(new VolScrollListener(this));
        // Finds the row for an incoming quote through the shared symbol map, updates its price,
        // change percent and change, and redraws the list. A quote for a symbol that is not in the
        // map, such as one scrolled away, is dropped.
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

    final void refreshVisibleItems() {

        // Sends a subscription only when real-time quotes are turned on and this fragment is
        // visible.
        if (AppPreferences.isRealTime() && isSupportVisible()) {
            Map<String, Integer> symbolPositionMap = WebSocketClient.INSTANCE.symbolPositionMap;
            if (symbolPositionMap == null) {
                return;
            }

            // Rebuilding from empty means the map holds exactly the rows between first and last
            // that the current list contains.
            symbolPositionMap.clear();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            ArrayList<String> symbols = new ArrayList<>();

            // If rows 5 to 9 are visible, the map gets each of those symbols mapped to its index
            // from 5 to 9 and the same five symbols are sent. Indexes outside the list are
            // skipped.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both calls act on a singleton that outlives this view, so skipping them would keep
        // updates flowing into a list that is gone.
        WebSocketClient.INSTANCE.unSubscribe();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
