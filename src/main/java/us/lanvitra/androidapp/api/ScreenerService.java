package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.a_2;
import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.l;
import g.c.m;
import g.c.q;

import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.GroupModel;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;
import us.lanvitra.androidapp.model.StockList;

public interface ScreenerService {

    /**
     * The parameter securityId is bound to the key idList.
     */
    @a_2("screener")
    j<ListScreenModel> deleteScreeners(@q("idList") String securityId);

    @e_2("screener/group")
    j<GroupModel> getScreenerGroups(@q("lang") String lang);

    /**
     * updateScreener and updateScreenerFilter share this path; the filter variant takes id as a
     * string, adds list, and is read as FilterSettingModel.
     */
    @d_2
    @m("screener")
    j<ListScreenModel> updateScreener(@b_2("id") int id, @b_2("name") String name, @b_2("description") String description,
                                     @b_2("query") String query, @b_2("sort") String sort, @b_2("cols") String cols);

    @d_2
    @m("screener")
    j<FilterSettingModel> updateScreenerFilter(@b_2("id") String id, @b_2("name") String name, @b_2("description") String description,
                                                        @b_2("query") String query, @b_2("sort") String sort,
                                                        @b_2("cols") String cols, @b_2("list") String list);

    /**
     * getScreener and getScreenerFilterSettings send the same key to the same path; only the
     * result model differs.
     */
    @e_2("screener")
    j<ListScreenModel> getScreener(@q("id") String id);

    @e_2("screener")
    j<FilterSettingModel> getScreenerFilterSettings(@q("id") String id);

    @e_2("screener/settings")
    j<ScreenSettingModel> getScreenerSettings(@q("lang") String lang, @q("label") String label, @q("id") String id);

    @e_2("screener/result")
    j<StockList> getScreenerResult(@q("id") String id, @q("lang") String lang,
                                                    @q("limit") String limit, @q("offset") String offset, @q("search") String search);

    @d_2
    @l("screener/reorder")
    j<ListScreenModel> reorderScreeners(@b_2("idList") String securityIds);

    /**
     * Unlike ListService.createList, no list or enable flags are sent.
     */
    @d_2
    @l("screener")
    j<ListScreenModel> createScreener(@b_2("name") String name, @b_2("description") String description,
                                                          @b_2("query") String query, @b_2("sort") String sort, @b_2("cols") String cols);

}
