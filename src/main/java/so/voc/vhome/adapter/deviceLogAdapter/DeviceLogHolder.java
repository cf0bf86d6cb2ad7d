/*
 * Keeps the data binding of one device log row, created from the holder's item view. The adapter
 * uses it to set that row's MsgLogModel.
 */
package so.voc.vhome.adapter.deviceLogAdapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import so.voc.vhome.base.BaseHolder;
import so.voc.vhome.databinding.DeviceLogItemBinding;

/**
 * 设备日志的viewHolder
 */
public class DeviceLogHolder extends BaseHolder {
    protected DeviceLogItemBinding binding;

    public DeviceLogHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        binding = DataBindingUtil.bind(itemView);
    }
}
