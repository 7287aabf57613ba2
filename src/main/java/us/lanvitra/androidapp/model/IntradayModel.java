/*
 * Carries a list of intraday rows that mix industry fields with per-stock fields, plus the
 * equality rule used to diff them in a RecyclerView. DIFF_CALLBACK matches any old row with any
 * new row as the same item and defers to DataBean.equals. equals compares only six of the fourteen
 * fields, so those six decide whether a row is rebound.
 */
package us.lanvitra.androidapp.model;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.util.Log;

import java.util.List;

public class IntradayModel {

    private String _timestamp;
    private int _status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public int get_status() {
        return _status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    /**
     * Has fourteen fields. ChangeRatio, Volume and Change start with a capital letter while the
     * rest do not, and their getters and setters follow the usual camel-case names.
     */
    public static class DataBean {

        private String industryName;
        private String industryId;
        private String industryChangeRatio;
        private String symbol;
        private String name;
        private String RS;
        private String accelerate;
        private int securityId;
        private String changeRS;
        private String direct;
        private String priceNow;
        private String ChangeRatio;
        private String Volume;
        private String Change;

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getIndustryId() {
            return industryId;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public String getIndustryChangeRatio() {
            return industryChangeRatio;
        }

        public void setIndustryChangeRatio(String industryChangeRatio) {
            this.industryChangeRatio = industryChangeRatio;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRS() {
            return RS;
        }

        public void setRS(String RS) {
            this.RS = RS;
        }

        public String getAccelerate() {
            return accelerate;
        }

        public void setAccelerate(String accelerate) {
            this.accelerate = accelerate;
        }

        public int getSecurityId() {
            return securityId;
        }

        public void setSecurityId(int securityId) {
            this.securityId = securityId;
        }

        public String getChangeRS() {
            return changeRS;
        }

        public void setChangeRS(String changeRS) {
            this.changeRS = changeRS;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getPriceNow() {
            return priceNow;
        }

        public void setPriceNow(String priceNow) {
            this.priceNow = priceNow;
        }

        public String getChangeRatio() {
            return ChangeRatio;
        }

        public void setChangeRatio(String ChangeRatio) {
            this.ChangeRatio = ChangeRatio;
        }

        public String getVolume() {
            return Volume;
        }

        public void setVolume(String Volume) {
            this.Volume = Volume;
        }


        @Override
        public boolean equals(Object obj) {
            boolean check = true;
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (DataBean.class != obj.getClass()) {
                return false;
            }
            DataBean other = (DataBean) obj;


            // Only securityId, symbol, name, priceNow, ChangeRatio and Volume are compared. A row
            // whose only change is in industryName, industryId, industryChangeRatio, RS,
            // accelerate, changeRS, direct or Change still counts as equal, so DIFF_CALLBACK keeps
            // its old binding.
            if (!(this.securityId == other.securityId)) {
                check = false;
            } else if (!this.symbol.equals(other.symbol)) {
                check = false;
            } else if (this.name != null ? !this.name.equals(other.name) : other.name != null) {
                check = false;
            } else if (!this.priceNow.equals(other.priceNow)) {
                check = false;
            } else if (!this.ChangeRatio.equals(other.ChangeRatio)) {
                check = false;
            } else if (this.Volume != null ? !this.Volume.equals(other.Volume) : other.Volume != null) {
                check = false;
            }
            return check;
        }

        public static DiffUtil.ItemCallback<IntradayModel.DataBean> DIFF_CALLBACK =
                new DiffUtil.ItemCallback<IntradayModel.DataBean>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull DataBean dataBean, @NonNull DataBean dataBean2) {
                        // Always true, so no moves are reported, and rows differ only through
                        // areContentsTheSame.
                        return true;
                    }

                    // Dataset是否有变动，若有变动，此时就是你应该重新设置Dataset(也就是adapter里的集合)的时候。如果在变动情况下为true，就不会重新设置Dataset，也不会刷新item，功能也就失效了。
                    @Override
                    public boolean areContentsTheSame(@NonNull DataBean dataBean, @NonNull DataBean dataBean2) {
                        // equals runs twice per pair, once for this debug line and once for the
                        // return value.
                        Log.d("burning", "areContentsTheSame: " + dataBean.equals(dataBean2));
                        return dataBean.equals(dataBean2);
                    }
                };

        /**
         * Change is not part of equals, so updating it alone does not trigger a rebind through
         * DIFF_CALLBACK.
         */
        public String getChange() {
            return Change;
        }

        /**
         * The parameter name is lower-case and the field name upper-case, so the assignment needs
         * no this prefix.
         */
        public void setChange(String change) {
            Change = change;
        }
    }
}
