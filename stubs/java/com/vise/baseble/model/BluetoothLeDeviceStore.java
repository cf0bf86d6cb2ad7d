// Stand-in for ViseBle's store of scanned devices, one entry per address, in order found.
package com.vise.baseble.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BluetoothLeDeviceStore {
    private final Map<String, BluetoothLeDevice> devices = new LinkedHashMap<>();

    public synchronized void addDevice(BluetoothLeDevice device) {
        if (device != null) {
            devices.put(device.getAddress(), device);
        }
    }

    public synchronized List<BluetoothLeDevice> getDeviceList() {
        return new ArrayList<>(devices.values());
    }

    public synchronized void clear() {
        devices.clear();
    }

    @Override
    public synchronized String toString() {
        return "BluetoothLeDeviceStore" + devices.values();
    }
}
