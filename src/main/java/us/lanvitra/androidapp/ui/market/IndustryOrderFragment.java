/*
 * Shows a paged industry ranking with pull-to-refresh and a relative strength sort toggle.
 * initViews builds the list, divider, adapter and spinner. initData then connects the view model's
 * paged list and network state to observers, sets the refresh listener and attaches item clicks.
 * bindItemClicks uses the adapter created in initViews, so initViews has to run before initData.
 * Tapping the sort icon flips it, stores the direction in orderDirection and asks the view model
 * to reload.
 */
package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitra.util.DimensionUtil;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.datasource.PagingInfo;
import us.lanvitra.androidapp.datasource.IndustryOrderViewModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.market.adapter.IndustryOrderAdapter;

public class IndustryOrderFragment extends BaseFragment {
    private static final String TAG = "IndustryOrderFragment";

    TextView title;
    RecyclerView industryOrderRv;
    ImageView industryOrderRelativeStrengthImg;
    SwipeRefreshLayout industryOrderSwf;

    IndustryOrderAdapter adapter;
    /**
     * Static, so the chosen direction outlasts this fragment and sets the icon's starting rotation
     * in the next instance.
     */
    public static String orderDirection = "1";
    /**
     * Set in observeViewModel, which initData calls. order() reloads through it.
     */
    IndustryOrderViewModel viewModel;

    public static IndustryOrderFragment newInstance() {
        return new IndustryOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_industry_order_layout;
    }


    private void bindItemClicks() {
        adapter.addOnItemClickListener(new IndustryOrderItemClickHandler(this));
    }

    private void observeViewModel() {
        // ViewModelProviders scopes the model to this fragment, so later calls return the same
        // instance and it survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(IndustryOrderViewModel.class);

        // Both observers are bound to this fragment's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.getPagedList().observe(this, new IndustryOrderPagedListObserver(this));

        viewModel.getNetworkState().observe(this, new IndustryOrderStateObserver(this));

        industryOrderSwf.setOnRefreshListener(new IndustryOrderRefreshListener(this));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(TAG, "onSupportInvisible: ");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        Log.d(TAG, "onSupportVisible: ");

        BaseFragment.postToParent(industryOrderRelativeStrengthImg, DimensionUtil.dpToPx(30.0F));
    }

    @Override
    protected void initViews() {
        title.setText(getString(R.string.title_industry_order));
        industryOrderSwf.setColorSchemeResources(R.color.colorPrimary);
        // "2" turns the icon to 180 degrees and any other value leaves it at 0, which matches what
        // order() reads back from the rotation.
        industryOrderRelativeStrengthImg.setRotation("2".equals(orderDirection) ? (float) 180 : (float) 0);
        // The spinner is on before the first page arrives.
        industryOrderSwf.setRefreshing(true);
        industryOrderRv.setLayoutManager(new LinearLayoutManager(_mActivity));

        adapter = new IndustryOrderAdapter(_mActivity);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.list_divider_color));
        industryOrderRv.addItemDecoration(itemDecoration);
        industryOrderRv.setAdapter(adapter);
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
        Log.d(TAG, "onCreate: ");

        PagingInfo.obtain().offset = 0;
        PagingInfo.obtain().offset = 20;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //事件方法
    public void order() { //相对强度图标排序
        // Flips the icon: exactly 0 becomes 180, and any other rotation becomes 0. The direction
        // is then read from the new rotation, so 0 gives "1" and 180 gives "2".
        industryOrderRelativeStrengthImg.setRotation(industryOrderRelativeStrengthImg.getRotation() == (float) 0 ? (float) 180 : (float) 0);
        if (industryOrderRelativeStrengthImg.getRotation() == (float) 0) {
            orderDirection = "1";
        } else {
            orderDirection = "2";
        }
        
        // orderDirection is updated before the spinner and the retry, so anything the reload reads
        // from it already holds the new value.
        industryOrderSwf.setRefreshing(true);
        viewModel.retry();
    }

    @Override
    public void initData() {
        super.initData();
        observeViewModel();
        bindItemClicks();
    }
}
