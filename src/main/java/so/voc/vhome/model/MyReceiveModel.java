/*
 * Plain serializable holder of nineteen fields, each with one getter and one setter that read or
 * write just that field, with no checks or conversions. Several names, such as id, mac, modelName,
 * openStatus, picture, status and deviceName, match DeviceModel's properties, but nothing here
 * copies between the two.
 */
package so.voc.vhome.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one follows the class shape; changing the fields
 * breaks reading back copies serialized earlier.
 */
public class MyReceiveModel implements Serializable {

    /**
     * availableOpenTimes and openTimes are int counters that read 0 until set, while maxOpenTimes
     * is a String, so comparing them needs a parse; nothing here keeps availableOpenTimes in step
     * with openTimes.
     */
    private int availableOpenTimes;
    /**
     * beginDateTime and endDateTime read 0 until set, and nothing here checks that begin comes
     * before end.
     */
    private long beginDateTime;
    private String communicationType;
    private String createMemberAccount;
    private String createMemberName;
    private String deadline;
    private String deviceName;
    /**
     * Defaults to false, so a new instance reads as not disabled until setDisabled(true) is
     * called.
     */
    private boolean disabled;
    private long endDateTime;
    private String id;
    private String mac;
    private String maxOpenTimes;
    private String memberName;
    private String modelName;
    private String openStatus;
    private int openTimes;
    /**
     * permissionType and communicationType are free text, and no set of allowed values is enforced
     * here.
     */
    private String permissionType;
    private String picture;
    private String status;

    public int getAvailableOpenTimes() {
        return availableOpenTimes;
    }

    public void setAvailableOpenTimes(int availableOpenTimes) {
        this.availableOpenTimes = availableOpenTimes;
    }

    public long getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(long beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public String getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
    }

    public String getCreateMemberAccount() {
        return createMemberAccount;
    }

    public void setCreateMemberAccount(String createMemberAccount) {
        this.createMemberAccount = createMemberAccount;
    }

    public String getCreateMemberName() {
        return createMemberName;
    }

    public void setCreateMemberName(String createMemberName) {
        this.createMemberName = createMemberName;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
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

    public String getMac() {
        return mac;
    }

    /**
     * The mac is stored as given, with no format check.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMaxOpenTimes() {
        return maxOpenTimes;
    }

    public void setMaxOpenTimes(String maxOpenTimes) {
        this.maxOpenTimes = maxOpenTimes;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public int getOpenTimes() {
        return openTimes;
    }

    /**
     * Accepts any int, negative values included, and availableOpenTimes is not recomputed.
     */
    public void setOpenTimes(int openTimes) {
        this.openTimes = openTimes;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Like every setter here, it stores the value as given; null is accepted for the String
     * fields.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
