/*
 * Holds a status code, a timestamp string and a list of notes, each with a numeric id, its text
 * and an update time kept as an unparsed string; every member is a plain getter or setter.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class NoteModel {

    private int _status;
    private String _timestamp;
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    /**
     * A single note; updatetime stays a raw string, so any date parsing is left to the caller.
     */
    public static class DataBean {

        private int noteId;
        private String note;
        private String updatetime;

        public String getNote() {
            return note;
        }

        public int getNoteId() {
            return noteId;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setNoteId(int noteId) {
            this.noteId = noteId;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
