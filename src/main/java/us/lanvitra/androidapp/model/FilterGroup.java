/*
 * Pairs an int group id with a frame name. Both are set by the constructor and can be replaced
 * freely, and the name may be null because nothing checks it.
 */
package us.lanvitra.androidapp.model;

public class FilterGroup {

    private int groupId;
    private String queryFrame_Name;

    public FilterGroup(int groupId, String queryFrame_Name) {
        this.groupId = groupId;
        this.queryFrame_Name = queryFrame_Name;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getQueryFrame_Name() {
        return queryFrame_Name;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setQueryFrame_Name(String queryFrame_Name) {
        this.queryFrame_Name = queryFrame_Name;
    }
}
