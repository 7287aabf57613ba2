/*
 * Hosts a two-tab message center, each tab a MsgCenterListFragment of a given type, with a title
 * and a clear button. initArguments builds the pager from the bound views and keeps the page
 * fragments in a list. clean later walks that list so each page clears itself. initData runs when
 * the enter animation ends and sets the title and right-button text.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.VpAdapter;
import us.lanvitra.androidapp.view.NoScrollViewPager;

public class MsgCenterFragment extends BaseFragment {
    private static final String TAG = MsgCenterFragment.class.getSimpleName();

    SlidingTabLayout msgCenterTab;
    NoScrollViewPager msgCenterVp;

    /**
     * Page fragments in tab order. initArguments fills the list and clean reads it, and every
     * element is a MsgCenterListFragment.
     */
    private ArrayList<Fragment> fragments;
    TextView title;
    TextView rightTv;

    public static MsgCenterFragment newInstance() {
        return new MsgCenterFragment();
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
    }

    @Override
    protected void initArguments() {
        super.initArguments();

        // Passing 0 removes any background drawable from the pager.
        msgCenterVp.setBackgroundResource(0);

        // Titles pair with pages by position: index 0 goes with list type 0 and index 1 with list
        // type 1. The second title is a literal string, not a resource.
        String[] titles = new String[]{
                getString(R.string.all),
                "股价预警"
        };
        fragments = new ArrayList<>();
        MsgCenterListFragment systemMessageFragment = MsgCenterListFragment.newInstance(0);
        fragments.add(systemMessageFragment);
        MsgCenterListFragment accessoryFragment = MsgCenterListFragment.newInstance(1);
        fragments.add(accessoryFragment);

        VpAdapter adapter = new VpAdapter(getChildFragmentManager(), fragments);
        msgCenterVp.setAdapter(adapter);
        msgCenterTab.setViewPager(msgCenterVp, titles);

        msgCenterVp.setCanScroll(false);
        msgCenterTab.setCurrentTab(0);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.message_center));
        rightTv.setText(getString(R.string.clear));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        initData();
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(TAG, "onLazyInitView: ");
    }

    public void clean() {
        // The list is typed as Fragment, so it is cast through the raw ArrayList to reach
        // MsgCenterListFragment.clean. The cast holds because initArguments adds only
        // MsgCenterListFragment instances.
        for (MsgCenterListFragment fragment : (ArrayList<MsgCenterListFragment>) (ArrayList) fragments) {
            fragment.clean();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

}
