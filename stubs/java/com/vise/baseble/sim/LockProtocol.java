// Stand-in: the lock's frame protocol, shared by the simulated lock and the server replacement.
// Frame: A1 | command | 16 data bytes | CRC-16/MODBUS over command and data, high byte first.
//   01 roll code:  data = nonce(8) | tag("ROLL", nonce)(8)
//   02 set clock:  app sends BCD yy MM dd HH mm ss (+ week); answer data[0] = 0 ok, 1 bad time
//   03 record:     answer data = mode(1, 01 = Bluetooth) | user(1) | yy M d H m s (binary) | 0...
//   51 command:    data = op(1: 01 open, 02 bind) | user(1) | salt(6) | tag("CMD", op, user, salt, roll)(8)
//                  where roll is the lock's current roll code for open, 16 zero bytes for bind
//   52 end:        data = op(1) | status(1: 00 done, 01 bad tag, 02 no roll code) | salt(6)
//                  | tag("END", op, status, salt)(8)
// tag(...) = the first 8 bytes of HMAC-SHA256 keyed by the lock's secret over the label and parts.
package com.vise.baseble.sim;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LockProtocol {
    public static final int FLAG = 0xA1;
    public static final int ROLL = 0x01;
    public static final int TIME = 0x02;
    public static final int RECORD = 0x03;
    public static final int COMMAND = 0x51;
    public static final int END = 0x52;
    public static final int OP_OPEN = 1;
    public static final int OP_BIND = 2;
    public static final int OK = 0;
    public static final int BAD_TAG = 1;
    public static final int NO_ROLL = 2;

    /** CRC-16/MODBUS: init FFFF, reflected polynomial A001. */
    public static int crc16(byte[] b, int off, int len) {
        int crc = 0xFFFF;
        for (int i = off; i < off + len; i++) {
            crc ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    /** A 20-byte frame; data is zero-padded (or cut) to 16 bytes. */
    public static byte[] frame(int command, byte[] data) {
        byte[] f = new byte[20];
        f[0] = (byte) FLAG;
        f[1] = (byte) command;
        System.arraycopy(data, 0, f, 2, Math.min(16, data.length));
        int crc = crc16(f, 1, 17);
        f[18] = (byte) (crc >> 8);
        f[19] = (byte) crc;
        return f;
    }

    /** The 16 data bytes of a well-formed frame with this command (any command if -1), else null. */
    public static byte[] data(byte[] f, int command) {
        if (f == null || f.length != 20 || (f[0] & 0xFF) != FLAG) {
            return null;
        }
        if (command >= 0 && (f[1] & 0xFF) != command) {
            return null;
        }
        int crc = crc16(f, 1, 17);
        if ((f[18] & 0xFF) != (crc >> 8) || (f[19] & 0xFF) != (crc & 0xFF)) {
            return null;
        }
        return Arrays.copyOfRange(f, 2, 18);
    }

    public static byte[] tag(byte[] key, String label, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(label.getBytes(StandardCharsets.US_ASCII));
            for (byte[] p : parts) {
                mac.update(p);
            }
            return Arrays.copyOf(mac.doFinal(), 8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] rollCode(byte[] key, byte[] nonce8) {
        return concat(nonce8, tag(key, "ROLL", nonce8));
    }

    /** Whether these 16 bytes are a roll code this lock's key produced. */
    public static boolean rollValid(byte[] key, byte[] roll) {
        return roll != null && roll.length == 16 && Arrays.equals(roll, rollCode(key, Arrays.copyOf(roll, 8)));
    }

    public static byte[] command(byte[] key, int op, int user, byte[] salt6, byte[] roll16) {
        byte[] head = concat(new byte[] {(byte) op, (byte) user}, salt6);
        return frame(COMMAND, concat(head, tag(key, "CMD", head, roll16)));
    }

    public static byte[] end(byte[] key, int op, int status, byte[] salt6) {
        byte[] head = concat(new byte[] {(byte) op, (byte) status}, salt6);
        return frame(END, concat(head, tag(key, "END", head)));
    }

    /** Whether the 16 data bytes of a command or end frame carry the right tag (roll16 only for commands). */
    public static boolean tagValid(byte[] key, String label, byte[] data, byte[] roll16) {
        byte[] head = Arrays.copyOf(data, 8);
        byte[] want = roll16 == null ? tag(key, label, head) : tag(key, label, head, roll16);
        return Arrays.equals(want, Arrays.copyOfRange(data, 8, 16));
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    public static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02X", x & 0xFF));
        }
        return s.toString();
    }

    /** Hex text (either case) to bytes; null if it is not hex of even length. */
    public static byte[] unhex(String s) {
        if (s == null || s.length() % 2 != 0) {
            return null;
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            b[i] = (byte) (hi << 4 | lo);
        }
        return b;
    }
}
