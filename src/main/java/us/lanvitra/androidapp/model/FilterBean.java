/*
 * Holds one set of filter query data: most criteria are lists of string lists, and two named
 * frames each pair a name with such a structure. The class has no logic. Each setter stores the
 * reference it is given, and each getter returns that same reference, so a list changed after
 * being set or read also changes the bean's state. No field is initialized, so every list and name
 * is null until set, and sys_status is 0 until set.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class FilterBean {

    /**
     * For every List<List<String>> field here, this class enforces no length or meaning on the
     * inner lists; whatever rows are set are returned unchanged.
     */
    private List<List<String>> queryACCDIS;
    private List<List<String>> queryAvgVolume;
    private List<List<String>> queryChangeToPivot;
    private List<List<String>> queryChangeVSPivot;
    private List<List<String>> queryCurrentPrice;
    private List<List<String>> queryDailyPriceChange;
    private List<List<String>> queryEPSRating;
    /**
     * Frame 1 is split over two fields, this name and the structure below. The class does not keep
     * them consistent, so one can be set while the other stays null.
     */
    private String queryFrame1_Name;
    private List<List<String>> queryFrame1_Structure;
    /**
     * Frame 2 follows the same name-plus-structure split as frame 1, and the two frames are
     * independent of each other.
     */
    private String queryFrame2_Name;
    private List<List<String>> queryFrame2_Structure;
    private List<List<String>> queryGroupRank;
    private List<List<String>> queryMarketCapital;
    private List<List<String>> queryMasterScore;
    private List<List<String>> queryOffHigh;
    private List<List<String>> queryPredefinedPortfolio;
    private List<List<String>> queryPredefinedScope;
    private List<List<String>> queryROE;
    private List<List<String>> queryRSRating;
    private List<List<String>> queryVolchgToAvgvol50;
    /**
     * Sort rows are stored beside the query fields with no check on row size or order.
     */
    private List<List<String>> sorts;
    /**
     * A primitive int, so an unset status reads as 0 rather than null and cannot be told apart
     * from an explicitly set 0.
     */
    private int sys_status;

    /**
     * Returns the stored list itself, not a copy, and null if it was never set, so callers must
     * check for null before iterating.
     */
    public List<List<String>> getQueryACCDIS() {
        return queryACCDIS;
    }

    public List<List<String>> getQueryAvgVolume() {
        return queryAvgVolume;
    }

    public List<List<String>> getQueryChangeToPivot() {
        return queryChangeToPivot;
    }

    public List<List<String>> getQueryChangeVSPivot() {
        return queryChangeVSPivot;
    }

    public List<List<String>> getQueryCurrentPrice() {
        return queryCurrentPrice;
    }

    public List<List<String>> getQueryDailyPriceChange() {
        return queryDailyPriceChange;
    }

    public List<List<String>> getQueryEPSRating() {
        return queryEPSRating;
    }

    public String getQueryFrame1_Name() {
        return queryFrame1_Name;
    }

    public List<List<String>> getQueryFrame1_Structure() {
        return queryFrame1_Structure;
    }

    public String getQueryFrame2_Name() {
        return queryFrame2_Name;
    }

    public List<List<String>> getQueryFrame2_Structure() {
        return queryFrame2_Structure;
    }

    public List<List<String>> getQueryGroupRank() {
        return queryGroupRank;
    }

    public List<List<String>> getQueryMarketCapital() {
        return queryMarketCapital;
    }

    public List<List<String>> getQueryMasterScore() {
        return queryMasterScore;
    }

    public List<List<String>> getQueryOffHigh() {
        return queryOffHigh;
    }

    public List<List<String>> getQueryPredefinedPortfolio() {
        return queryPredefinedPortfolio;
    }

    public List<List<String>> getQueryPredefinedScope() {
        return queryPredefinedScope;
    }

    public List<List<String>> getQueryROE() {
        return queryROE;
    }

    public List<List<String>> getQueryRSRating() {
        return queryRSRating;
    }

    public List<List<String>> getQueryVolchgToAvgvol50() {
        return queryVolchgToAvgvol50;
    }

    public List<List<String>> getSorts() {
        return sorts;
    }

    public int getSys_status() {
        return sys_status;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it are visible
     * through the getter.
     */
    public void setQueryACCDIS(List<List<String>> queryACCDIS) {
        this.queryACCDIS = queryACCDIS;
    }

    public void setQueryAvgVolume(List<List<String>> queryAvgVolume) {
        this.queryAvgVolume = queryAvgVolume;
    }

    public void setQueryChangeToPivot(List<List<String>> queryChangeToPivot) {
        this.queryChangeToPivot = queryChangeToPivot;
    }

    public void setQueryChangeVSPivot(List<List<String>> queryChangeVSPivot) {
        this.queryChangeVSPivot = queryChangeVSPivot;
    }

    public void setQueryCurrentPrice(List<List<String>> queryCurrentPrice) {
        this.queryCurrentPrice = queryCurrentPrice;
    }

    public void setQueryDailyPriceChange(List<List<String>> queryDailyPriceChange) {
        this.queryDailyPriceChange = queryDailyPriceChange;
    }

    public void setQueryEPSRating(List<List<String>> queryEPSRating) {
        this.queryEPSRating = queryEPSRating;
    }

    /**
     * Replaces only the name; the frame 1 structure is left unchanged.
     */
    public void setQueryFrame1_Name(String queryFrame1_Name) {
        this.queryFrame1_Name = queryFrame1_Name;
    }

    public void setQueryFrame1_Structure(List<List<String>> queryFrame1_Structure) {
        this.queryFrame1_Structure = queryFrame1_Structure;
    }

    public void setQueryFrame2_Name(String queryFrame2_Name) {
        this.queryFrame2_Name = queryFrame2_Name;
    }

    public void setQueryFrame2_Structure(List<List<String>> queryFrame2_Structure) {
        this.queryFrame2_Structure = queryFrame2_Structure;
    }

    public void setQueryGroupRank(List<List<String>> queryGroupRank) {
        this.queryGroupRank = queryGroupRank;
    }

    public void setQueryMarketCapital(List<List<String>> queryMarketCapital) {
        this.queryMarketCapital = queryMarketCapital;
    }

    public void setQueryMasterScore(List<List<String>> queryMasterScore) {
        this.queryMasterScore = queryMasterScore;
    }

    public void setQueryOffHigh(List<List<String>> queryOffHigh) {
        this.queryOffHigh = queryOffHigh;
    }

    public void setQueryPredefinedPortfolio(List<List<String>> queryPredefinedPortfolio) {
        this.queryPredefinedPortfolio = queryPredefinedPortfolio;
    }

    public void setQueryPredefinedScope(List<List<String>> queryPredefinedScope) {
        this.queryPredefinedScope = queryPredefinedScope;
    }

    public void setQueryROE(List<List<String>> queryROE) {
        this.queryROE = queryROE;
    }

    public void setQueryRSRating(List<List<String>> queryRSRating) {
        this.queryRSRating = queryRSRating;
    }

    public void setQueryVolchgToAvgvol50(List<List<String>> queryVolchgToAvgvol50) {
        this.queryVolchgToAvgvol50 = queryVolchgToAvgvol50;
    }

    public void setSorts(List<List<String>> sorts) {
        this.sorts = sorts;
    }

    /**
     * Any int is accepted, including negative values; no range is enforced.
     */
    public void setSys_status(int sys_status) {
        this.sys_status = sys_status;
    }
}
