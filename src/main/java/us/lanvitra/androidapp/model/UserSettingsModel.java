/*
 * Carries user settings as nested holders. The top model wraps a ValuesBean, which holds a
 * thumbnail type and a thumbnail color, each reduced to one code string. Nothing is set by
 * default, so callers walking from getValues to getThumbnailType to getCode must check for null at
 * each step.
 */
package us.lanvitra.androidapp.model;

public class UserSettingsModel {

    private ValuesBean values;
    private int _status;
    private String _timestamp;

    public ValuesBean getValues() {
        return values;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void setValues(ValuesBean values) {
        this.values = values;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public static class ValuesBean {

        private ThumbnailTypeBean ThumbnailType;
        private ThumbnailColorBean ThumbnailColor;

        public ThumbnailTypeBean getThumbnailType() {
            return ThumbnailType;
        }

        public ThumbnailColorBean getThumbnailColor() {
            return ThumbnailColor;
        }

        public void setThumbnailType(ThumbnailTypeBean ThumbnailType) {
            this.ThumbnailType = ThumbnailType;
        }

        public void setThumbnailColor(ThumbnailColorBean ThumbnailColor) {
            this.ThumbnailColor = ThumbnailColor;
        }

        /**
         * ThumbnailTypeBean and ThumbnailColorBean have the same shape but are separate types, so
         * one cannot be passed where the other is expected.
         */
        public static class ThumbnailTypeBean {

            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        public static class ThumbnailColorBean {

            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
