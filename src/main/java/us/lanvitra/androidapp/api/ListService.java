package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.a_2;
import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.l;
import g.c.m;
import g.c.q;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockInListModel;
import us.lanvitra.androidapp.model.StockList;

public interface ListService {
    /**
     * getLists and getFilterSettings share the path "list"; only the extra id and the result model
     * tell them apart.
     */
    @e_2("list")
    j<ListScreenModel> getLists(@q("lang") String lang);

    @e_2("list")
    j<FilterSettingModel> getFilterSettings(@q("lang") String lang, @q("id") String id);

    @e_2("list/stock-in-list")
    j<StockInListModel> getStockInList(@q("securityId") int securityId, @q("lang") String lang);

    /**
     * The parameter securityIds is bound to the key idList; the key is what the call carries, not
     * the Java name.
     */
    @a_2("list")
    j<ListScreenModel> deleteLists(@q("idList") String securityIds,
                                            @q("lang") String lang);

    /**
     * limit and offset are strings here, unlike the int paging in TrendService.
     */
    @e_2("list/item")
    j<StockList> getListItems(@q("id") int receivedListId, @q("lang") String lang,
                                       @q("limit") String limit, @q("offset") String offset, @q("search") String search);

    /**
     * updateList and createList send the same fields except id; keep the two field lists matched.
     */
    @d_2
    @m("list")
    j<ListScreenModel> updateList(@b_2("id") int id, @b_2("name") String name, @b_2("description") String description,
                                               @b_2("query") String query, @b_2("sort") String sort, @b_2("cols") String cols, @b_2("list") String list,
                                               @b_2("enableQuery") boolean enableQuery, @b_2("enableSort") boolean enableSort);

    @d_2
    @l("list/reorder")
    j<ListScreenModel> reorderLists(@b_2("idList") String idList);

    /**
     * Takes idList and securityIdList, the same pairing addListItems uses; reorderListItems names
     * its first key listId instead.
     */
    @a_2("list/item")
    j<BaseModel> deleteListItems(@q("idList") String listId, @q("securityIdList") String securityIdList);

    @d_2
    @l("list/item")
    j<BaseModel> addListItems(@b_2("idList") String listId, @b_2("securityIdList") String securityIdList);

    @d_2
    @l("list/item/reorder")
    j<BaseModel> reorderListItems(@b_2("listId") String listId, @b_2("securityIdList") String securityIdList);

    @d_2
    @l("list")
    j<ListScreenModel> createList(@b_2("name") String name, @b_2("description") String description,
                                               @b_2("query") String query, @b_2("sort") String sort, @b_2("cols") String cols,
                                               @b_2("list") String list, @b_2("enableQuery") boolean enableQuery, @b_2("enableSort") boolean enableSort);
}
