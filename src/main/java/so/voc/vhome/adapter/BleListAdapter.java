/*
 * Fills each row of a list of scanned BLE devices with the device's name and address. The row
 * layout is passed to the HelperAdapter base in the constructor, and HelpConvert fills that row's
 * two text views for one device.
 */
package so.voc.vhome.adapter;

import android.content.Context;
import android.widget.TextView;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.xsnow.ui.adapter.helper.HelperAdapter;
import com.vise.xsnow.ui.adapter.helper.HelperViewHolder;

import so.voc.vhome.R;

/**
 * 蓝牙设备列表
 */
public class BleListAdapter extends HelperAdapter<BluetoothLeDevice> {

    public BleListAdapter(Context context) {
        super(context, R.layout.ble_list_item);
    }

    @Override
    public void HelpConvert(HelperViewHolder helper, int position, BluetoothLeDevice item) {
        TextView tvDeviceName = helper.getView(R.id.tv_deviceName);
        TextView tvDeviceAddr = helper.getView(R.id.tv_deviceAddr);
        // If the item or the device it wraps is null, both text views are left unchanged.
        if (item != null && item.getDevice() != null) {
            String deviceName = item.getDevice().getName();
            // A device that reports no name, or an empty one, shows the unknown-device string
            // instead.
            if (deviceName != null && !deviceName.isEmpty()) {
                tvDeviceName.setText(deviceName);
            } else {
                tvDeviceName.setText(R.string.unknown_device);
            }
            tvDeviceAddr.setText(item.getDevice().getAddress());
        }
    }
}
