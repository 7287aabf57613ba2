package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.l;
import g.c.q;

import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.MasterModel;
import us.lanvitra.androidapp.model.StockList;

public interface ScreenerMasterService {
    @e_2("screener/master-list")
    j<MasterModel> getMasterList(@q("lang") String lang);

    /**
     * Paging values are strings, matching getScreenerResult and getListItems.
     */
    @e_2("screener/master")
    j<StockList> getMasterStocks(@q("id") String id, @q("lang") String lang,
                                                              @q("limit") String limit, @q("offset") String offset, @q("search") String search);

    /**
     * Only id and sort are sent; the reply is read as ListScreenModel, like the other list and
     * screener updates.
     */
    @d_2
    @l("screener/master")
    j<ListScreenModel> updateMaster(@b_2("id") String id, @b_2("sort") String sort);
}
