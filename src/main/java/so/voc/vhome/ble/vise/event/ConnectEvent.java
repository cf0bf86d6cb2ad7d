package so.voc.vhome.ble.vise.event;

import com.vise.baseble.core.DeviceMirror;

/**
 * The outcome of a connection: success with the connected mirror, or a failure or the end of a
 * link that was up.
 */
public class ConnectEvent {
    private final boolean success;
    private final DeviceMirror deviceMirror;

    public ConnectEvent(boolean success, DeviceMirror deviceMirror) {
        this.success = success;
        this.deviceMirror = deviceMirror;
    }

    public boolean isSuccess() {
        return success;
    }

    public DeviceMirror getDeviceMirror() {
        return deviceMirror;
    }
}
