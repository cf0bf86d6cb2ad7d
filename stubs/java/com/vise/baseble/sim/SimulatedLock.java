// Stand-in: a simulated smart lock in radio range. It cuts what is written to its TX
// characteristic into 20-byte frames and answers each as LockProtocol describes: a fresh roll
// code, its clock, its last open record, and an end frame for a server command.
package com.vise.baseble.sim;

import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public final class SimulatedLock {
    /** The lock's GATT service, which holds its TX characteristic (write + notify). */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID TX_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final SecureRandom RANDOM = new SecureRandom();

    public final LockRegistry.Lock info;
    private final byte[] key;
    private byte[] pending = new byte[0];
    private byte[] roll;                 // the last roll code handed out, until an open uses it
    private byte[] record = new byte[16];
    private long clockOffset;            // lock clock minus System.currentTimeMillis()
    private int openCount;

    public SimulatedLock(LockRegistry.Lock info) {
        this.info = info;
        this.key = info.key();
    }

    /** How often a server command has opened this lock. */
    public synchronized int getOpenCount() {
        return openCount;
    }

    /** The lock's clock, as the last 02 frame set it. */
    public synchronized long getClockMillis() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Takes written bytes; returns the answers to the complete frames among them. */
    public synchronized List<byte[]> receive(byte[] bytes) {
        pending = LockProtocol.concat(pending, bytes);
        List<byte[]> answers = new ArrayList<>();
        for (; pending.length >= 20; pending = Arrays.copyOfRange(pending, 20, pending.length)) {
            byte[] frame = Arrays.copyOf(pending, 20);
            byte[] d = LockProtocol.data(frame, -1);
            byte[] a = d == null ? null : answer(frame[1] & 0xFF, d);
            Log.i("SimulatedLock", info.name + " got " + LockProtocol.hex(frame) + " -> " + (a == null ? "-" : LockProtocol.hex(a)));
            if (a != null) {
                answers.add(a);
            }
        }
        return answers;
    }

    private byte[] answer(int command, byte[] d) {
        switch (command) {
            case LockProtocol.ROLL:
                byte[] nonce = new byte[8];
                RANDOM.nextBytes(nonce);
                roll = LockProtocol.rollCode(key, nonce);
                return LockProtocol.frame(command, roll);
            case LockProtocol.TIME:
                long t = bcdTime(d);
                if (t >= 0) {
                    clockOffset = t - System.currentTimeMillis();
                }
                return LockProtocol.frame(command, new byte[] {(byte) (t >= 0 ? 0 : 1)});
            case LockProtocol.RECORD:
                return LockProtocol.frame(command, record);
            case LockProtocol.COMMAND:
                int op = d[0];
                int status = LockProtocol.OK;
                if (op == LockProtocol.OP_OPEN && roll == null) {
                    status = LockProtocol.NO_ROLL;
                } else if ((op != LockProtocol.OP_OPEN && op != LockProtocol.OP_BIND)
                        || !LockProtocol.tagValid(key, "CMD", d, op == LockProtocol.OP_OPEN ? roll : new byte[16])) {
                    status = LockProtocol.BAD_TAG;
                } else if (op == LockProtocol.OP_OPEN) {
                    roll = null;
                    openCount++;
                    record = openRecord(d[1]);
                }
                return LockProtocol.end(key, op, status, Arrays.copyOfRange(d, 2, 8));
            default:
                return null;
        }
    }

    private byte[] openRecord(byte user) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getClockMillis());
        return new byte[] {1, user, (byte) (c.get(Calendar.YEAR) % 100), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND), 0, 0, 0, 0, 0, 0, 0, 0};
    }

    /** Six BCD bytes yy MM dd HH mm ss as epoch millis, or -1 if they are no valid time. */
    private static long bcdTime(byte[] d) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            if ((d[i] & 0xF0) > 0x90 || (d[i] & 0xF) > 9) {
                return -1;
            }
            v[i] = (d[i] >> 4 & 0xF) * 10 + (d[i] & 0xF);
        }
        if (v[1] < 1 || v[1] > 12 || v[2] < 1 || v[2] > 31 || v[3] > 23 || v[4] > 59 || v[5] > 59) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2000 + v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        return c.getTimeInMillis();
    }
}
