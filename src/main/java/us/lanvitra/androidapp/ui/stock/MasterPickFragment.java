/*
 * Shows a banner pager and a list of masters that fills in once the presenter answers. onCreate
 * builds a MasterPresenter, which hands itself back through setPresenter, and then attaches it.
 * The load is requested only after the enter animation ends. showMasters clears and refills
 * masterList and then refreshes the adapter that initData built from that list. Row taps go to
 * MasterItemClickListener, which reads masterList directly.
 */
package us.lanvitra.androidapp.ui.stock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.MasterView;
import us.lanvitra.androidapp.model.MasterModel;
import us.lanvitra.androidapp.presenter.MasterPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.stock.adapter.MasterRvAdapter;
import us.lanvitra.androidapp.ui.stock.adapter.MasterVpAdapter;

public class MasterPickFragment extends BaseFragment implements us.lanvitra.androidapp.c.MasterPresenter {


    /**
     * These views are filled by MasterPickFragment_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.master_pick_vp)
    ViewPager masterPickVp;
    @BindView(R.id.master_pick_rv)
    RecyclerView masterPickRv;


    public static MasterPickFragment newInstance() {
        MasterPickFragment fragment = new MasterPickFragment();
        return fragment;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Sets up a single-image banner and a vertical list; the list starts out showing whatever
     * masterList holds, which is empty before the first load.
     */
    @Override
    protected void initData() {
        title.setText(R.string.master_select_stock);
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.mipmap.master_banner);
        MasterVpAdapter viewPagerAdapter = new MasterVpAdapter(_mActivity, images);
        masterPickVp.setAdapter(viewPagerAdapter);
        masterPickRv.setLayoutManager(new LinearLayoutManager(_mActivity));

        // showMasters refills this same list object and never reassigns the field.
        adapter = new MasterRvAdapter(_mActivity, masterList);
        masterPickRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MasterItemClickListener(this));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // showMasters calls adapter.notifyDataSetChanged, so the adapter from initData has to
        // exist by the time the presenter answers this request.
        presenter.loadMaster(userKey);
    }

    @OnClick(R.id.title_back)
    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter hands itself back through setPresenter
        new MasterPresenter(this);
        // attach needs the presenter field that the constructor's setPresenter callback sets;
        // without that callback this line throws a NullPointerException.
        presenter.attach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_pick;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter that was attached in onCreate once the view goes away.
        presenter.detach();
    }

    @Override
    public void showError(String message) {

    }

    private MasterPresenter presenter;
    private MasterRvAdapter adapter;
    /**
     * Package-private so that MasterItemClickListener can index it by adapter position; it is
     * created eagerly so initData can hand it to the adapter before any data arrives.
     */
    List<MasterModel.DataBean> masterList = new ArrayList<>();

    @Override
    public void showMasters(List<MasterModel.DataBean> masterPickModels) {
        // Clearing and then adding keeps the same list object that the adapter and the click
        // listener read; an empty result leaves the list empty.
        masterList.clear();
        masterList.addAll(masterPickModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(MasterView presenter) {
        // The cast throws ClassCastException unless the object passed in is a
        // presenter.MasterPresenter, even though the parameter is typed as the contract's
        // MasterView.
        this.presenter = (MasterPresenter) presenter;
    }
}
