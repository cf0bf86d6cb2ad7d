package so.voc.vhome.ble.vise.event;

import com.vise.baseble.core.DeviceMirror;

/**
 * The outcome of a connection: success with the connected mirror, a failure (no mirror), or the
 * end of a link that was up (disconnected, with its mirror).
 */
public class ConnectEvent {
    private final boolean success;
    private final boolean disconnected;
    private final DeviceMirror deviceMirror;

    public ConnectEvent(boolean success, boolean disconnected, DeviceMirror deviceMirror) {
        this.success = success;
        this.disconnected = disconnected;
        this.deviceMirror = deviceMirror;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    public DeviceMirror getDeviceMirror() {
        return deviceMirror;
    }
}
