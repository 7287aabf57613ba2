/*
 * Integer codes for periodicity, date kind and instrument kind, kept as constants with no
 * behaviour.
 */
package com.lanvitra.chartview.model;

public class ProtoBufDataModel {

    public static final int TradingDate = 0;
    public static final int Intraday1Min = 4;
    public static final int Intraday5Min = 5;
    public static final int Intraday10Min = 6;
    public static final int Intraday15Min = 7;
    public static final int Intraday30Min = 8;
    public static final int Intraday60Min = 9;
    /**
     * Codes repeat: Daily, TradingDate and Stock are all 0, and Monthly, MarketClose and Index are
     * all 2, so a value only has meaning together with the field it was read from.
     */
    public static final int Daily = 0;
    public static final int Weekly = 1;
    public static final int Monthly = 2;
    public static final int Holiday = 1;
    public static final int Stock = 0;
    public static final int MutualFund = 1;
    public static final int MarketClose = 2;
    public static final int IndustryGroup = 3;
    public static final int Future = 4;
    public static final int Options = 5;
    public static final int Currency = 6;
    public static final int Index = 2;
    public static final int IndexMI = 7;
    public static final int IndexMA = 8;
    public static final int FundIndex = 10;
    public static final int Sector = 9;
}
