/*
 * Holds one lock device as a flat record with a plain getter and setter for each field. ObjectBox
 * stores it through the @Entity annotation, and Serializable lets a whole device travel in an
 * Intent or Bundle.
 */
package so.voc.vhome.model;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

/**
 * 门锁设备: an item of DEVICE_LIST, kept locally in ObjectBox (DeviceModel_, DeviceModelCursor).
 */
@Entity
public class DeviceModel implements Serializable {

    /**
     * The local ObjectBox key, separate from the string id below; ObjectBox treats 0 as a new
     * object and assigns a key on put.
     */
    @Id
    private long _id;
    /**
     * The device's own string id from the device list, indexed so that box queries by it avoid a
     * full scan.
     */
    @Index
    private String id;
    private String mac;
    private String modelName;
    private String name;
    private String openStatus;
    private String picture;
    private String status;
    private String deviceName;
    private long createDate;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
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

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
