// Stand-in for the ViseBle library over a simulated radio: every lock of the factory registry
// (sim.LockRegistry) is in range as a SimulatedLock. Scanning finds them; connecting gives a
// DeviceMirror over the framework's BluetoothGatt. Bluetooth must be on (under Robolectric call
// BluetoothAdapter.getDefaultAdapter().enable() first). Every callback is posted to the main thread.
package com.vise.baseble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.sim.LockRegistry;
import com.vise.baseble.sim.SimulatedLock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ViseBle {
    private static final ViseBle INSTANCE = new ViseBle();

    private final Map<String, SimulatedLock> inRange = new LinkedHashMap<>();
    private final Map<String, DeviceMirror> mirrors = new HashMap<>();
    private Context context;

    private ViseBle() {
        for (LockRegistry.Lock l : LockRegistry.LOCKS) {
            inRange.put(l.mac, new SimulatedLock(l));
        }
    }

    public static ViseBle getInstance() {
        return INSTANCE;
    }

    /** Optional: the Context handed to connectGatt. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The simulated lock at this address (any case, colons or not), or null. */
    public SimulatedLock getLock(String mac) {
        LockRegistry.Lock l = LockRegistry.byMac(mac);
        return l == null ? null : inRange.get(l.mac);
    }

    /** Reports each lock in range (onDeviceFound), then ends after the callback's scan timeout. */
    public void startScan(final ScanCallback callback) {
        final List<BluetoothLeDevice> found = new ArrayList<>();
        BluetoothAdapter adapter = adapter();
        if (adapter != null) {
            for (SimulatedLock lock : inRange.values()) {
                found.add(leDevice(adapter, lock));
            }
        }
        post(() -> {
            final int scan = callback.begin();
            for (final BluetoothLeDevice d : found) {
                post(() -> callback.found(scan, d));
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> callback.end(scan), callback.getScanTimeout());
        });
    }

    /** Ends the scan quietly: no more onDeviceFound, no onScanFinish or onScanTimeout. */
    public void stopScan(ScanCallback callback) {
        post(callback::stop);
    }

    /**
     * Connects to the lock at mac (any case, colons or not), dropping an earlier link to it;
     * callback hears the outcome.
     */
    public void connectByMac(String mac, final IConnectCallback callback) {
        BluetoothAdapter adapter = adapter();
        SimulatedLock lock = getLock(mac);
        if (adapter == null || lock == null) {
            final String why = adapter == null ? "Bluetooth is off" : "no device at " + mac;
            post(() -> callback.onConnectFailure(why));
            return;
        }
        DeviceMirror mirror = new DeviceMirror(leDevice(adapter, lock), lock, callback);
        DeviceMirror old;
        synchronized (this) {
            old = mirrors.put(lock.info.mac, mirror);
        }
        if (old != null) {
            old.disconnect();
        }
        mirror.connect(context);
    }

    /** The connected mirror of this device, or null. */
    public synchronized DeviceMirror getDeviceMirror(BluetoothLeDevice device) {
        DeviceMirror m = mirrors.get(device.getAddress());
        return m != null && m.isConnected() ? m : null;
    }

    /** Disconnects every device. */
    public void disconnect() {
        List<DeviceMirror> all;
        synchronized (this) {
            all = new ArrayList<>(mirrors.values());
            mirrors.clear();
        }
        for (DeviceMirror m : all) {
            m.disconnect();
        }
    }

    /** Used by DeviceMirror when its link ends. */
    public synchronized void forget(DeviceMirror mirror) {
        mirrors.values().remove(mirror);
    }

    private static BluetoothAdapter adapter() {
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        return a != null && a.isEnabled() ? a : null;
    }

    private static BluetoothLeDevice leDevice(BluetoothAdapter adapter, SimulatedLock lock) {
        BluetoothDevice device = adapter.getRemoteDevice(lock.info.mac);
        onHost(device, "setName", String.class, lock.info.name);
        return new BluetoothLeDevice(device, lock.info.name);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Under Robolectric (the host here), calls method(arg) on target's shadow, where the host keeps
     * remote names and GATT services; elsewhere nothing. Reflection keeps this main code free of Robolectric.
     */
    public static void onHost(Object target, String method, Class<?> type, Object arg) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, target);
            shadow.getClass().getMethod(method, type).invoke(shadow, arg);
        } catch (ReflectiveOperationException | LinkageError e) {
            // not under Robolectric: the platform's stack supplies names and services
        }
    }
}
