/*
 * Holds one industry record as two parallel beans plus a timestamp and a status. HeaderBean and
 * DataBean declare the same sixteen String fields under the same names, so the same getter name
 * reads a value from either object. Nothing here copies one bean into the other or checks that
 * they agree. Every class has only the implicit no-argument constructor and one setter per field,
 * so an instance starts with null fields and a zero status and is filled one setter at a time. No
 * method computes or validates anything; each accessor reads or writes exactly one field.
 */
package us.lanvitra.androidapp.model;

public class IndustryModel {

    /**
     * Null until setData is called. getData returns this same object, so changes made through it
     * show in this model.
     */
    private DataBean data;
    /**
     * A separate object from data even though it has the same fields; setting one leaves the other
     * untouched.
     */
    private HeaderBean header;

    /**
     * Kept as text and never parsed here, so any format, or null, passes through unchanged.
     */
    private String _timestamp;
    /**
     * A primitive int, so it reads 0 when never set, and a caller cannot tell an unset status from
     * an explicit 0.
     */
    private int _status;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public int get_status() {
        return _status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    /**
     * Every field is a String, including those named as ranks, counts, market cap and percent
     * change. Callers must parse them and handle null or non-numeric text themselves.
     */
    public static class HeaderBean {
        private String adRank;
        private String compRank;
        private String epsRank;
        private String groupRank;
        private String imageUrl;
        private String industryId;
        private String industrySecurityId;
        private String rsRank;
        private String sectorCode;
        private String sectorMarketCap;
        private String sectorName;
        private String sectorNewHighCnt;
        private String sectorNewLowCnt;
        private String sectorPctChg;
        private String sectorStockCnt;
        private String smrRank;

        public String getAdRank() {
            return adRank;
        }

        public String getCompRank() {
            return compRank;
        }

        public String getEpsRank() {
            return epsRank;
        }

        public String getGroupRank() {
            return groupRank;
        }

        /**
         * Returned as stored; no URL check or decoding is done here.
         */
        public String getImageUrl() {
            return imageUrl;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustrySecurityId() {
            return industrySecurityId;
        }

        public String getRsRank() {
            return rsRank;
        }

        public String getSectorCode() {
            return sectorCode;
        }

        public String getSectorMarketCap() {
            return sectorMarketCap;
        }

        public String getSectorName() {
            return sectorName;
        }

        public String getSectorNewHighCnt() {
            return sectorNewHighCnt;
        }

        public String getSectorNewLowCnt() {
            return sectorNewLowCnt;
        }

        public String getSectorPctChg() {
            return sectorPctChg;
        }

        public String getSectorStockCnt() {
            return sectorStockCnt;
        }

        public String getSmrRank() {
            return smrRank;
        }

        /**
         * Setters only assign, accept null and empty text, and do not keep the sibling DataBean in
         * step.
         */
        public void setAdRank(String adRank) {
            this.adRank = adRank;
        }

        public void setCompRank(String compRank) {
            this.compRank = compRank;
        }

        public void setEpsRank(String epsRank) {
            this.epsRank = epsRank;
        }

        public void setGroupRank(String groupRank) {
            this.groupRank = groupRank;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public void setIndustrySecurityId(String industrySecurityId) {
            this.industrySecurityId = industrySecurityId;
        }

        public void setRsRank(String rsRank) {
            this.rsRank = rsRank;
        }

        public void setSectorCode(String sectorCode) {
            this.sectorCode = sectorCode;
        }

        public void setSectorMarketCap(String sectorMarketCap) {
            this.sectorMarketCap = sectorMarketCap;
        }

        public void setSectorName(String sectorName) {
            this.sectorName = sectorName;
        }

        public void setSectorNewHighCnt(String sectorNewHighCnt) {
            this.sectorNewHighCnt = sectorNewHighCnt;
        }

        public void setSectorNewLowCnt(String sectorNewLowCnt) {
            this.sectorNewLowCnt = sectorNewLowCnt;
        }

        public void setSectorPctChg(String sectorPctChg) {
            this.sectorPctChg = sectorPctChg;
        }

        public void setSectorStockCnt(String sectorStockCnt) {
            this.sectorStockCnt = sectorStockCnt;
        }

        public void setSmrRank(String smrRank) {
            this.smrRank = smrRank;
        }
    }

    /**
     * Has the same field set as HeaderBean, declared in a different order. The two are unrelated
     * classes, so a HeaderBean cannot be passed where a DataBean is expected. Any field added to
     * one must be added to the other by hand to keep them matching.
     */
    public static class DataBean {
        private String compRank;
        private String epsRank;
        private String smrRank;
        private String industrySecurityId;
        private String adRank;
        private String sectorNewHighCnt;
        private String sectorCode;
        private String industryId;
        private String sectorNewLowCnt;
        private String sectorPctChg;
        private String sectorStockCnt;
        private String sectorMarketCap;
        private String sectorName;
        private String groupRank;
        private String rsRank;
        private String imageUrl;

        /**
         * Getters and setters are paired per field here, while HeaderBean lists all getters before
         * all setters; both do the same plain read or write.
         */
        public String getCompRank() {
            return compRank;
        }

        public void setCompRank(String compRank) {
            this.compRank = compRank;
        }

        public String getEpsRank() {
            return epsRank;
        }

        public void setEpsRank(String epsRank) {
            this.epsRank = epsRank;
        }

        public String getSmrRank() {
            return smrRank;
        }

        public void setSmrRank(String smrRank) {
            this.smrRank = smrRank;
        }

        public String getIndustrySecurityId() {
            return industrySecurityId;
        }

        public void setIndustrySecurityId(String industrySecurityId) {
            this.industrySecurityId = industrySecurityId;
        }

        public String getAdRank() {
            return adRank;
        }

        public void setAdRank(String adRank) {
            this.adRank = adRank;
        }

        public String getSectorNewHighCnt() {
            return sectorNewHighCnt;
        }

        public void setSectorNewHighCnt(String sectorNewHighCnt) {
            this.sectorNewHighCnt = sectorNewHighCnt;
        }

        public String getSectorCode() {
            return sectorCode;
        }

        public void setSectorCode(String sectorCode) {
            this.sectorCode = sectorCode;
        }

        public String getIndustryId() {
            return industryId;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public String getSectorNewLowCnt() {
            return sectorNewLowCnt;
        }

        public void setSectorNewLowCnt(String sectorNewLowCnt) {
            this.sectorNewLowCnt = sectorNewLowCnt;
        }

        /**
         * Returned verbatim as a String, so comparing these values as text gives "10.0" before
         * "9.0" even though 10 is larger.
         */
        public String getSectorPctChg() {
            return sectorPctChg;
        }

        public void setSectorPctChg(String sectorPctChg) {
            this.sectorPctChg = sectorPctChg;
        }

        public String getSectorStockCnt() {
            return sectorStockCnt;
        }

        public void setSectorStockCnt(String sectorStockCnt) {
            this.sectorStockCnt = sectorStockCnt;
        }

        public String getSectorMarketCap() {
            return sectorMarketCap;
        }

        public void setSectorMarketCap(String sectorMarketCap) {
            this.sectorMarketCap = sectorMarketCap;
        }

        public String getSectorName() {
            return sectorName;
        }

        public void setSectorName(String sectorName) {
            this.sectorName = sectorName;
        }

        public String getGroupRank() {
            return groupRank;
        }

        public void setGroupRank(String groupRank) {
            this.groupRank = groupRank;
        }

        public String getRsRank() {
            return rsRank;
        }

        public void setRsRank(String rsRank) {
            this.rsRank = rsRank;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Like every setter here it only stores the reference, so passing null clears the value.
         */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
