// Stand-in for ViseBle's scan listener; every call arrives on the main thread.
package com.vise.baseble.callback.scan;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

public interface IScanCallback {
    void onDeviceFound(BluetoothLeDevice bluetoothLeDevice);

    /** The scan period ended and devices were found. */
    void onScanFinish(BluetoothLeDeviceStore bluetoothLeDeviceStore);

    /** The scan period ended with nothing found. */
    void onScanTimeout();
}
