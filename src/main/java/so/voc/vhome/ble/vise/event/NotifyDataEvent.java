package so.voc.vhome.ble.vise.event;

import com.vise.baseble.model.BluetoothLeDevice;

/**
 * One notification from a device: its raw bytes and the device that sent them.
 */
public class NotifyDataEvent {
    private final byte[] data;
    private final BluetoothLeDevice bluetoothLeDevice;

    public NotifyDataEvent(byte[] data, BluetoothLeDevice bluetoothLeDevice) {
        this.data = data;
        this.bluetoothLeDevice = bluetoothLeDevice;
    }

    public byte[] getData() {
        return data;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return bluetoothLeDevice;
    }
}
