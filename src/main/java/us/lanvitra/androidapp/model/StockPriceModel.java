/*
 * Holds one stock quote snapshot (prices, volume, turnover, ratios, symbol and name) together with
 * a status code and timestamp, and lets it pass through an Android Parcel. Every value except the
 * int _status is kept as a String, so formatting and parsing are left to callers. writeToParcel
 * and the Parcel constructor cover all 18 fields in one shared order, and CREATOR connects that
 * constructor to the framework.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel and is protected. Code outside this package and its
 * subclasses therefore cannot build an empty instance and gets instances through CREATOR.
 */
public class StockPriceModel implements Parcelable {
    private int _status;
    private String _timestamp;
    private String prevClose;
    private String open;
    private String high;
    private String low;
    /**
     * price, change, changeRatio and the other quote values are text. Comparing or computing with
     * them needs parsing by the caller.
     */
    private String price;
    private String change;
    private String changeRatio;
    private String volume;
    private String turnover;
    private String volToAvgVol50;
    private String marketCapital;
    private String PE;
    private String PB;
    private String symbol;
    private String name;
    private String ROE;

    public String getChange() {
        return change;
    }

    public String getChangeRatio() {
        return changeRatio;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getMarketCapital() {
        return marketCapital;
    }

    public String getName() {
        return name;
    }

    public String getOpen() {
        return open;
    }

    public String getPB() {
        return PB;
    }

    public String getPE() {
        return PE;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public String getPrice() {
        return price;
    }

    public String getROE() {
        return ROE;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getVolToAvgVol50() {
        return volToAvgVol50;
    }

    public String getVolume() {
        return volume;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setChangeRatio(String changeRatio) {
        this.changeRatio = changeRatio;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setMarketCapital(String marketCapital) {
        this.marketCapital = marketCapital;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setPB(String PB) {
        this.PB = PB;
    }

    public void setPE(String PE) {
        this.PE = PE;
    }

    public void setPrevClose(String prevClose) {
        this.prevClose = prevClose;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setROE(String ROE) {
        this.ROE = ROE;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public void setVolToAvgVol50(String volToAvgVol50) {
        this.volToAvgVol50 = volToAvgVol50;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    /**
     * Returning 0 declares that no file descriptors are part of the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes _status first, then the 17 strings in field order. The flags argument is unused. This
     * sequence is the exact layout the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._status);
        dest.writeString(this._timestamp);
        dest.writeString(this.prevClose);
        dest.writeString(this.open);
        dest.writeString(this.high);
        dest.writeString(this.low);
        dest.writeString(this.price);
        dest.writeString(this.change);
        dest.writeString(this.changeRatio);
        dest.writeString(this.volume);
        dest.writeString(this.turnover);
        dest.writeString(this.volToAvgVol50);
        dest.writeString(this.marketCapital);
        dest.writeString(this.PE);
        dest.writeString(this.PB);
        dest.writeString(this.symbol);
        dest.writeString(this.name);
        dest.writeString(this.ROE);
    }

    /**
     * Reads back in the same sequence writeToParcel used. A new field must go at the same position
     * in both methods. If the read of open were dropped, open would get the high text, high would
     * get low, and so on down the list.
     */
    protected StockPriceModel(Parcel in) {
        this._status = in.readInt();
        this._timestamp = in.readString();
        this.prevClose = in.readString();
        this.open = in.readString();
        this.high = in.readString();
        this.low = in.readString();
        this.price = in.readString();
        this.change = in.readString();
        this.changeRatio = in.readString();
        this.volume = in.readString();
        this.turnover = in.readString();
        this.volToAvgVol50 = in.readString();
        this.marketCapital = in.readString();
        this.PE = in.readString();
        this.PB = in.readString();
        this.symbol = in.readString();
        this.name = in.readString();
        this.ROE = in.readString();
    }

    /**
     * The framework uses this static field to recreate instances. newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<StockPriceModel> CREATOR = new Parcelable.Creator<StockPriceModel>() {
        @Override
        public StockPriceModel createFromParcel(Parcel source) {
            return new StockPriceModel(source);
        }

        @Override
        public StockPriceModel[] newArray(int size) {
            return new StockPriceModel[size];
        }
    };
}
