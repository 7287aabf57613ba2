/*
 * News list for one security. onCreate reads the security id from the arguments, creates and
 * attaches a NewsPresenter, and asks it for news with userKey. The presenter answers through
 * showNews or showError. initData builds the RecyclerView with dividers and an item click
 * listener, and onDestroyView detaches the presenter.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvitra.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.NewsView;
import us.lanvitra.androidapp.model.News;
import us.lanvitra.androidapp.presenter.NewsPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.NewsAdapter;

public class DetailNewsFragment extends BaseFragment implements us.lanvitra.androidapp.c.NewsPresenter {
    RecyclerView newsRv;
    private List<News.DataBean> newsList = new ArrayList<>();
    private NewsPresenter presenter;
    private int securityId;
    private NewsAdapter adapter;

    /**
     * Uses the same "args_securityid" key that onCreate reads; without arguments the id stays 0.
     */
    public static DetailNewsFragment newInstance(int securityId) {
        DetailNewsFragment fragment = new DetailNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("args_securityid", securityId);
        fragment.setArguments(bundle);
        return fragment;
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
    protected int getLayoutId() {
        return R.layout.fragment_detail_news;
    }

    @Override
    protected void initData() {
        // The adapter is built on newsList, which showNews refills later. Rows are separated by
        // R.drawable.divider, and row clicks go to a NewsItemClickListener holding this fragment.
        newsRv.setLayoutManager(new LinearLayoutManager(this._mActivity));
        this.adapter = new NewsAdapter(this._mActivity, this.newsList);
        this.newsRv.setAdapter(this.adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this._mActivity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
        this.newsRv.addItemDecoration(divider);
        this.adapter.setOnItemClickListener(new NewsItemClickListener(this));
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
        // securityId is read before loadNews uses it. attach comes before the request and pairs
        // with detach in onDestroyView.
        Bundle args = getArguments();
        if (args != null) {
            securityId = args.getInt("args_securityid");
        }
        presenter = new NewsPresenter(this);
        presenter.attach();
        presenter.loadNews(securityId, userKey);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void setPresenter(NewsView presenter) {
        // Throws ClassCastException unless the argument is a presenter.NewsPresenter.
        this.presenter = (NewsPresenter) presenter;
    }

    @Override
    public void showError(String error) {
        ToastUtil.showError(error);
    }

    @Override
    public void showNews(List<News.DataBean> newNews) {
        // The list's contents are replaced in place. The null check covers news from the onCreate
        // request that arrives before initData has built the adapter.
        this.newsList.clear();
        this.newsList.addAll(newNews);
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
