package so.voc.vhome.model;

import java.io.Serializable;

/**
 * A member of a shared device. deadline is "NONE" or "DEAD_LINE"; beginDateTime and
 * endDateTime hold ms timestamps as text; maxOpenTimes is null or empty when unlimited.
 */
public class DeviceMemberModel implements Serializable {
    private String id;
    private String memberAlias;
    private String memberName;
    private String memberAccount;
    private String headIcon;
    private String maxOpenTimes;
    private String deadline;
    private String beginDateTime;
    private String endDateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberAlias() {
        return memberAlias;
    }

    public void setMemberAlias(String memberAlias) {
        this.memberAlias = memberAlias;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getMaxOpenTimes() {
        return maxOpenTimes;
    }

    public void setMaxOpenTimes(String maxOpenTimes) {
        this.maxOpenTimes = maxOpenTimes;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(String beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }
}
