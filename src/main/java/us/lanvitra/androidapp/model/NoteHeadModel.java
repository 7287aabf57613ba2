/*
 * Price header for one security. Price, change and changeRatio have setters so a caller can
 * overwrite the quote after loading, while name, symbol and direct keep their loaded values.
 */
package us.lanvitra.androidapp.model;

/**
 * Price header for one security, as returned by NoteService.getNoteHeader.
 */
public class NoteHeadModel {

    private int _status;
    private String name;
    private String symbol;
    /**
     * The quote is held as text, so any number formatting comes from the server or from the caller
     * that sets it.
     */
    private String price;
    private String change;
    private String changeRatio;
    /**
     * direct has no setter. After setPrice or setChange it still holds the value from the
     * response.
     */
    private String direct;

    public int get_status() {
        return _status;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChangeRatio() {
        return changeRatio;
    }

    public void setChangeRatio(String changeRatio) {
        this.changeRatio = changeRatio;
    }

    public String getDirect() {
        return direct;
    }
}
