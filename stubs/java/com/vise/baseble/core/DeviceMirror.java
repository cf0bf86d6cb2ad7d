// Stand-in for ViseBle's connected device: the framework BluetoothGatt from connectGatt, whose one
// service holds the lock's TX characteristic (write + notify); bound channels; writes go to the
// simulated lock and its answers come back as notifications, posted to the main thread.
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.INotifyCallback;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.sim.SimulatedLock;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class DeviceMirror {
    private final BluetoothLeDevice device;
    private final SimulatedLock lock;
    private final IConnectCallback connectCallback;
    private final Map<PropertyType, BluetoothGattCharacteristic> channels = new EnumMap<>(PropertyType.class);
    private BluetoothGatt gatt;
    private INotifyCallback notifyCallback;
    private boolean connected;
    private boolean ended;

    public DeviceMirror(BluetoothLeDevice device, SimulatedLock lock, IConnectCallback callback) {
        this.device = device;
        this.lock = lock;
        this.connectCallback = callback;
    }

    public BluetoothGatt getBluetoothGatt() {
        return gatt;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return device;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /** Used by ViseBle.connectByMac; the IConnectCallback hears the outcome. */
    public synchronized void connect(Context context) {
        gatt = device.getDevice().connectGatt(context, false, gattCallback);
        if (gatt == null) {
            end("connectGatt gave no BluetoothGatt");
            return;
        }
        BluetoothGattService service = new BluetoothGattService(SimulatedLock.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(SimulatedLock.TX_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        // Robolectric's BluetoothGatt serves getServices() from its shadow, which no public API
        // fills: offer the lock's service there for discovery.
        ViseBle.onHost(gatt, "addDiscoverableService", BluetoothGattService.class, service);
        if (!gatt.connect()) {
            end("the lock did not answer");
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && !g.discoverServices()) {
                end("service discovery failed");
            }
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                end(null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (g.getService(SimulatedLock.SERVICE_UUID) == null) {
                end("the lock's service is missing");
                return;
            }
            synchronized (DeviceMirror.this) {
                connected = true;
            }
            ViseBle.post(() -> connectCallback.onConnectSuccess(DeviceMirror.this));
        }
    };

    /** Binds the channel of this kind; false if the characteristic is missing or lacks the property. */
    public synchronized boolean bindChannel(PropertyType type, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattService s = gatt == null ? null : gatt.getService(serviceUuid);
        BluetoothGattCharacteristic c = s == null ? null : s.getCharacteristic(characteristicUuid);
        if (c == null || (c.getProperties() & type.getPropertyMask()) == 0) {
            return false;
        }
        channels.put(type, c);
        return true;
    }

    /** Turns on the bound notify (or indicate) channel; callback hears each notification. */
    public synchronized boolean registerNotify(boolean isIndicate, INotifyCallback callback) {
        BluetoothGattCharacteristic c = channels.get(isIndicate ? PropertyType.PROPERTY_INDICATE : PropertyType.PROPERTY_NOTIFY);
        if (c == null || !connected) {
            return false;
        }
        gatt.setCharacteristicNotification(c, true);
        notifyCallback = callback;
        return true;
    }

    /** Writes to the bound PROPERTY_WRITE channel; false if none is bound or the link is down. */
    public synchronized boolean write(byte[] data) {
        BluetoothGattCharacteristic c = channels.get(PropertyType.PROPERTY_WRITE);
        if (c == null || !connected || data == null) {
            return false;
        }
        c.setValue(data);
        if (!gatt.writeCharacteristic(c)) {
            return false;
        }
        for (final byte[] answer : lock.receive(data)) {
            ViseBle.post(() -> notifyOut(answer));
        }
        return true;
    }

    private void notifyOut(byte[] data) {
        INotifyCallback cb;
        synchronized (this) {
            cb = connected ? notifyCallback : null;
        }
        if (cb != null) {
            cb.onNotify(data, device);
        }
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
        end(null);
    }

    /** The link is over: onDisconnect if it was up, else onConnectFailure. */
    private void end(final String failure) {
        boolean wasConnected;
        synchronized (this) {
            if (ended) {
                return;
            }
            ended = true;
            wasConnected = connected;
            connected = false;
        }
        if (gatt != null) {
            gatt.close();
        }
        ViseBle.getInstance().forget(this);
        if (wasConnected) {
            ViseBle.post(() -> connectCallback.onDisconnect(this));
        } else {
            ViseBle.post(() -> connectCallback.onConnectFailure(failure == null ? "disconnected" : failure));
        }
    }
}
