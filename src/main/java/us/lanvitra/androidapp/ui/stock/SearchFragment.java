/*
 * Drives a stock search screen with two RecyclerViews, one for search history and one for current
 * search results, plus six fixed history slots, all fed by a presenter through callbacks that
 * replace list contents and notify adapters. The generated binding in the same package fills the
 * view fields, initPresenter builds the adapters, and setListeners then wires text, key and click
 * handlers to them. The presenter is subscribed in onCreate, its queryHistory and loadTopHistory
 * are called in onLazyInitView, and it is unsubscribed in onDestroyView.
 */
package us.lanvitra.androidapp.ui.stock;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvitra.util.AppUtil;
import com.lanvitra.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.SearchView;
import us.lanvitra.androidapp.model.SearchCurrentModel;
import us.lanvitra.androidapp.model.SearchHistoryModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.presenter.SearchPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.stock.adapter.SearchAdapter;
import us.lanvitra.androidapp.ui.stock.adapter.SearchingAdapter;

public class SearchFragment extends BaseFragment implements us.lanvitra.androidapp.c.SearchPresenter {

    /**
     * Six clickable history slots: each container gets its own listener in setListeners, and
     * showHistory fills the matching text and Img views by index 0 to 5.
     */
    ConstraintLayout searchHistoryOneContainer;
    ConstraintLayout searchHistoryTwoContainer;
    ConstraintLayout searchHistoryThreeContainer;
    ConstraintLayout searchHistoryFourContainer;
    ConstraintLayout searchHistoryFiveContainer;
    ConstraintLayout searchHistorySixContainer;
    TextView searchHistoryOne;
    TextView searchHistoryTwo;
    TextView searchHistoryThree;
    TextView searchHistoryFour;
    TextView searchHistoryFive;
    TextView searchHistorySix;
    TextView searchHistoryOneImg;
    TextView searchHistoryTwoImg;
    TextView searchHistoryThreeImg;
    TextView searchHistoryFourImg;
    TextView searchHistoryFiveImg;
    TextView searchHistorySixImg;
    SearchPresenter presenter;
    RecyclerView searchRv;
    AppCompatEditText search;
    RecyclerView searchingRv;
    private SearchingAdapter searchingAdapter;
    private SearchAdapter searchAdapter;
    /**
     * These list objects are handed to the adapters in initPresenter, so updates must clear and
     * refill them in place; assigning a new list would leave the adapter showing the old one.
     */
    List<SearchCurrentModel.DataBean> searchingResults = new ArrayList<>();
    List<SearchHistoryModel.DataBean> searchHistoryResults = new ArrayList<>();
    /**
     * Full copy of the last showHistory data, including entries beyond the six slots; recentStocks
     * is rebuilt from it.
     */
    private List<SearchHistoryModel.DataBean> searchHistoryData = new ArrayList<>();
    TextView searchHistoryTitle;
    FrameLayout searchRvContainer;

    List<StockList.DataBean> stockResults = new ArrayList<>();
    /**
     * Holds StockList entries converted one for one from the stored history in showHistory.
     */
    List<StockList.DataBean> recentStocks = new ArrayList<>();

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Toggles the soft keyboard only when it is showing, then blocks the calling thread for 100 ms
     * so the keyboard can close before the caller continues, as back() does before leaving the
     * screen.
     */
    final void hideKeyboard2() {
        if (AppUtil.isKeyboardShown(_mActivity)) {
            AppUtil.toggleSoftInput();
            SystemClock.sleep(100);
        }
    }

    /**
     * Dereferences searchingAdapter and searchAdapter, so it must run after initPresenter has
     * created them; each listener is given this fragment.
     */
    private void setListeners() {
        search.addTextChangedListener(new SearchTextWatcher(this));

        search.setOnKeyListener(new SearchKeyListener(this));

        searchingAdapter.setOnItemClickListener(new SearchResultClickListener(this));
        searchAdapter.setOnItemClickListener(new SearchHistoryClickListener(this));
        searchAdapter.setOnClearItemClickListener(new SearchClearListener(this));

        searchHistoryOneContainer.setOnClickListener(new SearchSlide0ClickListener(this));
        searchHistoryTwoContainer.setOnClickListener(new SearchSlide1ClickListener(this));
        searchHistoryThreeContainer.setOnClickListener(new SearchSlide2ClickListener(this));
        searchHistoryFourContainer.setOnClickListener(new SearchSlide3ClickListener(this));
        searchHistoryFiveContainer.setOnClickListener(new SearchSlide4ClickListener(this));
        searchHistorySixContainer.setOnClickListener(new SearchSlide5ClickListener(this));

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    protected void initPresenter() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so an 18 by 15 dp box
        // is set first.
        Drawable drawable = getResources().getDrawable(R.drawable.iv_title_search);
        drawable.setBounds(0, 0, DimensionUtil.dpToPx(18f), DimensionUtil.dpToPx(15f));
        search.setCompoundDrawables(drawable, null, null, null);
        search.setCompoundDrawablePadding(DimensionUtil.dpToPx(5f));

        //搜索历史
        searchRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        searchAdapter = new SearchAdapter(_mActivity, searchHistoryResults);
        searchRv.setAdapter(searchAdapter);
        // One divider decoration is built here and added to both RecyclerViews.
        DividerItemDecoration decor = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        decor.setDrawable(getActivity().getResources().getDrawable(R.drawable.recyclerview_divider));
        searchRv.addItemDecoration(decor);
        //搜索结果
        searchingRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        searchingAdapter = new SearchingAdapter(_mActivity, searchingResults);
        searchingRv.setAdapter(searchingAdapter);
        searchingRv.addItemDecoration(decor);
    }

    /**
     * Hides the keyboard first, including its 100 ms wait, then hands off to the activity's back
     * handling.
     */
    public void back() {
        hideKeyboard2();
        _mActivity.onBackPressed();
    }

    @Override
    public void showCurrentResults(List<SearchCurrentModel.DataBean> data) {
        // Replaces the result contents in place and reveals the result list, even when data is
        // empty.
        searchingResults.clear();
        searchingResults.addAll(data);
        searchingRv.setVisibility(View.VISIBLE);
        searchingAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored here. presenter is assigned only in setPresenter, so
        // that must have happened during construction before subscribe() is called.
        new SearchPresenter(SearchFragment.this);
        presenter.subscribe();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter subscription made in onCreate when the view is torn down.
        presenter.unsubscribe();
    }

    @Override
    public void showHistory(List<SearchHistoryModel.DataBean> data) {
        // Slots are filled from index 0 upward, one per entry up to six. With 3 entries, slots one
        // to three get names 0 to 2 and their Img views are shown, while slots four to six keep
        // their earlier text and visibility. With 8 entries only the first six are shown.
        searchHistoryData.clear();
        searchHistoryData.addAll(data);
        if (data.size() > 5) {
            searchHistorySixImg.setVisibility(View.VISIBLE);
            searchHistorySix.setText(data.get(5).getName());
            searchHistoryFiveImg.setVisibility(View.VISIBLE);
            searchHistoryFive.setText(data.get(4).getName());
            searchHistoryFourImg.setVisibility(View.VISIBLE);
            searchHistoryFour.setText(data.get(3).getName());
            searchHistoryThreeImg.setVisibility(View.VISIBLE);
            searchHistoryThree.setText(data.get(2).getName());
            searchHistoryTwoImg.setVisibility(View.VISIBLE);
            searchHistoryTwo.setText(data.get(1).getName());
            searchHistoryOneImg.setVisibility(View.VISIBLE);
            searchHistoryOne.setText(data.get(0).getName());

        } else if (data.size() > 4) {
            searchHistoryFiveImg.setVisibility(View.VISIBLE);
            searchHistoryFive.setText(data.get(4).getName());
            searchHistoryFourImg.setVisibility(View.VISIBLE);
            searchHistoryFour.setText(data.get(3).getName());
            searchHistoryThreeImg.setVisibility(View.VISIBLE);
            searchHistoryThree.setText(data.get(2).getName());
            searchHistoryTwoImg.setVisibility(View.VISIBLE);
            searchHistoryTwo.setText(data.get(1).getName());
            searchHistoryOneImg.setVisibility(View.VISIBLE);
            searchHistoryOne.setText(data.get(0).getName());
        } else if (data.size() > 3) {
            searchHistoryFourImg.setVisibility(View.VISIBLE);
            searchHistoryFour.setText(data.get(3).getName());
            searchHistoryThreeImg.setVisibility(View.VISIBLE);
            searchHistoryThree.setText(data.get(2).getName());
            searchHistoryTwoImg.setVisibility(View.VISIBLE);
            searchHistoryTwo.setText(data.get(1).getName());
            searchHistoryOneImg.setVisibility(View.VISIBLE);
            searchHistoryOne.setText(data.get(0).getName());
        } else if (data.size() > 2) {
            searchHistoryThreeImg.setVisibility(View.VISIBLE);
            searchHistoryThree.setText(data.get(2).getName());
            searchHistoryTwoImg.setVisibility(View.VISIBLE);
            searchHistoryTwo.setText(data.get(1).getName());
            searchHistoryOneImg.setVisibility(View.VISIBLE);
            searchHistoryOne.setText(data.get(0).getName());
        } else if (data.size() > 1) {
            searchHistoryTwoImg.setVisibility(View.VISIBLE);
            searchHistoryTwo.setText(data.get(1).getName());
            searchHistoryOneImg.setVisibility(View.VISIBLE);
            searchHistoryOne.setText(data.get(0).getName());
        } else if (data.size() > 0) {
            searchHistoryOneImg.setVisibility(View.VISIBLE);
            searchHistoryOne.setText(data.get(0).getName());
        }
        // Rebuilt from every stored entry, not only the six shown; a security id that is not a
        // decimal integer makes Integer.parseInt throw NumberFormatException.
        recentStocks.clear();
        for (SearchHistoryModel.DataBean s : searchHistoryData) {
            recentStocks.add(new StockList.DataBean(Integer.parseInt(s.getSecurityId()), s.getSymbol(), s.getName()));
        }
    }

    @Override
    public void showSearchHistory(List<SearchHistoryModel.DataBean> data) {
        searchHistoryResults.clear();
        searchHistoryResults.addAll(data);
        // An empty history clears the title text and hides the history list instead of showing it
        // empty.
        if (searchHistoryResults.size() == 0) {
            searchHistoryTitle.setText("");
            searchRv.setVisibility(View.GONE);
        } else {
            searchRv.setVisibility(View.VISIBLE);
        }
        // The adapter is created in initPresenter; this check skips notification if results arrive
        // before that.
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both calls pass userKey and need presenter, so setPresenter must already have run.
        presenter.queryHistory(userKey);
        presenter.loadTopHistory(userKey);
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState){
        super.onEnterAnimationEnd(savedInstanceState);
        // Listeners are attached only once the enter animation ends, so text input and clicks
        // before then have no handlers.
        initData();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void setPresenter(SearchView presenter) {
        // The cast throws ClassCastException unless the SearchView passed in is a SearchPresenter.
        this.presenter = (SearchPresenter) presenter;
    }
}
