/*
 * Holds a company profile response: description, listing date, exchange name, company name and its
 * companyNameEn counterpart, website, plus the integer status and string timestamp also found on
 * the other model classes. Every field is read and written through a plain getter and setter with
 * no checks or conversion.
 */
package us.lanvitra.androidapp.model;

public class CompanyModel {

    private String description;
    private String listDate;
    private String exchangeName;
    private String companyName;
    private String companyNameEn;
    private String website;
    /**
     * _status defaults to 0 and the string fields to null until set. listDate is kept as text and
     * is not parsed.
     */
    private int _status;
    private String _timestamp;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getListDate() {
        return listDate;
    }

    public void setListDate(String listDate) {
        this.listDate = listDate;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNameEn() {
        return companyNameEn;
    }

    public void setCompanyNameEn(String companyNameEn) {
        this.companyNameEn = companyNameEn;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int get_status() {
        return _status;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }
}
