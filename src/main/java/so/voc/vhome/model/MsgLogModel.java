/*
 * Holds one message as plain fields with getters and setters. DeviceLogModel adds nothing and
 * inherits all of it, so message rows and device-log rows share one shape and one set of
 * accessors.
 */
package so.voc.vhome.model;

/**
 * One message or device-log entry of MESSAGE_LIST; createDate is in ms.
 */
public class MsgLogModel {
    private String id;
    private String deviceId;
    private String deviceName;
    private String title;
    private String content;
    private String memberName;
    private String headIcon;
    /**
     * A primitive long, so an entry whose time was never set reads 0, which
     * AppDateMgr.formatDateTime turns into an empty text rather than the epoch.
     */
    private long createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
