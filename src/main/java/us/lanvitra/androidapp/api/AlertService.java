package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.a_2;
import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.l;
import g.c.m;
import g.c.q;

import us.lanvitra.androidapp.model.AlertModel;
import us.lanvitra.androidapp.model.BaseModel;

/**
 * Alert endpoints all use the path "alert"; the four methods differ only in their annotations and
 * the fields they send.
 */
public interface AlertService {
    /**
     * idList is a single string, so any group of alert ids reaches this method already packed into
     * one value.
     */
    @a_2("alert")
    j<BaseModel> deleteAlert(@q("idList") String idList);

    /**
     * Prices and ratios go out as strings, and each has its own boolean enable flag; a value and
     * its flag are sent separately.
     */
    @d_2
    @l("alert")
    j<BaseModel> createAlert(@b_2("securityId") int securityId, @b_2("priceUp") String priceUp,
                                      @b_2("priceDown") String priceDown, @b_2("upRatio") String upRatio,
                                      @b_2("downRatio") String downRatio, @b_2("freq") String freq,
                                      @b_2("note") String note, @b_2("lang") String lang,
                                      @b_2("priceUpEnable") boolean priceUpEnable, @b_2("priceDownEnable") boolean priceDownEnable,
                                      @b_2("upRatioEnable") boolean upRatioEnable, @b_2("downRatioEnable") boolean downRatioEnable);

    /**
     * Takes the alert id in place of securityId but otherwise sends the same fields as
     * createAlert; keep the two lists matched.
     */
    @d_2
    @m("alert")
    j<BaseModel> updateAlert(@b_2("id") int id, @b_2("priceUp") String priceUp,
                                      @b_2("priceDown") String priceDown, @b_2("upRatio") String upRatio,
                                      @b_2("downRatio") String downRatio, @b_2("freq") String freq,
                                      @b_2("note") String note, @b_2("lang") String lang,
                                      @b_2("priceUpEnable") boolean priceUpEnable, @b_2("priceDownEnable") boolean priceDownEnable,
                                      @b_2("upRatioEnable") boolean upRatioEnable, @b_2("downRatioEnable") boolean downRatioEnable);

    /**
     * Both keys are strings here, although createAlert takes securityId as an int.
     */
    @e_2("alert")
    j<AlertModel> getAlert(@q("securityId") String securityId, @q("id") String id);
}
