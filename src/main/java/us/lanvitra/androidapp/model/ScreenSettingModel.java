/*
 * Holds the screener settings response as nested beans read through getters. Only ItemsBean has
 * setters and Parcelable support, so items can be changed and passed between screens in a Bundle,
 * while the other beans stay read-only after deserialisation. Any key missing from the response
 * leaves its field at 0, false or null.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Screener settings from ScreenerService.getScreenerSettings. The observers also serialise it with
 * Gson and read the JSON back as FilterRequestModel, so the ids below keep FilterRequestModel's
 * types.
 */
public class ScreenSettingModel {

    /**
     * Status as sent. Nothing in this class reads or checks it.
     */
    private int _status;
    private List<CategoryBean> category;
    private List<ItemsBean> items;
    private List<ListBean> list;
    private List<SortBean> sort;
    /**
     * Each inner list is a group of strings kept exactly as sent. This class does not interpret
     * their layout.
     */
    private List<List<String>> defaultSort;

    public int get_status() {
        return _status;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public List<List<String>> getDefaultSort() {
        return defaultSort;
    }

    public static class CategoryBean {

        /**
         * id is an int but parentId below is a string. Matching a category to its parent therefore
         * needs a conversion, e.g. id 12 against parentId "12".
         */
        private int id;
        private String name;
        private String parentId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }
    }

    public static class ListBean {

        /**
         * Read only through the round trip into FilterRequestModel.ListBean.
         */
        private String id;
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SortBean {

        /**
         * Read only through the round trip into FilterRequestModel.SortBean.
         */
        private int id;
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One screen item. It is Parcelable because FilterContentFragment and
     * FilterBottomSheetFragment pass items through a Bundle.
     */
    public static class ItemsBean implements Parcelable {

        /**
         * These four ids default to 0 when absent, so a 0 cannot be told apart from a missing
         * value.
         */
        private int id;
        private int subId;
        private int categoryId;
        private int subCategoryId;
        private String name;
        private String longname;
        private String description;
        private String longdescription;
        private String tooltip;
        private String dataType;
        private String busType;
        /**
         * choice may be null. It survives the Parcel round trip as null, because writeStringList
         * marks a null list and createStringArrayList returns null for that mark.
         */
        private List<String> choice;
        /**
         * This is text rather than a boolean, so it holds whatever string the server sent and
         * crosses the Parcel as a string.
         */
        private String isExpanded;
        /**
         * Defaults to false when the response omits it. It travels through the Parcel as a single
         * byte.
         */
        private boolean head;

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor. This
         * explicit no-argument one lets callers and deserialisers still build items.
         */
        public ItemsBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSubId() {
            return subId;
        }

        public void setSubId(int subId) {
            this.subId = subId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getSubCategoryId() {
            return subCategoryId;
        }

        public void setSubCategoryId(int subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLongname() {
            return longname;
        }

        public void setLongname(String longname) {
            this.longname = longname;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLongdescription() {
            return longdescription;
        }

        public void setLongdescription(String longdescription) {
            this.longdescription = longdescription;
        }

        public String getTooltip() {
            return tooltip;
        }

        public void setTooltip(String tooltip) {
            this.tooltip = tooltip;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getBusType() {
            return busType;
        }

        public void setBusType(String busType) {
            this.busType = busType;
        }

        public List<String> getChoice() {
            return choice;
        }

        public void setChoice(List<String> choice) {
            this.choice = choice;
        }

        public String getIsExpanded() {
            return isExpanded;
        }

        public void setIsExpanded(String isExpanded) {
            this.isExpanded = isExpanded;
        }

        public boolean isHead() {
            return head;
        }

        public void setHead(boolean head) {
            this.head = head;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors or other special objects.
            return 0;
        }

        /**
         * ItemsBean(Parcel) reads the same fields in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel values carry no names and are read back purely by position. For example,
            // dropping the subId write would make subId receive categoryId's value and shift every
            // later field.
            dest.writeInt(this.id);
            dest.writeInt(this.subId);
            dest.writeInt(this.categoryId);
            dest.writeInt(this.subCategoryId);
            dest.writeString(this.name);
            dest.writeString(this.longname);
            dest.writeString(this.description);
            dest.writeString(this.longdescription);
            dest.writeString(this.tooltip);
            dest.writeString(this.dataType);
            dest.writeString(this.busType);
            dest.writeStringList(this.choice);
            dest.writeString(this.isExpanded);
            // A boolean becomes one byte, 1 or 0. The constructor reads it back as true for any
            // non-zero byte.
            dest.writeByte(this.head ? (byte) 1 : (byte) 0);
        }

        /**
         * Each read must mirror writeToParcel exactly. A new field needs its write and its read at
         * the same position.
         */
        protected ItemsBean(Parcel in) {
            this.id = in.readInt();
            this.subId = in.readInt();
            this.categoryId = in.readInt();
            this.subCategoryId = in.readInt();
            this.name = in.readString();
            this.longname = in.readString();
            this.description = in.readString();
            this.longdescription = in.readString();
            this.tooltip = in.readString();
            this.dataType = in.readString();
            this.busType = in.readString();
            // createStringArrayList returns a fresh list, so the restored item does not share
            // choice with the sender.
            this.choice = in.createStringArrayList();
            this.isExpanded = in.readString();
            this.head = in.readByte() != 0;
        }

        /**
         * Parcelable requires a public static field named CREATOR. A Bundle uses it to rebuild
         * items, so it must not be renamed.
         */
        public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                // The array starts with every slot null; the framework fills it as items are read.
                return new ItemsBean[size];
            }
        };
    }
}
