/*
 * Opens a tapped news URL in a WebViewFragment, started from the StockSlideFragment three parent
 * levels above the news fragment; the cast throws if that ancestor is another type.
 */
package us.lanvitra.androidapp.ui.common;

import us.lanvitra.androidapp.ui.common.adapter.NewsAdapter;

class NewsItemClickListener implements NewsAdapter.OnNewsClickListener {
    final DetailNewsFragment fragment;

    NewsItemClickListener(final DetailNewsFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(String url) {
        ((StockSlideFragment) fragment.getParentFragment().getParentFragment().getParentFragment()).
                start(WebViewFragment.newInstance(2, url, "新闻"));
    }
}
