package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.a_2;
import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.l;
import g.c.q;

import us.lanvitra.androidapp.model.SearchCurrentModel;
import us.lanvitra.androidapp.model.SearchHistoryModel;

public interface SearchService {

    @e_2("search/history")
    j<SearchHistoryModel> getSearchHistory(@q("lang") String lang);

    /**
     * securityId is an int and countryCode a string; the reply is untyped Object.
     */
    @d_2
    @l("search/history")
    j<Object> addSearchHistory(@b_2("securityId") int securityId,  @b_2("countryCode") String countryCode);

    /**
     * Takes no arguments and, like addSearchHistory, returns an untyped Object.
     */
    @a_2("search/history")
    j<Object> clearSearchHistory();

    @e_2("search/popular")
    j<SearchHistoryModel> getPopularSearches(@q("lang") String lang);

    /**
     * Paging uses pageNumber and pageSize as ints, not the limit and offset pairs used elsewhere.
     */
    @e_2("search/query")
    j<SearchCurrentModel> searchQuery(@q("lang") String lang, @q("query") String query,
                                               @q("pageNumber") int pageNumber, @q("pageSize") int pageSize);

}
