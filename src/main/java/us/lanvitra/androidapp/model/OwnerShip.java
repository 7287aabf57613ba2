/*
 * Holds one ownership result: a headline header, paired header and value objects for institutional
 * and management holdings, a list of dated fund-holding points, plus a status code and a
 * timestamp. Every value, percentages and share counts included, is kept as a String, so parsing
 * and formatting fall to callers. Gson's SerializedName annotation maps the two header keys that
 * contain hyphens onto legal Java field names.
 */
package us.lanvitra.androidapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OwnerShip {

    private HeaderBean header;
    /**
     * InstitutionalHeaderBean and InstitutionalBean have the same three String fields but are
     * separate types and separate instances, each set on its own.
     */
    private InstitutionalHeaderBean institutionalHeader;
    private ManagementBean management;
    /**
     * Likewise paired with management; both types carry heldPct and totalShares.
     */
    private ManagementHeaderBean managementHeader;
    private InstitutionalBean institutional;
    private int _status;
    private String _timestamp;
    /**
     * Elements use the lowercase-named type fundHeldBean; the list is null until setFundHeld is
     * called.
     */
    private List<fundHeldBean> fundHeld;

    public List<fundHeldBean> getFundHeld() {
        return fundHeld;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public InstitutionalBean getInstitutional() {
        return institutional;
    }

    public InstitutionalHeaderBean getInstitutionalHeader() {
        return institutionalHeader;
    }

    public ManagementBean getManagement() {
        return management;
    }

    public ManagementHeaderBean getManagementHeader() {
        return managementHeader;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void setFundHeld(List<fundHeldBean> fundHeld) {
        this.fundHeld = fundHeld;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setInstitutional(InstitutionalBean institutional) {
        this.institutional = institutional;
    }

    public void setInstitutionalHeader(InstitutionalHeaderBean institutionalHeader) {
        this.institutionalHeader = institutionalHeader;
    }

    public void setManagement(ManagementBean management) {
        this.management = management;
    }

    public void setManagementHeader(ManagementHeaderBean managementHeader) {
        this.managementHeader = managementHeader;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public static class HeaderBean {

        /**
         * Has no SerializedName, so its key is the field name PISTSHR exactly, case included.
         */
        private String PISTSHR;
        /**
         * A hyphen cannot appear in a Java identifier, so this annotation binds the key
         * STOCK-HOLDING to the field STOCKHOLDING; without it that key would not reach this field.
         */
        @SerializedName("STOCK-HOLDING")
        private String STOCKHOLDING;
        /**
         * Same mapping for the key FUND-HOLD onto FUNDHOLD.
         */
        @SerializedName("FUND-HOLD")
        private String FUNDHOLD;

        public String getFUNDHOLD() {
            return FUNDHOLD;
        }

        public String getPISTSHR() {
            return PISTSHR;
        }

        public String getSTOCKHOLDING() {
            return STOCKHOLDING;
        }

        public void setFUNDHOLD(String FUNDHOLD) {
            this.FUNDHOLD = FUNDHOLD;
        }

        public void setPISTSHR(String PISTSHR) {
            this.PISTSHR = PISTSHR;
        }

        public void setSTOCKHOLDING(String STOCKHOLDING) {
            this.STOCKHOLDING = STOCKHOLDING;
        }
    }

    public static class InstitutionalHeaderBean {

        private String bank;
        private String fund;
        private String insurance;

        public String getBank() {
            return bank;
        }

        public String getFund() {
            return fund;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setFund(String fund) {
            this.fund = fund;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }
    }

    /**
     * Has the same two String fields as ManagementHeaderBean, but the two are distinct types, so
     * one cannot be passed where the other is expected.
     */
    public static class ManagementBean {

        /**
         * A percentage carried as text; no range or format is checked.
         */
        private String heldPct;
        private String totalShares;

        public String getHeldPct() {
            return heldPct;
        }

        public String getTotalShares() {
            return totalShares;
        }

        public void setHeldPct(String heldPct) {
            this.heldPct = heldPct;
        }

        public void setTotalShares(String totalShares) {
            this.totalShares = totalShares;
        }
    }

    public static class ManagementHeaderBean {

        private String heldPct;
        private String totalShares;

        public String getHeldPct() {
            return heldPct;
        }

        public String getTotalShares() {
            return totalShares;
        }

        public void setHeldPct(String heldPct) {
            this.heldPct = heldPct;
        }

        public void setTotalShares(String totalShares) {
            this.totalShares = totalShares;
        }
    }

    public static class InstitutionalBean {

        private String bank;
        private String fund;
        private String insurance;

        public String getBank() {
            return bank;
        }

        public String getFund() {
            return fund;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setFund(String fund) {
            this.fund = fund;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }
    }

    /**
     * One point of a series, pairing a date string with a value string; neither is parsed here.
     */
    public static class fundHeldBean {

        private String date;
        private String value;

        public String getDate() {
            return date;
        }

        public String getValue() {
            return value;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
