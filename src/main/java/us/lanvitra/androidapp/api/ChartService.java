package us.lanvitra.androidapp.api;

import b.c.b.x;

import c.a.j;

import g.c.e_2;
import g.c.q;

/**
 * Both calls take identical parameters and return the same type x; only the path differs.
 */
public interface ChartService {
    @e_2("chart/details")
    j<x> getChartDetails(@q("securityId") int securityId, @q("periodicity") String periodicity,
                                    @q("startDate") String startDate, @q("endDate") String endDate);

    @e_2("chart/patterns")
    j<x> getChartPatterns(@q("securityId") int securityId, @q("periodicity") String periodicity,
                                   @q("startDate") String startDate, @q("endDate") String endDate);

}
