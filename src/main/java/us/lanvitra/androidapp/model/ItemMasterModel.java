/*
 * Holds a list of masters, each with its own list of pass/fail checks, alongside a query list
 * whose element type comes from FilterSettingModel. The classes only store values. Nothing here
 * derives passResult or passRate from checkList, so keeping them consistent is up to whoever fills
 * them.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class ItemMasterModel {

    private String _timestamp;
    private int _status;
    private List<MastersBean> masters;
    /**
     * The element type is nested in FilterSettingModel, so changes to that class affect this
     * model.
     */
    private List<FilterSettingModel.SettingsBean.QueryBean> query;

    public List<MastersBean> getMasters() {
        return masters;
    }

    public List<FilterSettingModel.SettingsBean.QueryBean> getQuery() {
        return query;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public int get_status() {
        return _status;
    }

    public void setMasters(List<MastersBean> masters) {
        this.masters = masters;
    }

    public void setQuery(List<FilterSettingModel.SettingsBean.QueryBean> query) {
        this.query = query;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public static class MastersBean {

        /**
         * isSelected and isShowRatio are primitives that start false. Their getters are
         * isSelected() and isShowRatio(), and their setters are setSelected and setShowRatio,
         * without the is prefix.
         */
        private boolean isSelected;
        private boolean isShowRatio;
        private String masterName;
        private int masterId;
        /**
         * passResult and passRate are stored as text; no count over checkList is computed here.
         */
        private String passResult;
        private String passRate;
        /**
         * Null until setCheckList is called; the list is stored and returned by reference.
         */
        private List<CheckListBean> checkList;

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isShowRatio() {
            return isShowRatio;
        }

        public String getMasterName() {
            return masterName;
        }

        public int getMasterId() {
            return masterId;
        }

        public String getPassResult() {
            return passResult;
        }

        public String getPassRate() {
            return passRate;
        }

        public List<CheckListBean> getCheckList() {
            return checkList;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShowRatio(boolean showRatio) {
            isShowRatio = showRatio;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public void setPassResult(String passResult) {
            this.passResult = passResult;
        }

        public void setPassRate(String passRate) {
            this.passRate = passRate;
        }

        public void setCheckList(List<CheckListBean> checkList) {
            this.checkList = checkList;
        }

        public static class CheckListBean {

            private String indicatorName;
            /**
             * Starts false, so a check that was never set reads as not passed. Its accessors are
             * named isIsPassed and setIsPassed.
             */
            private boolean isPassed;
            private String passDesc;

            public String getIndicatorName() {
                return indicatorName;
            }

            public boolean isIsPassed() {
                return isPassed;
            }

            public String getPassDesc() {
                return passDesc;
            }

            public void setIndicatorName(String indicatorName) {
                this.indicatorName = indicatorName;
            }

            /**
             * Only assigns the flag; passDesc is not updated along with it.
             */
            public void setIsPassed(boolean isPassed) {
                this.isPassed = isPassed;
            }

            public void setPassDesc(String passDesc) {
                this.passDesc = passDesc;
            }
        }
    }
}
