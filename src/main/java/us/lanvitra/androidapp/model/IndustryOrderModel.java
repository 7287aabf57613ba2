/*
 * Holds a list of industry rows and the equality rule that drives RecyclerView list diffing for
 * them. DIFF_CALLBACK is given to a DiffUtil-based adapter, which calls areItemsTheSame and
 * areContentsTheSame on pairs of old and new rows. areContentsTheSame delegates to
 * DataBean.equals, so the fields that equals compares decide which rows get rebound.
 */
package us.lanvitra.androidapp.model;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class IndustryOrderModel {

    private String _timestamp;
    private int _status;
    /**
     * Null until setData is called; the list is stored by reference, not copied.
     */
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
     * Has seven String fields, and equals compares every one of them, so a change in any field
     * makes the row count as changed.
     */
    public static class DataBean {

        private String industryName;
        private String industryId;
        private String industryChangeRatio;
        private String RS;
        private String accelerate;
        private String changeRS;
        private String direct;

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

        @Override
        public String toString() {
            // Only industryName, RS and direct are quoted, so a null there prints as 'null' inside
            // quotes and elsewhere as a bare null.
            return "DataBean{" +
                    "industryName='" + industryName + '\'' +
                    ", industryId=" + industryId +
                    ", industryChangeRatio=" + industryChangeRatio +
                    ", RS='" + RS + '\'' +
                    ", accelerate=" + accelerate +
                    ", changeRS=" + changeRS +
                    ", direct='" + direct + '\'' +
                    '}';
        }

        /**
         * A public static non-final field, so every DataBean shares one callback instance.
         */
        public static DiffUtil.ItemCallback<DataBean> DIFF_CALLBACK =
                new DiffUtil.ItemCallback<DataBean>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull DataBean dataBean, @NonNull DataBean dataBean2) {
                        // Always true, so DiffUtil treats any old row and any new row as the same
                        // item. Rows are told apart only through areContentsTheSame.
                        return true;
                    }

                    // Dataset是否有变动，若有变动，此时就是你应该重新设置Dataset(也就是adapter里的集合)的时候。如果在变动情况下为true，就不会重新设置Dataset，也不会刷新item，功能也就失效了。
                    @Override
                    public boolean areContentsTheSame(@NonNull DataBean dataBean, @NonNull DataBean dataBean2) {
                        // Writes one debug line per compared pair and calls equals a second time
                        // on the next line.
                        Log.d("burning", "areContentsTheSame: "+dataBean.equals(dataBean2));
                        return dataBean.equals(dataBean2);
                    }
                };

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
            // Checks run in order and stop at the first mismatch. Take two rows with equal
            // industryId and industryName but industryChangeRatio "1.2" versus "1.3": the result
            // is false, and RS, accelerate, changeRS and direct are never read.
            if (!TextUtils.equals(this.industryId, other.industryId)) {
                check = false;
            } else if (!this.industryName.equals(other.industryName)) {
                check = false;
            } else if (!TextUtils.equals(this.industryChangeRatio, other.industryChangeRatio)) {
                check = false;
            } else if (!this.RS.equals(other.RS)) {
                check = false;
            } else if (!TextUtils.equals(this.accelerate, other.accelerate)) {
                check = false;
            } else if (!TextUtils.equals(this.changeRS, other.changeRS)) {
                check = false;
            } else if (!this.direct.equals(other.direct)) {
                check = false;
            }
            return check;
        }
    }
}
