// Stand-in for ViseBle's connection listener; every call arrives on the main thread.
package com.vise.baseble.callback;

import com.vise.baseble.core.DeviceMirror;

public interface IConnectCallback {
    /** Connected and services discovered: getBluetoothGatt().getServices() is filled. */
    void onConnectSuccess(DeviceMirror deviceMirror);

    void onConnectFailure(String reason);

    /** The link went down (disconnect() or ViseBle.disconnect()). */
    void onDisconnect(DeviceMirror deviceMirror);
}
