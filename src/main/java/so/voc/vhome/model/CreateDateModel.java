/*
 * Carries two string lists, createDate_eq and deviceId_eq, which LogModel holds as its search map.
 */
package so.voc.vhome.model;

import java.util.List;

public class CreateDateModel {

    private List<String> createDate_eq;
    private List<String> deviceId_eq;

    public List<String> getCreateDate_eq() {
        return createDate_eq;
    }

    /**
     * Stores the given list reference itself, not a copy; null is accepted and is also the
     * starting value.
     */
    public void setCreateDate_eq(List<String> createDate_eq) {
        this.createDate_eq = createDate_eq;
    }

    public List<String> getDeviceId_eq() {
        return deviceId_eq;
    }

    public void setDeviceId_eq(List<String> deviceId_eq) {
        this.deviceId_eq = deviceId_eq;
    }
}
