/*
 * Holds the three parts of one open record as texts, with a getter and setter for each; nothing is
 * converted or checked.
 */
package so.voc.vhome.model;

/**
 * One open record read from the lock (BleData.parseRecord).
 */
public class RecordModel {
    private String openMode;
    private String userId;
    private String time;

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
