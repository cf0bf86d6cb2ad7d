// Stand-in for ViseBle's channel kinds: which GATT property a bound channel uses.
package com.vise.baseble.common;

import android.bluetooth.BluetoothGattCharacteristic;

public enum PropertyType {
    PROPERTY_WRITE(BluetoothGattCharacteristic.PROPERTY_WRITE),
    PROPERTY_NOTIFY(BluetoothGattCharacteristic.PROPERTY_NOTIFY),
    PROPERTY_INDICATE(BluetoothGattCharacteristic.PROPERTY_INDICATE);

    private final int mask;

    PropertyType(int mask) {
        this.mask = mask;
    }

    /** The BluetoothGattCharacteristic property bit a characteristic needs for this channel. */
    public int getPropertyMask() {
        return mask;
    }
}
