/*
 * A flatMap function that discards whatever item it receives and returns a fresh history request
 * for the query fixed at construction.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.SearchService;
import us.lanvitra.androidapp.model.SearchHistoryModel;

class SearchHistoryRequestMapper implements Function<Object, ObservableSource<SearchHistoryModel>> {

    final SearchPresenter presenter;
    final SearchService service;
    final String query;

    SearchHistoryRequestMapper(SearchPresenter presenter, SearchService service, String query) {
        this.presenter = presenter;
        this.service = service;
        this.query = query;
    }

    @Override
    public ObservableSource<SearchHistoryModel> apply(Object o) {
        // Each upstream item yields a separate request, so two items issue two identical
        // getSearchHistory calls.
        return service.getSearchHistory(query);
    }
}
