// Stand-in: the factory's registry of manufactured locks (serial number, BLE address, secret key,
// model, advertised name). The simulated locks in ViseBle and the server replacement both read it.
package com.vise.baseble.sim;

import java.util.Arrays;
import java.util.List;

public final class LockRegistry {
    /** One manufactured lock. mac is upper case with colons, as BluetoothDevice.getAddress() gives it. */
    public static final class Lock {
        public final String sn;
        public final String mac;
        public final String secret;
        public final String model;
        public final String name;

        Lock(String sn, String mac, String secret, String model, String name) {
            this.sn = sn;
            this.mac = mac;
            this.secret = secret;
            this.model = model;
            this.name = name;
        }

        /** The address without colons, as the server and DeviceModel.getMac() carry it. */
        public String macHex() {
            return mac.replace(":", "");
        }

        public byte[] key() {
            return LockProtocol.unhex(secret);
        }
    }

    // Addresses are BLE random static ones (top bits 11), not any vendor's.
    public static final List<Lock> LOCKS = Arrays.asList(
            new Lock("SN1000001", "C0:4C:4B:00:00:01", "3F1C9A7E5B2D4C6F8A0B1C2D3E4F5061", "SL-100", "LOCK-0001"),
            new Lock("SN1000002", "C0:4C:4B:00:00:02", "9D2E7F014B3C5A6D8E9F00112233C4D5", "SL-100", "LOCK-0002"),
            new Lock("SN1000003", "C0:4C:4B:00:00:03", "5E6F708192A3B4C5D6E7F8091A2B3C4D", "SL-200", "LOCK-0003"));

    public static Lock bySn(String sn) {
        for (Lock l : LOCKS) {
            if (l.sn.equals(sn)) {
                return l;
            }
        }
        return null;
    }

    /** Accepts the address with or without colons, in any case. */
    public static Lock byMac(String mac) {
        String hex = mac == null ? "" : mac.replace(":", "").toUpperCase();
        for (Lock l : LOCKS) {
            if (l.macHex().equals(hex)) {
                return l;
            }
        }
        return null;
    }
}
