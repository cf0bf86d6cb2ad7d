// Stand-in for ViseBle's scan handle: wraps an IScanCallback and keeps what one scan found.
package com.vise.baseble.callback.scan;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

public class ScanCallback {
    private final IScanCallback callback;
    private final BluetoothLeDeviceStore store = new BluetoothLeDeviceStore();
    private long scanTimeout = 10000;
    private int scan;       // scan: number of the running scan, 0 when stopped
    private int lastScan;

    public ScanCallback(IScanCallback callback) {
        this.callback = callback;
    }

    /** How long a scan runs before onScanFinish or onScanTimeout (default 10 s). */
    public long getScanTimeout() {
        return scanTimeout;
    }

    // The rest is called by ViseBle on the main thread.
    public int begin() {
        store.clear();
        return scan = ++lastScan;
    }

    public void stop() {
        scan = 0;
    }

    public void found(int id, BluetoothLeDevice device) {
        if (id != scan) {
            return;
        }
        store.addDevice(device);
        callback.onDeviceFound(device);
    }

    public void end(int id) {
        if (id != scan) {
            return;
        }
        scan = 0;
        if (store.getDeviceList().isEmpty()) {
            callback.onScanTimeout();
        } else {
            callback.onScanFinish(store);
        }
    }
}
