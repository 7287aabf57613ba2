/*
 * Models a filter request as three lists, items, list and sort, where each element carries its own
 * selected flag; select restores earlier choices into them. Its parameters match
 * FilterSettingModel.SettingsBean: a list of string ids, QueryBean entries, and rows of strings.
 * Only ItemsBean is Parcelable, and it carries only part of its state across a parcel.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 筛选请求参数
 * sort(排序)
 * list(列表)
 * items(筛选项)
 */
public class FilterRequestModel {

    private List<ItemsBean> items;

    private List<ListBean> list;

    private List<SortBean> sort;

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSort(List<SortBean> sort) {
        this.sort = sort;
    }

    /**
     * Restores saved selections by id: list ranges, query items with their saved values, and sort
     * factors with their saved order (each entry [id, sortType], or get(1) throws). Saved ids with
     * no match are ignored, a null list restores nothing, and no flag is cleared.
     */
    public void select(List<String> savedList, List<FilterSettingModel.SettingsBean.QueryBean> savedQuery, List<List<String>> savedSort) {
        if (savedList != null) {
            // list must be set whenever savedList is non-null, or this loop throws
            // NullPointerException. Matching uses String equals through contains, so "5" and " 5"
            // are different ids.
            for (ListBean listBean : list) {
                if (savedList.contains(listBean.getId())) {
                    listBean.setSelected(true);
                }
            }
        }
        if (savedQuery != null) {
            for (FilterSettingModel.SettingsBean.QueryBean saved : savedQuery) {
                // The saved entry is the outer loop, so each saved id is checked against every
                // item, and all items sharing that id are selected. items must be non-null
                // whenever savedQuery is.
                for (ItemsBean itemBean : items) {
                    // The int id is turned into text before comparing, so id 12 matches a saved
                    // "12" but not "012"; a null saved id never matches.
                    if (String.valueOf(itemBean.getId()).equals(saved.getId())) {
                        itemBean.setSelected(true);
                        // Assigns the saved values list itself, so afterwards the item and the
                        // saved QueryBean share one list.
                        itemBean.setValues(saved.getValues());
                    }
                }
            }
        }
        if (savedSort != null) {
            for (List<String> saved : savedSort) {
                for (SortBean sortBean : sort) {
                    // The int id is compared as text, so id 3 matches "3". If several saved rows
                    // name the same id, the sortType of the last one wins.
                    if (String.valueOf(sortBean.getId()).equals(saved.get(0))) {
                        sortBean.setSelected(true);
                        sortBean.setSortType(saved.get(1));
                    }
                }
            }
        }
    }

    public static class ListBean {

        private String id;
        private String name;
        private boolean isSelected;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }
    }

    public static class SortBean {
        /**
         * sortType: 排序的正逆序
         */

        private int id;
        private String name;
        private boolean isSelected;
        /**
         * Defaults to "D", so a sort factor that is never restored from saved state keeps "D".
         */
        private String sortType="D";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public String getSortType() {
            return sortType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }
    }

    public static class ItemsBean implements Parcelable {

        private int id;
        private int subId;
        /**
         * isExclude, values and choice are not written to a parcel, so after a round trip they
         * read as false, null and null.
         */
        private boolean isExclude;

        private boolean isSelected;

        private List<Object> values;

        private List<String> choice;

        public List<String> getChoice() {
            return choice;
        }

        public int getId() {
            return id;
        }

        public int getSubId() {
            return subId;
        }

        public List<Object> getValues() {
            return values;
        }

        public boolean isExclude() {
            return isExclude;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setChoice(List<String> choice) {
            this.choice = choice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSubId(int subId) {
            this.subId = subId;
        }

        public void setValues(List<Object> values) {
            this.values = values;
        }

        public void setExclude(boolean exclude) {
            isExclude = exclude;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, then the selected byte, then subId. The Parcel constructor
            // must read in exactly this order, or the fields get mixed up.
            dest.writeInt(this.id);
            // The boolean is packed as one byte, 1 or 0, and reading treats any nonzero byte as
            // true.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeInt(this.subId);
        }

        protected ItemsBean(Parcel in) {
            this.id = in.readInt();
            this.isSelected = in.readByte() != 0;
            this.subId = in.readInt();
        }

        /**
         * Parcelable needs this to rebuild beans; it delegates to the protected Parcel
         * constructor.
         */
        public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
