/*
 * Plain holder for a banner entry with an int refsId, a source string and a title. The constructor
 * sets all three, and each has a setter for later changes.
 */
package us.lanvitra.androidapp.model;

public class Banner {

    private int refsId;
    private String source;
    private String title;

    public Banner(int refsId, String source, String title) {
        this.refsId = refsId;
        this.source = source;
        this.title = title;
    }

    public int getRefsId() {
        return refsId;
    }

    public void setRefsId(int refsId) {
        this.refsId = refsId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
