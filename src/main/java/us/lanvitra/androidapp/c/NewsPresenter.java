/*
 * Declares delivery of a News.DataBean list or an error text, typed against NewsView through
 * ResultCallback.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.News;

/**
 * News presenter
 */

public interface NewsPresenter extends ResultCallback<NewsView> {

    void showError(String error);

    void showNews(List<News.DataBean> data);
}
