/*
 * Carries an id list and a language code, both set in the constructor and replaceable by setters.
 */
package us.lanvitra.androidapp.model;

public class PolicyDeleteItem {

    /**
     * A single String, not a collection, so any splitting into ids is left to whoever reads it.
     */
    private String idList;
    private String lang;

    public PolicyDeleteItem(String idList, String lang) {
        this.idList = idList;
        this.lang = lang;
    }

    public String getIdList() {
        return idList;
    }

    public String getLang() {
        return lang;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
