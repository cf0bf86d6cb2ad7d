/*
 * Plain serializable holder of eighteen fields, each with one getter and one setter that read or
 * write just that field; no checks or conversions run.
 */
package so.voc.vhome.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized earlier will no longer read back.
 */
public class DeviceReceiveModel implements Serializable {
    /**
     * The four long fields (beginDateTime, createdDate, endDateTime, invalidTime) read 0 until
     * set, while the String fields start null.
     */
    private long beginDateTime;
    private String confirmation;
    private String content;
    private String createMemberAccount;
    private String createMemberHeadIcon;
    private String createMemberName;
    private long createdDate;
    /**
     * deadline and maxOpenTimes are Strings, so any date or count comparison needs the caller to
     * parse them.
     */
    private String deadline;
    private String deviceId;
    private String deviceName;
    private String deviceShareType;
    private String deviceShareWay;
    private long endDateTime;
    private String id;
    private long invalidTime;
    /**
     * The accessors isIsConfirm and setIsConfirm give bean-style tools a property named isConfirm.
     */
    private boolean isConfirm;
    private String maxOpenTimes;
    private String title;

    public long getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(long beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateMemberAccount() {
        return createMemberAccount;
    }

    public void setCreateMemberAccount(String createMemberAccount) {
        this.createMemberAccount = createMemberAccount;
    }

    public String getCreateMemberHeadIcon() {
        return createMemberHeadIcon;
    }

    public void setCreateMemberHeadIcon(String createMemberHeadIcon) {
        this.createMemberHeadIcon = createMemberHeadIcon;
    }

    public String getCreateMemberName() {
        return createMemberName;
    }

    public void setCreateMemberName(String createMemberName) {
        this.createMemberName = createMemberName;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Stores the reference as given; null and empty strings are accepted, and nothing checks that
     * the id fits deviceName.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceShareType() {
        return deviceShareType;
    }

    public void setDeviceShareType(String deviceShareType) {
        this.deviceShareType = deviceShareType;
    }

    public String getDeviceShareWay() {
        return deviceShareWay;
    }

    public void setDeviceShareWay(String deviceShareWay) {
        this.deviceShareWay = deviceShareWay;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(long invalidTime) {
        this.invalidTime = invalidTime;
    }

    /**
     * Returns false until setIsConfirm is called, since that is the default for a boolean field.
     */
    public boolean isIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(boolean isConfirm) {
        this.isConfirm = isConfirm;
    }

    public String getMaxOpenTimes() {
        return maxOpenTimes;
    }

    /**
     * Takes any text; nothing here checks that it holds a number.
     */
    public void setMaxOpenTimes(String maxOpenTimes) {
        this.maxOpenTimes = maxOpenTimes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Like every setter here, it stores the value as given with no validation.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
