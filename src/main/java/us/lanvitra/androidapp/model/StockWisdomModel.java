/*
 * Groups six rating sections for a stock. Each section is a subclass of one abstract bean that
 * carries title, description, value, relative values, flag, wisdom and conclusion text. The
 * subclasses add nothing, so they differ only by type and by the StockWisdomModel field that holds
 * them. getStockWisdomData gathers five of the sections into one list in a fixed order, for
 * callers that handle them the same way.
 */
package us.lanvitra.androidapp.model;

import java.util.ArrayList;

public class StockWisdomModel {

    private int _status;
    private String _timestamp;

    private AccDisBean accDis;
    private DgRatingBean dgRating;
    private EpsRatingBean epsRating;
    private GroupRankBean groupRank;
    /**
     * marketOutlook can be read only through its own getter, because getStockWisdomData leaves it
     * out.
     */
    private MarketOutlookBean marketOutlook;
    private RsRatingBean rsRating;

    public AccDisBean getAccDis() {
        return accDis;
    }

    public DgRatingBean getDgRating() {
        return dgRating;
    }

    public EpsRatingBean getEpsRating() {
        return epsRating;
    }

    public GroupRankBean getGroupRank() {
        return groupRank;
    }

    public MarketOutlookBean getMarketOutlook() {
        return marketOutlook;
    }

    public RsRatingBean getRsRating() {
        return rsRating;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void setAccDis(AccDisBean accDis) {
        this.accDis = accDis;
    }

    public void setDgRating(DgRatingBean dgRating) {
        this.dgRating = dgRating;
    }

    public void setEpsRating(EpsRatingBean epsRating) {
        this.epsRating = epsRating;
    }

    public void setGroupRank(GroupRankBean groupRank) {
        this.groupRank = groupRank;
    }

    public void setMarketOutlook(MarketOutlookBean marketOutlook) {
        this.marketOutlook = marketOutlook;
    }

    public void setRsRating(RsRatingBean rsRating) {
        this.rsRating = rsRating;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    /**
     * Builds a new list on every call, in the order dgRating, epsRating, rsRating, accDis,
     * groupRank. A section that was never set is added as null, so the list always has five
     * entries and callers must check each entry before use.
     */
    public ArrayList<StockWisdomModelBaseBean> getStockWisdomData() {
        ArrayList<StockWisdomModelBaseBean> data = new ArrayList<>();
        data.add(getDgRating());
        data.add(getEpsRating());
        data.add(getRsRating());
        data.add(getAccDis());
        data.add(getGroupRank());
        return data;
    }

    /**
     * Cannot be created directly. Every section is one of the subclasses below, all sharing these
     * nine String fields and their accessors.
     */
    public static abstract class StockWisdomModelBaseBean {

        private String Desc;
        private String Flag;
        private String LongDesc;
        private String RelativeValue;
        private String RelativeValue1;
        private String Title;
        private String Value;
        private String Wisdom;
        private String Conclude;

        public String getConclude() {
            return Conclude;
        }

        public String getDesc() {
            return Desc;
        }

        public String getFlag() {
            return Flag;
        }

        public String getLongDesc() {
            return LongDesc;
        }

        public String getRelativeValue() {
            return RelativeValue;
        }

        public String getRelativeValue1() {
            return RelativeValue1;
        }

        public String getTitle() {
            return Title;
        }

        public String getValue() {
            return Value;
        }

        public String getWisdom() {
            return Wisdom;
        }

        public void setConclude(String Conclude) {
            this.Conclude = Conclude;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public void setLongDesc(String LongDesc) {
            this.LongDesc = LongDesc;
        }

        public void setRelativeValue(String RelativeValue) {
            this.RelativeValue = RelativeValue;
        }

        public void setRelativeValue1(String RelativeValue1) {
            this.RelativeValue1 = RelativeValue1;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public void setWisdom(String Wisdom) {
            this.Wisdom = Wisdom;
        }
    }

    /**
     * Has no members of its own. The empty subclass only gives this section a distinct type, and
     * the same holds for the five classes that follow.
     */
    public static class AccDisBean extends StockWisdomModelBaseBean {
    }


    public static class DgRatingBean extends StockWisdomModelBaseBean {
    }


    public static class EpsRatingBean extends StockWisdomModelBaseBean {
    }


    public static class GroupRankBean extends StockWisdomModelBaseBean {
    }


    public static class MarketOutlookBean extends StockWisdomModelBaseBean {
    }


    public static class RsRatingBean extends StockWisdomModelBaseBean {
    }

}
