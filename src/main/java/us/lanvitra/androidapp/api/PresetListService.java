package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.l;
import g.c.p;
import g.c.q;

import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;

public interface PresetListService {

    /**
     * This path alone begins with a slash, and the reply is left untyped as Object.
     */
    @e_2("/presetlist/settings/{presetlist_name}")
    j<Object> getPresetListSettings(@p("presetlist_name") String name);

    @e_2("presetlist/{presetlist_name}")
    j<StockList> getPresetListStocks(@p("presetlist_name") String name, @q("lang") String lang,
                                              @q("limit") String limit, @q("offset") String offset, @q("search") String search);

    /**
     * The preset name goes in the path and the settings as fields; unlike ListService.updateList
     * there is no id, name or description.
     */
    @d_2
    @l("presetlist/{presetlist_name}")
    j<ListScreenModel> updatePresetList(@p("presetlist_name") String name, @b_2("query") String query, @b_2("sort") String sort,
                                                 @b_2("cols") String cols, @b_2("list") String list,
                                                 @b_2("enableQuery") boolean enableQuery, @b_2("enableSort") boolean enableSort);

}
