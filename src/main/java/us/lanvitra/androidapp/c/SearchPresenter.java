/*
 * Declares search outputs, typed against SearchView: current results, an error text, and two
 * methods that both take a SearchHistoryModel.DataBean list.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.SearchCurrentModel;
import us.lanvitra.androidapp.model.SearchHistoryModel;

/**
 * Search presenter
 */

public interface SearchPresenter extends ResultCallback<SearchView> {

    void showError(String error);

    void showCurrentResults(List<SearchCurrentModel.DataBean> results);

    void showHistory(List<SearchHistoryModel.DataBean> results);

    void showSearchHistory(List<SearchHistoryModel.DataBean> history);
}
