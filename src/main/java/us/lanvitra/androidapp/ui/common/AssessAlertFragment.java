package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.AlertsPresenter;
import us.lanvitra.androidapp.c.AlertsView;
import us.lanvitra.androidapp.presenter.AlertPresenter;
import us.lanvitra.androidapp.model.AlertModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.VpAdapter;
import us.lanvitra.androidapp.view.NoScrollViewPager;

/**
 * Hosts three AlertListFragment pages (all, triggered, untriggered) built from one alert load. Add
 * and edit results are routed back into a reload.
 */
public class AssessAlertFragment extends BaseFragment implements AlertsPresenter {
    private String symbol;
    private int securityId;
    SlidingTabLayout alertTab;
    NoScrollViewPager alertVp;
    private ArrayList<Fragment> fragments;
    private String stockName;
    TextView titleArrowTitle;
    /**
     * These three lists are filled in place and never reassigned, because the same list objects
     * are handed to the pages in initData.
     */
    private List<AlertModel.DataBean> allAlerts = new ArrayList<>();
    private List<AlertModel.DataBean> triggeredAlerts = new ArrayList<>();
    private List<AlertModel.DataBean> untriggeredAlerts = new ArrayList<>();
    private AlertPresenter presenter;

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
        titleArrowTitle.setText(stockName);
        String[] alertTabs = new String[]{getString(R.string.all), getString(R.string.triggered), getString(R.string.untriggered)};
        fragments = new ArrayList<>();
        fragments.add(AlertListFragment.newInstance(symbol, allAlerts, securityId));
        fragments.add(AlertListFragment.newInstance(symbol, triggeredAlerts, securityId));
        fragments.add(AlertListFragment.newInstance(symbol, untriggeredAlerts, securityId));
        VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager(), fragments);
        alertVp.setAdapter(vpAdapter);
        // With three pages, a limit of 2 keeps every page alive, so all of them can receive
        // finishRefresh and showRefreshing.
        alertVp.setOffscreenPageLimit(2);
        alertTab.setViewPager(alertVp, alertTabs);
        // Pages change only through the tabs; swiping between them is turned off.
        alertVp.setCanScroll(false);
        alertTab.setCurrentTab(0);
    }

    public void refreshAlerts() {
        presenter.loadAlerts(String.valueOf(securityId), null);
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        // Initial load. It needs presenter and securityId, which onCreate sets.
        presenter.loadAlerts(String.valueOf(securityId), null);
    }

    public void back() {
        activity.onBackPressed();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(AlertsView presenter) {
        this.presenter = (AlertPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assess;
    }

    @Override
    public void showError(String descrip) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            symbol = args.getString("args_symbol");
            securityId = args.getInt("args_securityid");
            stockName = args.getString("args_stock_name");
        }
        // the presenter registers itself through setPresenter
        new AlertPresenter(this);
        presenter.createDisposables();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.disposeAll();
    }

    public void toAddAlert() {
        // -1 is passed where the edit path passes a real alert id. Request code 402 marks an add
        // for onFragmentResult.
        startForResult(AddAlertFragment.newInstance(symbol, securityId, -1), 402);
    }

    public static AssessAlertFragment newInstance(String symbol, int securityId, String stockName) {
        AssessAlertFragment fragment = new AssessAlertFragment();
        Bundle args = new Bundle();
        args.putString("args_symbol", symbol);
        args.putInt("args_securityid", securityId);
        args.putString("args_stock_name", stockName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showAlerts(List<AlertModel.DataBean> alerts) {
        // Clearing before refilling keeps repeated loads from duplicating entries. Every alert
        // lands in exactly one of triggered or untriggered.
        allAlerts.clear();
        allAlerts.addAll(alerts);
        triggeredAlerts.clear();
        untriggeredAlerts.clear();
        for (AlertModel.DataBean alertsBean : alerts) {
            if (alertsBean.isIsTriggered()) {
                triggeredAlerts.add(alertsBean);
            } else {
                untriggeredAlerts.add(alertsBean);
            }
        }
        // The indexes follow the order the pages were added in initData: 0 all, 1 triggered, 2
        // untriggered.
        AlertListFragment allFragment = (AlertListFragment) fragments.get(0);
        AlertListFragment triggeredFragment = (AlertListFragment) fragments.get(1);
        AlertListFragment untriggeredFragment = (AlertListFragment) fragments.get(2);
        if (allFragment != null) {
            allFragment.finishRefresh();
        }
        if (triggeredFragment != null) {
            triggeredFragment.finishRefresh();
        }
        if (untriggeredFragment != null) {
            untriggeredFragment.finishRefresh();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only result code 401 from an edit (400) or an add (402) triggers a reload. Every other
        // result goes straight to super.
        if (resultCode == 401) {
            if (requestCode == 400 || requestCode == 402) {
                AlertListFragment allFragment = (AlertListFragment) fragments.get(0);
                AlertListFragment triggeredFragment = (AlertListFragment) fragments.get(1);
                AlertListFragment untriggeredFragment = (AlertListFragment) fragments.get(2);
                if (allFragment != null) {
                    allFragment.showRefreshing();
                }
                if (triggeredFragment != null) {
                    triggeredFragment.showRefreshing();
                }
                if (untriggeredFragment != null) {
                    untriggeredFragment.showRefreshing();
                }
                presenter.loadAlerts(String.valueOf(securityId), null);
            }

        }
        super.onFragmentResult(requestCode, resultCode, data);
    }
}
