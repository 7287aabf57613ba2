/*
 * Fragment showing one type of notice in a swipeable list, reloaded on pull-down and each time it
 * becomes visible. The type arrives through the arguments bundle set in newInstance and is read in
 * onCreate, where the presenter is also created and started. The presenter reports back through
 * showNotifications, showEmptyNotifications, showError and hideProgress. Delete clicks are queued
 * in pendingDeletes and removed one per hideProgress call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.NotifyPresenter;
import us.lanvitra.androidapp.c.NotifyView;
import us.lanvitra.androidapp.params.FragmentParams;
import us.lanvitra.androidapp.presenter.LoginPresenter;
import us.lanvitra.androidapp.model.NotifyModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.MsgCenterListAdapter;
import us.lanvitra.androidapp.view.swipelayout.SwipeMode;

public class MsgCenterListFragment extends BaseFragment implements NotifyPresenter {

    private static final String ARGS_MSG_LIST_TYPE = "args_msg_list_type";

    RecyclerView centerListRv;
    SwipeRefreshLayout msgListSrf;
    private int listType;
    private LoginPresenter presenter;
    /**
     * Passed to the adapter in initPresenter, so it must be changed in place (clear, addAll,
     * remove) rather than reassigned, or the adapter would keep the old list.
     */
    private List<NotifyModel.DataBean> msgList = new ArrayList<>();
    MsgCenterListAdapter adapter;
    /**
     * Rows whose delete button was clicked, in click order; hideProgress consumes them first in,
     * first out.
     */
    private final List<NotifyModel.DataBean> pendingDeletes = new ArrayList<>();
    RecyclerView.OnScrollListener scrollListener = new MsgCenterListScrollListener(MsgCenterListFragment.this);


    public static MsgCenterListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARGS_MSG_LIST_TYPE, type);
        MsgCenterListFragment fragment = new MsgCenterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center_list;
    }

    @Override
    protected void initPresenter() {
        msgListSrf.setColorSchemeResources(R.color.colorPrimary);
        // The spinner started here is stopped by showNotifications or showError.
        msgListSrf.setRefreshing(true);
        centerListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MsgCenterListAdapter(_mActivity, msgList);
        adapter.setMode(SwipeMode.Single);
        centerListRv.setAdapter(adapter);
        centerListRv.addOnScrollListener(scrollListener);
        msgListSrf.setOnRefreshListener(() -> presenter.loadNotices(userKey, listType, "0", "1000"));
        adapter.setOnDeleteBtnOnClickListener((position, stockNoticeId) -> {
            // Each clicked row is queued, and hideProgress removes the oldest queued row wherever it
            // now sits in the list.
            pendingDeletes.add(msgList.get(position));
            presenter.deleteNotices(stockNoticeId, null);
        });
        // Marks the notice read on every tap; a stock page opens only when stockId is non-empty,
        // and a non-numeric stockId makes Integer.parseInt throw NumberFormatException.
        adapter.setOnItemClickListener((stockId, stockName, symbol, stockNoticeId) -> {
            presenter.markRead(stockNoticeId);
            if (!TextUtils.isEmpty(stockId)) {
                List<StockList.DataBean> stocks = new ArrayList<>();
                stocks.add(new StockList.DataBean(Integer.parseInt(stockId), stockName, symbol));
                EventBus.getDefault().post(new FragmentParams(StockSlideFragment.newInstance(stocks, 0), false));
            }
        });
    }


    /**
     * Acts only while this page is visible, and sends no notice id but the list type as a string,
     * e.g. type 2 becomes "2".
     */
    public void clean() {
        if (isSupportVisible()) {
            presenter.deleteNotices(null, String.valueOf(listType));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt(ARGS_MSG_LIST_TYPE);
        }
        // The new presenter is not kept from this expression; the presenter field has to be set
        // through setPresenter before start() on the next line, or it is null there.
        new LoginPresenter(MsgCenterListFragment.this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads with the same arguments as the pull-to-refresh listener each time the page
        // becomes visible.
        presenter.loadNotices(userKey, listType, "0", "1000");
    }

    @Override
    public void showEmptyNotifications() {
        msgList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // Removes the row recorded by the oldest pending delete click.
        int deletePosition = pendingDeletes.isEmpty() ? -1 : msgList.indexOf(pendingDeletes.remove(0));
        // A -1 means no delete is pending or the queued row is no longer in msgList, e.g. after a
        // reload; nothing is removed then, but the queued entry is still consumed. Example: clicks
        // on rows A then B queue [A, B]; the first call removes A at whatever index it now has and
        // leaves [B].
        if (deletePosition < 0) {
            return;
        }
        msgList.remove(deletePosition);
        adapter.notifyItemRemoved(deletePosition);
        // After notifyItemRemoved, the change notice at the same index rebinds the row that slid
        // into that slot.
        adapter.notifyItemChanged(deletePosition);
        adapter.itemManager.closeAllItems();
    }

    @Override
    public void setPresenter(NotifyView presenter) {
        // Throws ClassCastException if anything other than a LoginPresenter is passed.
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void showError(String error) {
        msgListSrf.setRefreshing(false);
    }

    @Override
    public void showNotifications(List<NotifyModel.DataBean> notifyList, int isLogin) {
        msgListSrf.setRefreshing(false);
        msgList.clear();
        msgList.addAll(notifyList);
        adapter.notifyDataSetChanged();
    }


}
