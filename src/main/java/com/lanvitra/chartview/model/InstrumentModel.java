package com.lanvitra.chartview.model;

import java.util.List;

public class InstrumentModel {

    public ResponseHeaderBean responseHeader;
    public List<ResultsBean> results;

    public static class ResponseHeaderBean {

        public long asOfDate;
        public boolean error;
    }

    public static class ResultsBean {
        public String instrumentType;
        public String name = "Angel Yeast \\u0027A\\u0027";
        public String symbol = "600298";
        public String localSymbol = "600298";
        public int instrumentId = 3019673;
        public boolean isActive = true;
        public String traditionalChineseName = "\u5b89\u742a\u9175\u6bcd";
        public String localName;
        public String industryName = "\u98df\u54c1 - \u5176\u4ed6";
        public String usSymbol = "HAY.CN";
        public boolean shouldBeFlagged = false;
        public boolean isInlist = false;
        public String exchange = "SHANGHAI";
        public String productCode = "A-Shares";
        public boolean hasAShareIntraday = false;
    }
}
