/*
 * Pairs an int id with a list of string items. Both are set by the constructor and can be replaced
 * later, and the items list is kept by reference, not copied.
 */
package us.lanvitra.androidapp.model;

import java.util.ArrayList;

public class FilterChild {

    private int childId;
    private ArrayList<String> items;

    public FilterChild(int childId, ArrayList<String> items) {
        this.childId = childId;
        this.items = items;
    }

    public int getChildId() {
        return childId;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
