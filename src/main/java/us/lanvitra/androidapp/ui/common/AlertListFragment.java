package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvitra.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.ReportPresenter;
import us.lanvitra.androidapp.c.ReportView;
import us.lanvitra.androidapp.presenter.SettingsPresenter;
import us.lanvitra.androidapp.model.AlertModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.AlertListAdapter;
import us.lanvitra.androidapp.view.swipelayout.SwipeMode;

/**
 * One page of the alert list, showing the list passed in its arguments. Deletes go through
 * SettingsPresenter; edits and pull-to-refresh go through the parent AssessAlertFragment.
 */
public class AlertListFragment extends BaseFragment implements ReportPresenter {
    private String symbol;
    private List<AlertModel.DataBean> alertList;
    RecyclerView alertListRv;
    SwipeRefreshLayout refreshLayout;
    private int securityId;
    AlertListAdapter adapter;
    private SettingsPresenter presenter;
    private int deletePosition;

    @Override
    public void onVisible() {
        super.onVisible();

    }

    @Override
    public void onInvisible() {
        super.onInvisible();

    }

    @Override
    protected void initData() {
        refreshLayout.setColorSchemeResources(R.color.top_banner_color);
        refreshLayout.setRefreshing(true);
        alertListRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AlertListAdapter(activity, alertList);
        adapter.setMode(SwipeMode.Single);
        alertListRv.setAdapter(adapter);
        // The clicked position is remembered so showLoading can remove that row when the presenter
        // calls back.
        adapter.setOnDeleteBtnOnClickListener((position, alertId) -> {
            deletePosition = position;
            String id = String.valueOf(alertId);
            refreshLayout.setRefreshing(true);
            presenter.loadSettings(id, securityId);
        });
        // The cast requires this fragment to be a child of AssessAlertFragment. Request code 400
        // is what the parent's onFragmentResult treats as an edit.
        adapter.setOnEditClickListener(alertId -> {
            ((AssessAlertFragment) getParentFragment()).startForResult(AddAlertFragment.newInstance(symbol, securityId, alertId), 400);
        });
        alertListRv.addOnScrollListener(new AlertListScrollListener(this));
        // Pull-to-refresh reloads every alert through the parent, which then calls finishRefresh
        // on each page.
        refreshLayout.setOnRefreshListener(() -> ((AssessAlertFragment) getParentFragment()).refreshAlerts());
    }

    /**
     * The null checks cover calls that arrive before initData has bound the views or created the
     * adapter.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alert_list;
    }

    @Override
    public void showError(String descrip) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtil.showToast(descrip);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(false);
        // Removes the row recorded by the last delete click, so deletePosition must still be a
        // valid index into alertList.
        alertList.remove(deletePosition);
        adapter.notifyItemRemoved(deletePosition);
        adapter.notifyItemChanged(deletePosition);
        adapter.itemManager.closeAllItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            symbol = args.getString("args_symbol");
            alertList = args.getParcelableArrayList("args_alert_list");
            securityId = args.getInt("args_securityid");
        }
        // the presenter registers itself through setPresenter
        new SettingsPresenter(this);
        // presenter is non-null here only because the constructor above called setPresenter.
        presenter.createDisposables();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.disposeAll();
    }

    public static AlertListFragment newInstance(String symbol, List<AlertModel.DataBean> alertList, int securityId) {
        AlertListFragment fragment = new AlertListFragment();
        Bundle args = new Bundle();
        args.putString("args_symbol", symbol);
        // The cast requires callers to pass an ArrayList. Any other List type throws
        // ClassCastException.
        args.putParcelableArrayList("args_alert_list", (ArrayList<? extends Parcelable>) alertList);
        args.putInt("args_securityid", securityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ReportView presenter) {
        this.presenter = (SettingsPresenter) presenter;
    }
}
