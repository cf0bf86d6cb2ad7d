/*
 * Scans for Bluetooth LE devices and lists them, and pull-to-refresh restarts the scan. On
 * creation it asks the user to turn on Bluetooth when the adapter is missing or disabled. Each
 * onResume or refresh empties the list and starts a scan, while onPause stops the scan and clears
 * the device store. Found devices build up in the store, and after each find the store's full list
 * is pushed to the adapter on the UI thread. The refresh spinner stops on the first device found,
 * on scan finish and on timeout.
 */
package so.voc.vhome.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;
import com.vise.log.ViseLog;

import java.util.ArrayList;

import so.voc.vhome.R;
import so.voc.vhome.adapter.BleListAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityBleListBinding;
import so.voc.vhome.util.CommonUtils;

public class BleListActivity extends BaseActivity<ActivityBleListBinding> implements SwipeRefreshLayout.OnRefreshListener{
    private BluetoothAdapter mBluetoothAdapter;
    private BleListAdapter bleListAdapter;
    /**
     * Cleared only in onPause, so a resumed scan starts from an empty store.
     */
    private BluetoothLeDeviceStore bluetoothLeDeviceStore = new BluetoothLeDeviceStore();
    /**
     * A single field-initialised callback is passed to both startScan and stopScan, so the stop
     * targets the same scan that was started.
     */
    private ScanCallback scanCallback = new ScanCallback(new IScanCallback() {
        @Override
        public void onDeviceFound(final BluetoothLeDevice bluetoothLeDevice) {
            bindingView.srlBle.setRefreshing(false);
            ViseLog.i("Founded Scan Device:" + bluetoothLeDevice);
            bluetoothLeDeviceStore.addDevice(bluetoothLeDevice);
            // The adapter is updated through runOnUiThread, so list changes happen on the main
            // thread.
            BleListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter stays null until initView creates it.
                    if(bleListAdapter != null && bluetoothLeDeviceStore != null){
                        bleListAdapter.setListAll(bluetoothLeDeviceStore.getDeviceList());
                    }
                }
            });
        }

        @Override
        public void onScanFinish(BluetoothLeDeviceStore bluetoothLeDeviceStore) {
            ViseLog.i("scan finish " +  bluetoothLeDeviceStore);
            bindingView.srlBle.setRefreshing(false);
        }

        @Override
        public void onScanTimeout() {
            bindingView.srlBle.setRefreshing(false);
            ViseLog.i("scan timeout");
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_list);
        openBle();
    }

    /**
     * 默认打开蓝牙
     */
    private void openBle(){

        // 初始化蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // 检查设备上是否支持蓝牙
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) { //没有打开
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 1 tags the result of the enable-Bluetooth prompt.
            startActivityForResult(enableBtIntent, 1);
        }
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.device_list));
        bindingView.srlBle.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        // The spinner shows from the start because onResume begins a scan straight away.
        bindingView.srlBle.setRefreshing(true);
        bindingView.srlBle.setOnRefreshListener(this);
        bleListAdapter = new BleListAdapter(this);
        bindingView.listBle.setAdapter(bleListAdapter);
        bindingView.listBle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BluetoothLeDevice bluetoothLeDevice = bleListAdapter.getItem(i);
                if (bluetoothLeDevice == null){
                    return;
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning follows the visible lifecycle: it starts here and stops in onPause.
        startScan();
    }

    @Override
    public void onRefresh() {
        startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the scan and clearing the store together means each resume starts from an empty
        // list.
        stopScan();
        bluetoothLeDeviceStore.clear();
    }

    private void startScan() {
        if (bleListAdapter != null) {
            // Only the adapter is emptied here, so on a refresh the next find pushes the store's
            // full list, including devices found before the refresh.
            bleListAdapter.setListAll(new ArrayList<BluetoothLeDevice>());
        }
        ViseBle.getInstance().startScan(scanCallback);
    }

    private void stopScan() {
        ViseBle.getInstance().stopScan(scanCallback);
    }
}
