/*
 * Shows the four moving-average lines of one timeframe as editable rows in a RecyclerView, and on
 * request either writes them back or restores the defaults. onCreate reads the timeframe from the
 * arguments. initData then reads each line's value, SMA flag and checked state from the shared
 * ChartSettings singleton into models and hands them to a MovingListAdapter. resetMovingData
 * resets the stored settings and reloads the rows, while saveMovingData passes the save to the
 * adapter.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvitra.chartview.model.MovingAverageModel;
import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.util.ToastUtil;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.MovingListAdapter;

public class MovingListFragment extends BaseFragment {
    RecyclerView movingAverageListRv;
    /**
     * Settings indexes for the four lines. The loops use positions 0 to 3, so this array must hold
     * at least four entries.
     */
    private int[] lineIndexes = {1, 2, 3, 4};
    private ArrayList<MovingAverageModel> models;
    /**
     * The timeframe from the "args_lines_type" argument. It stays 0 when no arguments were set,
     * and it is passed to every ChartSettings call.
     */
    private int linesType;
    private MovingListAdapter adapter;

    public static MovingListFragment newInstance(int linesType) {
        MovingListFragment fragment = new MovingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("args_lines_type", linesType);
        fragment.setArguments(bundle);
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

    @Override
    protected void initData() {
        movingAverageListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        models = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            int value = ChartSettings.getInstance().getMovingAverageValue(linesType, lineIndexes[i]);
            boolean isSma = ChartSettings.getInstance().isMovingAverageSma(linesType, lineIndexes[i]);
            boolean isChecked = ChartSettings.getInstance().isMovingAverageChecked(linesType, lineIndexes[i]);
            // The frequency label depends only on linesType, so every row on this page gets the
            // same label.
            String frequencyLabel = getString(ChartSettings.getInstance().getChartFrequencyLabel(linesType));
            models.add(new MovingAverageModel(value, isSma, isChecked, frequencyLabel, linesType, lineIndexes[i]));
        }
        adapter = new MovingListAdapter(_mActivity, models);
        movingAverageListRv.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            linesType = arguments.getInt("args_lines_type");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void resetMovingData() {
        // The stored settings are reset before the reads below, so the rebuilt rows come from the
        // values after the reset.
        ChartSettings.getInstance().saveMovingAverageDefaults();
        // The list object given to the adapter is cleared and refilled in place, not replaced, and
        // notifyDataSetChanged then redraws the rows.
        models.clear();
        for (int i = 0; i < 4; i++) {
            int value = ChartSettings.getInstance().getMovingAverageValue(linesType, lineIndexes[i]);
            boolean isSma = ChartSettings.getInstance().isMovingAverageSma(linesType, lineIndexes[i]);
            boolean isChecked = ChartSettings.getInstance().isMovingAverageChecked(linesType, lineIndexes[i]);
            String frequencyLabel = getString(ChartSettings.getInstance().getChartFrequencyLabel(linesType));
            models.add(new MovingAverageModel(value, isSma, isChecked, frequencyLabel, linesType, lineIndexes[i]));
        }
        // If initData has not yet built the adapter, neither the refresh nor the success toast
        // happens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            ToastUtil.show(_mActivity.getResources().getString(R.string.restore_defalut_success));
        }
    }

    public void saveMovingData() {
        // If there is no adapter yet, nothing is saved.
        if (adapter != null) {
            adapter.saveMovingAverages();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moving_list;
    }
}
