/*
 * Serializable holder of five String fields about one device, each with a plain getter and setter;
 * even the two counts, deviceKeyCount and deviceUserCount, are Strings.
 */
package so.voc.vhome.model;

import java.io.Serializable;

public class ShareStatisticModel implements Serializable {

    private String deviceId;
    /**
     * The counts are kept as text, so arithmetic or sorting needs parsing, and a non-numeric value
     * is not rejected here.
     */
    private String deviceKeyCount;
    private String deviceName;
    private String deviceUserCount;
    private String image;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceKeyCount() {
        return deviceKeyCount;
    }

    public void setDeviceKeyCount(String deviceKeyCount) {
        this.deviceKeyCount = deviceKeyCount;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceUserCount() {
        return deviceUserCount;
    }

    public void setDeviceUserCount(String deviceUserCount) {
        this.deviceUserCount = deviceUserCount;
    }

    public String getImage() {
        return image;
    }

    /**
     * Stores the value as given; null is the default.
     */
    public void setImage(String image) {
        this.image = image;
    }
}
