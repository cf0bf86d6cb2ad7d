/*
 * Lists nearby BLE devices so the user can pick one to bind. Scanning starts in onResume and on
 * pull-to-refresh, and stops in onPause, which also clears the device store. Each found device is
 * added to the store, and the adapter is refilled with the store's whole list on the UI thread.
 * Tapping a row posts that device on EventBus and asks the activity for page 1. Before the list is
 * set up, the fragment asks for Bluetooth to be enabled and disconnects any existing ViseBle
 * connection.
 */
package so.voc.vhome.fragment;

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

import org.greenrobot.eventbus.EventBus;

import so.voc.vhome.R;
import so.voc.vhome.activity.BleBindingActivity;
import so.voc.vhome.adapter.BleListAdapter;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.databinding.FragmentBleListBinding;

public class BleListFragment extends BaseFragment<FragmentBleListBinding> implements SwipeRefreshLayout.OnRefreshListener{
    private BleBindingActivity activity;

    private BluetoothAdapter mBluetoothAdapter;
    private BleListAdapter bleListAdapter;

    /**
     * Holds devices across scans until onPause clears it. A refresh empties the adapter, but the
     * next found device refills it with every stored entry, including ones from earlier scans.
     */
    private BluetoothLeDeviceStore bluetoothLeDeviceStore = new BluetoothLeDeviceStore();
    private ScanCallback scanCallback = new ScanCallback(new IScanCallback() {
        @Override
        public void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
            // Any found device ends the refresh spinner, so it stops at the first result rather
            // than at the end of the scan.
            bindingView.srlBle.setRefreshing(false);

            ViseLog.i("Founded Scan Device:" + bluetoothLeDevice);
            bluetoothLeDeviceStore.addDevice(bluetoothLeDevice);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter update is posted to the UI thread through the activity; the null
                    // check skips it when no adapter exists.
                    if(bleListAdapter != null && bluetoothLeDeviceStore != null) {
                        bleListAdapter.setListAll(bluetoothLeDeviceStore.getDeviceList());
                    }
                }
            });
        }

        @Override
        public void onScanFinish(BluetoothLeDeviceStore bluetoothLeDeviceStore) {
            ViseLog.i("scan finish " + bluetoothLeDeviceStore);
            bindingView.srlBle.setRefreshing(false);
        }

        @Override
        public void onScanTimeout() {
            bindingView.srlBle.setRefreshing(false);
            ViseLog.i("scan timeout");
        }
    });

    @Override
    public int setContent() {
        return R.layout.fragment_ble_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BleBindingActivity) context;
    }

    public static BleListFragment newInstance() {
        Bundle bundle = new Bundle();
        BleListFragment fragment = new BleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();

        //开启蓝牙
        openBle();

        //断开可能存在的已连蓝牙
        ViseBle.getInstance().disconnect();
        // Sleeps one second on the calling thread after the disconnect, before initView builds the
        // list.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //设置刷新进度条颜色
        bindingView.srlBle.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        // The spinner shows at once; the first found device, the end of the scan or a timeout
        // turns it off.
        bindingView.srlBle.setRefreshing(true);
        bindingView.srlBle.setOnRefreshListener(this);

        bleListAdapter = new BleListAdapter(activity);
        bindingView.listBle.setAdapter(bleListAdapter);
        bindingView.listBle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                BluetoothLeDevice bluetoothLeDevice = bleListAdapter.getItem(position);
                // A null item is ignored, so no event is posted and the page does not change.
                if (bluetoothLeDevice == null) return;

                // BindingFragment receives this device in its EventBus onEvent and connects to it.
                EventBus.getDefault().post(bluetoothLeDevice);
                activity.onPageSelected(1);
            }
        });
    }

    /**
     * 开启蓝牙
     */
    private void openBle() {
        mBluetoothAdapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // getAdapter returns null when the device has no Bluetooth. Both that case and a disabled
        // adapter launch the system enable request with request code 1.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startScan();
    }

    @Override
    public void onRefresh() {
        startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopScan();
        // Clearing the store here means the scan started on resume begins from an empty list.
        bluetoothLeDeviceStore.clear();
    }

    private void startScan() {
        if(bleListAdapter != null) {
            // The shown list is emptied before each scan, so rows reappear as devices are found.
            bleListAdapter.setListAll(new ArrayList<BluetoothLeDevice>());
        }

        ViseBle.getInstance().startScan(scanCallback);
    }

    private void stopScan() {
        ViseBle.getInstance().stopScan(scanCallback);
    }
}
