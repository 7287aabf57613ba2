/*
 * Models four grouped option lists, WON, IBD, CITY and STATE. Each is a list of beans with a code,
 * a name, a selected flag and a list of children, and each child has a code, name, value and its
 * own flag. All four bean types extend CommonBean and add only a nested children subclass and a
 * forwarding constructor, so code can treat them alike through CommonBean. The accessors only
 * store and return references, and nothing links a parent's selected flag to its children's flags.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class GroupModel {

private int _status;
private String _timestamp;
private List<WONBean> WON;
private List<IBDBean> IBD;
private List<CITYBean> CITY;
private List<STATEBean> STATE;

public int get_status() {
    return _status;
}

public void setCITY(List<CITYBean> CITY) {
    this.CITY = CITY;
}

public void set_status(int _status) {
    this._status = _status;
}

public void set_timestamp(String _timestamp) {
    this._timestamp = _timestamp;
}

public void setWON(List<WONBean> WON) {
    this.WON = WON;
}

public void setIBD(List<IBDBean> IBD) {
    this.IBD = IBD;
}

public void setSTATE(List<STATEBean> STATE) {
    this.STATE = STATE;
}

public String get_timestamp() {
    return _timestamp;
}

public List<WONBean> getWON() {
    return WON;
}

public List<IBDBean> getIBD() {
    return IBD;
}

public List<CITYBean> getCITY() {
    return CITY;
}

public List<STATEBean> getSTATE() {
    return STATE;
}

/**
 * Adds no state of its own; every field and accessor comes from CommonBean.
 */
public static class WONBean extends CommonBean{


    public static class ChildrenBean extends CommonBean.ChildrenBean{
        public ChildrenBean(String code, String name, String value, boolean isSelected) {
            super(code, name, value, isSelected);
        }
    }

    /**
     * Inside WONBean the simple name ChildrenBean means the nested subclass above, so the
     * parameter is written as CommonBean.ChildrenBean to accept any child type.
     */
    public WONBean(String code, String name, List<CommonBean.ChildrenBean> children, boolean isSelected) {
        super(code, name, children, isSelected);
    }
}

public static class IBDBean extends CommonBean{



    public static class ChildrenBeanX extends CommonBean.ChildrenBean{
        public ChildrenBeanX(String code, String name, String value, boolean isSelected) {
            super(code, name, value, isSelected);
        }
    }

    /**
     * Here ChildrenBean resolves to the inherited CommonBean.ChildrenBean, because this class
     * names its own subclass ChildrenBeanX, so the list may hold any child subclass.
     */
    public IBDBean(String code, String name, List<ChildrenBean> children, boolean isSelected) {
        super(code, name, children, isSelected);
    }
}

public static class CITYBean extends CommonBean{
    public static class ChildrenBeanXX  extends CommonBean.ChildrenBean{
        public ChildrenBeanXX(String code, String name, String value, boolean isSelected) {
            super(code, name, value, isSelected);
        }
    }

    public CITYBean(String code, String name, List<ChildrenBean> children, boolean isSelected) {
        super(code, name, children, isSelected);
    }
}

public static class STATEBean extends CommonBean{

    public static class ChildrenBeanXXX  extends CommonBean.ChildrenBean{
        public ChildrenBeanXXX(String code, String name, String value, boolean isSelected) {
            super(code, name, value, isSelected);
        }
    }

    public STATEBean(String code, String name, List<ChildrenBean> children, boolean isSelected) {
        super(code, name, children, isSelected);
    }
}

public static class CommonBean{

    private String code;
    private String name;
    private boolean isSelected;

    private List<ChildrenBean> children;

    /**
     * Stores the children list by reference without checking it, so it may be null or empty, and
     * later edits to the caller's list show through getChildren.
     */
    public CommonBean(String code, String name, List<ChildrenBean> children, boolean isSelected) {
        this.code = code;
        this.name = name;
        this.children = children;
        this.isSelected = isSelected;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes only this bean's flag; the children keep their own selected state.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Base type for every group's children; each group's nested subclass only forwards its
     * constructor here.
     */
    public static class ChildrenBean{
        private String code;
        private String name;
        private boolean isSelected;
        /**
         * Stored as text, so any numeric meaning has to be parsed by the caller.
         */
        private String value;

        public ChildrenBean(String code, String name, String value, boolean isSelected) {
            this.code = code;
            this.name = name;
            this.value = value;
            this.isSelected = isSelected;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public String getValue() {
            return value;
        }
    }

}
}
