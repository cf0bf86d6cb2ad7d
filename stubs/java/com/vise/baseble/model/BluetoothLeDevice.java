// Stand-in for ViseBle's scanned device: the framework BluetoothDevice plus its advertised name.
package com.vise.baseble.model;

import android.bluetooth.BluetoothDevice;

public class BluetoothLeDevice {
    private final BluetoothDevice device;
    private final String name;

    public BluetoothLeDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** Upper case with colons, e.g. C0:4C:4B:00:00:01. */
    public String getAddress() {
        return device.getAddress();
    }

    /** The advertised name (also set on the BluetoothDevice where the host allows it). */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BluetoothLeDevice{name=" + name + ", address=" + getAddress() + "}";
    }
}
