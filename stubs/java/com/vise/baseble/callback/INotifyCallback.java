// Stand-in for ViseBle's notification listener; every call arrives on the main thread.
package com.vise.baseble.callback;

import com.vise.baseble.model.BluetoothLeDevice;

public interface INotifyCallback {
    void onNotify(byte[] data, BluetoothLeDevice device);
}
