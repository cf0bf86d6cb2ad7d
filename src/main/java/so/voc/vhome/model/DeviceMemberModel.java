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

    public String getMemberAlias() {
        return memberAlias;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getMaxOpenTimes() {
        return maxOpenTimes;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getBeginDateTime() {
        return beginDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }
}
