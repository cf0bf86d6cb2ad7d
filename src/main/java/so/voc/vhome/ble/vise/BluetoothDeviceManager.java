package so.voc.vhome.ble.vise;

import android.util.Log;

import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.INotifyCallback;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.xsnow.event.BusManager;

import java.util.UUID;

import so.voc.vhome.ble.vise.event.ConnectEvent;
import so.voc.vhome.ble.vise.event.NotifyDataEvent;

/**
 * Connects, binds channels and writes through ViseBle, and posts the outcomes on the XSnow bus
 * (delivered on the main thread): ConnectEvent for connect, failure and disconnect, and
 * NotifyDataEvent for each notification.
 */
public class BluetoothDeviceManager {
    private static final String TAG = "BluetoothDeviceManager";
    private static BluetoothDeviceManager instance;

    private final IConnectCallback connectCallback = new IConnectCallback() {
        @Override
        public void onConnectSuccess(DeviceMirror deviceMirror) {
            BusManager.getBus().post(new ConnectEvent(true, deviceMirror));
        }

        @Override
        public void onConnectFailure(String reason) {
            Log.e(TAG, "connect failed: " + reason);
            BusManager.getBus().post(new ConnectEvent(false, null));
        }

        @Override
        public void onDisconnect(DeviceMirror deviceMirror) {
            BusManager.getBus().post(new ConnectEvent(false, deviceMirror));
        }
    };

    private final INotifyCallback notifyCallback = new INotifyCallback() {
        @Override
        public void onNotify(byte[] data, BluetoothLeDevice device) {
            BusManager.getBus().post(new NotifyDataEvent(data, device));
        }
    };

    public static synchronized BluetoothDeviceManager getInstance() {
        if (instance == null) {
            instance = new BluetoothDeviceManager();
        }
        return instance;
    }

    /** Connects to the device with this address; a ConnectEvent tells the outcome. */
    public void connectByMac(String mac) {
        if (mac == null || mac.isEmpty()) {
            connectCallback.onConnectFailure("no address");
            return;
        }
        ViseBle.getInstance().connectByMac(mac, connectCallback);
    }

    /** Binds a channel of the connected device (the descriptor is not needed and may be null). */
    public void bindChannel(BluetoothLeDevice device, PropertyType type, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        DeviceMirror mirror = mirror(device);
        if (mirror == null || !mirror.bindChannel(type, serviceUuid, characteristicUuid)) {
            Log.e(TAG, "bindChannel failed: " + type);
        }
    }

    /** Turns on notifications (or indications) of the bound channel; each one posts a NotifyDataEvent. */
    public void registerNotify(BluetoothLeDevice device, boolean isIndicate) {
        DeviceMirror mirror = mirror(device);
        if (mirror == null || !mirror.registerNotify(isIndicate, notifyCallback)) {
            Log.e(TAG, "registerNotify failed");
        }
    }

    /** Writes data to the bound write channel; nothing happens if the device is not connected. */
    public void write(BluetoothLeDevice device, byte[] data) {
        DeviceMirror mirror = mirror(device);
        if (mirror == null || !mirror.write(data)) {
            Log.e(TAG, "write failed");
        }
    }

    private static DeviceMirror mirror(BluetoothLeDevice device) {
        return device == null ? null : ViseBle.getInstance().getDeviceMirror(device);
    }
}
