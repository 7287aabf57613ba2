/*
 * Pages horizontally through a list of stocks, one StockItemFragment per stock, starting at a
 * chosen index. onCreate reads the list and start index from the arguments that newInstance
 * writes. initViews builds every page, and initData shows the start stock's name, symbol and
 * position indicator. A page-change listener built with this fragment can keep these in step as
 * the user swipes; it reaches them through the package-visible update methods.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.stock.SearchFragment;

public class StockSlideFragment extends BaseFragment {
    //进入页面时传入位置只有指定ViewPager 的位置来显示pager

    ViewPager slideVp;
    TextView toolbarTitle;
    TextView subTitle;
    TextView slideIndicator;
    /**
     * Set only from the arguments. initViews, showStock and updateIndicatorText all read it, so it
     * must be present before the views are built.
     */
    private List<StockList.DataBean> stocks;
    private int startPosition = 0;

    /**
     * Same rule as the list screen: fully transparent at item 0 and half opacity past it.
     */
    final void updateIndicatorAlpha(int firstVisibleItem) {
        if (firstVisibleItem != 0) {
            if (slideIndicator != null) {
                slideIndicator.setAlpha(0.5f);
            }
        } else {
            if (slideIndicator != null) {
                slideIndicator.setAlpha(0.0f);
            }
        }
    }

    /**
     * Converts the 0-based page index to a 1-based position: page 0 of 20 stocks shows 1 and 20.
     */
    final void updateIndicatorText(int position) {
        int total = stocks.size();
        String txt = String.format(getString(R.string.stock_list_indicator), position + 1, total);
        slideIndicator.setText(txt);
    }

    /**
     * position must be a valid index into stocks, or get throws.
     */
    final void showStock(int position) {
        toolbarTitle.setText(stocks.get(position).getName());
        subTitle.setText(stocks.get(position).getSymbol());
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
    protected void initViews() {
        super.initViews();
        ArrayList<StockItemFragment> topicDetailList = new ArrayList<>();
        // Every page is created up front, so N stocks give N fragments handed to the adapter at
        // once.
        for (int i = 0; i < stocks.size(); i++) {
            StockItemFragment topicDetailFragment = StockItemFragment.newInstance(stocks.get(i).getSecurityId(), stocks.get(i).getName(), stocks.get(i).getSymbol());
            topicDetailList.add(topicDetailFragment);
        }

        // The child fragment manager is used so the pages belong to this fragment rather than to
        // the activity.
        StockSlidePagerAdapter adapter = new StockSlidePagerAdapter(this, getChildFragmentManager(), topicDetailList);
        slideVp.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The title, the pager and the indicator are all set from the same start index.
        showStock(startPosition);
        slideVp.setCurrentItem(startPosition);
        updateIndicatorText(startPosition);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        slideVp.addOnPageChangeListener(new StockSlidePageChangeListener(this));
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Despite its name, this key holds the stock list itself, not its size.
            stocks = arguments.getParcelableArrayList("args_stock_list_size");
            startPosition = arguments.getInt("args_position");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void toSearch() {
        start(SearchFragment.newInstance());
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // There is no enter animation (resource 0); the other three arguments are the exit,
        // pop-enter and pop-exit animations.
        return new FragmentAnimator(0, R.anim.slide_fragment_exit, R.anim.slide_fragment_pop_enter, R.anim.slide_fragment_pop_exit);
    }

    /**
     * The length argument is stored as the start position. The cast requires stocks to be an
     * ArrayList at runtime.
     */
    public static StockSlideFragment newInstance(List<StockList.DataBean> stocks, int length) {
        StockSlideFragment fragment = new StockSlideFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("args_stock_list_size", (ArrayList<? extends Parcelable>) stocks);
        args.putInt("args_position", length);
        fragment.setArguments(args);
        return fragment;
    }

}
