/*
 * Hosts a three-tab pager of moving-average settings lists, one MovingListFragment per timeframe,
 * with a title and an info dialog. initArguments builds the tabs and pages from the bound views,
 * so those views must already be set when it runs. initData runs when the enter animation ends and
 * only sets the title text. back hands control to the activity's back handling, and displayInfo
 * shows a dialog.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.VpAdapter;

public class MovingAverageFragment extends BaseFragment {
    private static final String TAG = MovingAverageFragment.class.getSimpleName();

    SlidingTabLayout movingAverageTab;
    ViewPager movingAverageVp;
    TextView title;

    /**
     * Only creates a new instance with no arguments.
     */
    public static MovingAverageFragment newInstance() {
        return new MovingAverageFragment();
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
        // Titles and pages match by position: title i labels the page made with lines type i, so 0
        // is daily, 1 weekly and 2 monthly. Keep the two lists in the same order.
        String[] tabTitles = {getString(R.string.daily_avg_line), getString(R.string.weekly_avg_line), getString(R.string.monthly_avg_line)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MovingListFragment.newInstance(0));
        fragments.add(MovingListFragment.newInstance(1));
        fragments.add(MovingListFragment.newInstance(2));

        VpAdapter adapter = new VpAdapter(getChildFragmentManager(), fragments);
        movingAverageVp.setAdapter(adapter);
        movingAverageTab.setViewPager(movingAverageVp, tabTitles);
        movingAverageTab.setCurrentTab(0);
        // With three pages, a limit of two keeps every page alive from any position. For example,
        // on page 0 both pages 1 and 2 stay loaded, so switching tabs does not destroy and
        // recreate the other lists' views.
        movingAverageVp.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.avg_line));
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
    }

    public void displayInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setView(R.layout.dialog_info);
        Dialog dialog = builder.create();
        // Tapping outside the dialog closes it. No buttons are set on it here.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        return R.layout.fragment_moving_average;
    }
}
