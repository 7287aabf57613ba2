/*
 * Shows a pull-to-refresh, paged list of the stocks in one industry and keeps the visible rows'
 * prices current from the shared WebSocketClient. The industry id and name travel in the fragment
 * arguments from newInstance to onCreate. initData builds the RecyclerView, adapter and divider.
 * The view model, its observers and the listeners are attached only after the enter animation
 * ends. subscribeVisibleStocks fills WebSocketClient.INSTANCE.symbolPositionMap with symbol-to-row
 * entries, and the real-time listener uses that map to find the row to patch. The static sortType
 * is shared by every instance and is flipped by order().
 */
package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import com.lanvitra.util.DimensionUtil;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.datasource.PagingInfo;
import us.lanvitra.androidapp.datasource.IndustryStockViewModel;
import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.market.adapter.IndustryStockAdapter;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class IndustryStockFragment extends BaseFragment {

    private static final String TAG = IndustryStockFragment.class.getSimpleName();
    private static final String ARGS_INDUSTRYID = "args_industryId";
    private static final String ARGS_INDUSTRYNAME = "args_industryName";
    TextView title;
    RecyclerView industryStockRv;
    SwipeRefreshLayout industryStockSrf;
    ImageView industryStockRelativeStrengthArrow;
    IndustryStockViewModel viewModel;
    IndustryStockAdapter adapter;
    /**
     * Shared by all instances, so a newly created fragment starts with the last chosen direction:
     * "1" matches arrow rotation 0 and "2" matches rotation 180.
     */
    public static String sortType = "1";
    private String industryId;
    private String industryName;
    private LinearLayoutManager layoutManager;

    UpdateRealTimeDataListener realTimeListener;

    /**
     * The values go into the arguments bundle rather than fields, because Android restores
     * arguments when it recreates a fragment; onCreate reads them back.
     */
    public static IndustryStockFragment newInstance(String industryId, String industryName) {
        IndustryStockFragment fragment = new IndustryStockFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IndustryStockFragment.ARGS_INDUSTRYID, industryId);
        bundle.putString(IndustryStockFragment.ARGS_INDUSTRYNAME, industryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setListeners() {
        adapter.addOnItemClickListener(new IndustryStockItemClickHandler(this));
        industryStockRv.addOnScrollListener(new IndustryStockScrollListener(this));
        // Runs for each real-time quote: it finds the row that subscribeVisibleStocks recorded for
        // the symbol and updates only that row's price.
        realTimeListener =(stock)-> {
            Integer position = WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol());
            PagedList<IndustryStockModel.DataBean> pagedList = viewModel.getPagedList().getValue();
            // The map can be older than the current page list, for example after a refresh or a
            // sort, so the stored position is range-checked against the list as it is now.
            if (position != null && pagedList != null && position >= 0 && position < pagedList.size()) {
                IndustryStockModel.DataBean dataBean = pagedList.get(position);
                // A paged list may hold null placeholders, and the row may now show another stock.
                // For example, if AAPL was mapped to row 3 but a re-sort moved another symbol into
                // row 3, the quote is dropped rather than written to the wrong row.
                if (dataBean != null && stock.getSymbol().equals(dataBean.getSymbol())) {
                    dataBean.setPriceNow(stock.getLast());
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    private void setupViewModel() {
        // The view model is scoped to this fragment, and setFilter is given the industry before
        // any observer is attached, so the first page loaded is for this industry.
        viewModel = ViewModelProviders.of(this).get(IndustryStockViewModel.class);
        viewModel.setFilter(industryId, 0);
        viewModel.getPagedList().observe(this, new IndustryStockPagedListObserver(this));
        viewModel.getNetworkState().observe(this, new IndustryStockLoadingObserver(this));
        industryStockSrf.setOnRefreshListener(new IndustryStockRefreshListener(this));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_industry_stock;
    }

    final void subscribeVisibleStocks() {
        // Subscribes only when real-time mode is on and the fragment is showing.
        if (AppPreferences.isRealTime()&&isSupportVisible()) {
            Map<String, Integer> symbolPositionMap = WebSocketClient.INSTANCE.symbolPositionMap;
            if (symbolPositionMap == null) {
                return;
            }
            // The map is cleared first so that rows which scrolled off screen can no longer be
            // matched by the listener.
            symbolPositionMap.clear();
            // When nothing is laid out, both calls return -1. The loop then runs once with i = -1,
            // and the i >= 0 check skips it. With first = 2 and last = 5, the four rows 2 to 5 are
            // mapped and sent.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            ArrayList<String> symbolList = new ArrayList<>();
            for (int i = first; i <= last; i++) {
                PagedList<IndustryStockModel.DataBean> dataItems = viewModel.getPagedList().getValue();
                if (dataItems != null && i >= 0 && i < dataItems.size()) {
                    symbolList.add(dataItems.get(i).getSymbol());
                    WebSocketClient.INSTANCE.symbolPositionMap.put(dataItems.get(i).getSymbol(), i);
                }
            }
            WebSocketClient.INSTANCE.sendMessage(symbolList);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseFragment.postToParent(industryStockRelativeStrengthArrow, DimensionUtil.dpToPx(30f));
    }

    @Override
    protected void initData() {
        title.setText(industryName);
        // Restores the arrow to match the shared sortType before any data is shown.
        industryStockRelativeStrengthArrow.setRotation("2".equals(sortType) ? 180 : 0);
        industryStockSrf.setColorSchemeResources(R.color.colorAccent);
        // The spinner is turned on before the first page is requested.
        industryStockSrf.setRefreshing(true);
        layoutManager = new LinearLayoutManager(_mActivity);
        industryStockRv.setLayoutManager(layoutManager);
        adapter = new IndustryStockAdapter(_mActivity);
        industryStockRv.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
        industryStockRv.addItemDecoration(dividerItemDecoration);
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both assignments write to the process-wide PagingInfo object, and the second one sets
        // the final offset to 20.
        PagingInfo.obtain().offset = 0;
        PagingInfo.obtain().offset = 20;
        Bundle arguments = getArguments();
        // Without arguments, industryId and industryName stay null, and that null id is what
        // setFilter later receives.
        if (arguments != null) {
            industryId = arguments.getString(ARGS_INDUSTRYID);
            industryName = arguments.getString(ARGS_INDUSTRYNAME);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the subscription and this fragment's listener when the view goes away, so quotes
        // stop reaching rows that no longer exist.
        WebSocketClient.INSTANCE.unSubscribe();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void order() {
        // The rotation is flipped first, and sortType is then read from the new angle: 0 becomes
        // 180, which gives "2"; 180 becomes 0, which gives "1".
        industryStockRelativeStrengthArrow.setRotation(industryStockRelativeStrengthArrow.getRotation() == 0 ? 180 : 0);
        if (industryStockRelativeStrengthArrow.getRotation() == 0) {
            sortType = "1";
        } else {
            sortType = "2";
        }
        industryStockSrf.setRefreshing(true);
        // viewModel is only created in onEnterAnimationEnd, so a tap before then changes the arrow
        // and the spinner but reloads nothing.
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // setupViewModel must run before setListeners, because the listeners use viewModel. Both
        // also depend on the adapter and RecyclerView that initData has already built.
        setupViewModel();
        setListeners();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(TAG, "onLazyInitView: ");
    }
}
