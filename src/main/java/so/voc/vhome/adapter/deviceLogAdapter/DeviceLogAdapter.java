/*
 * Shows device log entries by handing each MsgLogModel to its row's data binding, which fills the
 * log item layout.
 */
package so.voc.vhome.adapter.deviceLogAdapter;

import android.content.Context;
import android.view.ViewGroup;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseAdapter;
import so.voc.vhome.model.MsgLogModel;

/**
 * 设备日志页面的适配器
 */
public class DeviceLogAdapter extends BaseAdapter<MsgLogModel, DeviceLogHolder> {
    public DeviceLogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        // Returns the position as the view type, but createCustomViewHolder ignores it and always
        // builds the same layout.
        return position;
    }

    @Override
    public DeviceLogHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new DeviceLogHolder(parent, R.layout.device_log_item);
    }

    @Override
    public void bindCustomViewHolder(DeviceLogHolder holder, int position) {
        MsgLogModel deviceLog = getItem(position);
        holder.binding.setMsgLogModel(deviceLog);
    }
}
