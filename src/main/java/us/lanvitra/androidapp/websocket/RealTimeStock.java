/*
 * Holds one real-time quote. Only the change is kept as a number; last, change percent, high, low,
 * open, market capital and volume are strings and must be parsed before any arithmetic.
 */
package us.lanvitra.androidapp.websocket;

/**
 * One real-time quote, parsed from a WebSocket text frame.
 */
public class RealTimeStock {

    private String symbol;
    private String last;
    /**
     * The only numeric field, so a caller can test its sign without parsing.
     */
    private double change;
    private String changePct;
    private String high;
    private String low;
    private String open;
    private String marketCapital;
    private String volume;

    public String getSymbol() {
        return symbol;
    }

    public String getLast() {
        return last;
    }

    public double getChange() {
        return change;
    }

    public String getChangePct() {
        return changePct;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getOpen() {
        return open;
    }

    public String getMarketCapital() {
        return marketCapital;
    }

    public String getVolume() {
        return volume;
    }
}
