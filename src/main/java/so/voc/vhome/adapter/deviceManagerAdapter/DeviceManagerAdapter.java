/*
 * Lists the account's devices, each row showing the device name and its creation date.
 */
package so.voc.vhome.adapter.deviceManagerAdapter;

import android.content.Context;
import android.view.ViewGroup;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseAdapter;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.util.AppDateMgr;

/**
 * 账户设备管理页面的适配器
 */
public class DeviceManagerAdapter extends BaseAdapter<DeviceModel, DeviceManagerHolder> {
    public DeviceManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        // The position serves as the view type, and every type gets the same device manager row
        // layout.
        return position;
    }

    @Override
    public DeviceManagerHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new DeviceManagerHolder(parent, R.layout.device_manager_item);
    }

    @Override
    public void bindCustomViewHolder(DeviceManagerHolder holder, int position) {
        DeviceModel deviceModel = getItem(position);
        // The model's creation date is formatted by AppDateMgr.formatDateTime before it is
        // displayed.
        holder.binding.tvDeviceAddTime.setText(AppDateMgr.formatDateTime(deviceModel.getCreateDate()));
        holder.binding.tvDeviceName.setText(deviceModel.getDeviceName());
    }
}
