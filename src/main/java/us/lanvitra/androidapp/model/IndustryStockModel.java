/*
 * Carries a list of per-stock rows that can be passed between Android components in a Parcel and
 * compared for RecyclerView diffing. writeToParcel writes a DataBean, and CREATOR rebuilds it
 * through the Parcel constructor, which must read the same fields in the same order. DIFF_CALLBACK
 * treats every pair as the same item and uses DataBean.equals for content, so the fields compared
 * there decide which rows rebind.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class IndustryStockModel {

    private String _timestamp;
    private int _status;
    /**
     * The outer model is not Parcelable; only the DataBean rows inside this list are.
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
     * The only declared constructor takes a Parcel and is protected. Outside its package and
     * subclasses, a DataBean is therefore obtained through CREATOR rather than new.
     */
    public static class DataBean implements Parcelable {

        private String name;
        private String symbol;
        private String priceNow;
        private String RS;
        private String accelerate;
        /**
         * The one primitive field: written with writeInt, read with readInt, compared with ==, and
         * 0 when unset.
         */
        private int securityId;
        private String changeRS;
        private String direct;
        private String changeRatio;
        private String change;

        /**
         * Reads in exactly the order writeToParcel writes: name, symbol, priceNow, RS, accelerate,
         * securityId, changeRS, changeRatio, change, direct. Here direct comes last, although it
         * is declared before changeRatio. Swapping any two reads would put values into the wrong
         * fields, and moving the readInt would misalign every string after it.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            symbol = in.readString();
            priceNow = in.readString();
            RS = in.readString();
            accelerate = in.readString();
            securityId = in.readInt();
            changeRS = in.readString();
            changeRatio = in.readString();
            change = in.readString();
            direct = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getPriceNow() {
            return priceNow;
        }

        public void setPriceNow(String priceNow) {
            this.priceNow = priceNow;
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

        public String getChangeRatio() {
            return changeRatio;
        }

        public void setChangeRatio(String changeRatio) {
            this.changeRatio = changeRatio;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        @Override
        public String toString() {
            // changeRatio and change are left out, so two rows that differ only in those fields
            // print the same.
            return "DataBean{" +
                    "name='" + name + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", priceNow='" + priceNow + '\'' +
                    ", RS=" + RS +
                    ", accelerate=" + accelerate +
                    ", securityId=" + securityId +
                    ", changeRS='" + changeRS + '\'' +
                    ", direct='" + direct + '\'' +
                    '}';
        }

        /**
         * changeRatio and change are compared too, so DIFF_CALLBACK rebinds rows that differ
         * only there. symbol, priceNow, changeRS and direct are
         * called on this object and must be non-null. name, RS, accelerate, changeRatio and
         * change use TextUtils.equals, where two nulls are equal.
         */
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
            // The first mismatch ends the chain. For rows with equal name, symbol and priceNow but
            // RS "80" against "81", the result is false and accelerate and later fields are never
            // read.
            if (!TextUtils.equals(this.name, other.name)) {
                check = false;
            } else if (!this.symbol.equals(other.symbol)) {
                check = false;
            } else if (!this.priceNow.equals(other.priceNow)) {
                check = false;
            } else if (!TextUtils.equals(this.RS, other.RS)) {
                check = false;
            } else if (!TextUtils.equals(this.accelerate, other.accelerate)) {
                check = false;
            } else if (!(this.securityId == other.securityId)) {
                check = false;
            } else if (!this.changeRS.equals(other.changeRS)) {
                check = false;
            } else if (!this.direct.equals(other.direct)) {
                check = false;
            } else if (!TextUtils.equals(this.changeRatio, other.changeRatio)) {
                check = false;
            } else if (!TextUtils.equals(this.change, other.change)) {
                check = false;
            }
            return check;

        }

        public static DiffUtil.ItemCallback<IndustryStockModel.DataBean> DIFF_CALLBACK =
                new DiffUtil.ItemCallback<IndustryStockModel.DataBean>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull DataBean dataBean, @NonNull DataBean dataBean2) {
                        // Always true, so any old row matches any new row as the same item.
                        // Differences are found only through areContentsTheSame.
                        return true;
                    }

                    // Dataset是否有变动，若有变动，此时就是你应该重新设置Dataset(也就是adapter里的集合)的时候。如果在变动情况下为true，就不会重新设置Dataset，也不会刷新item，功能也就失效了。
                    @Override
                    public boolean areContentsTheSame(@NonNull DataBean dataBean, @NonNull DataBean dataBean2) {
                        // Evaluates equals once for the log and once for the result, writing one
                        // debug line per compared pair.
                        Log.d("burning", "areContentsTheSame: " + dataBean.equals(dataBean2));
                        return dataBean.equals(dataBean2);
                    }
                };


        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(symbol);
            dest.writeString(priceNow);
            dest.writeString(RS);
            dest.writeString(accelerate);
            // The single int write sits between the accelerate and changeRS strings, and the
            // constructor must keep its readInt at the same spot.
            dest.writeInt(securityId);
            dest.writeString(changeRS);
            dest.writeString(changeRatio);
            dest.writeString(change);
            // direct is written last. Keep this order in step with the Parcel constructor whenever
            // a field is added or reordered.
            dest.writeString(direct);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size with every slot null, as Parcelable.Creator
                // requires.
                return new DataBean[size];
            }
        };
    }
}
