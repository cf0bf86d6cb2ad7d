/*
 * Keeps the data binding of one device manager row, bound to the holder's item view. The adapter
 * sets the name and add-time text views through it.
 */
package so.voc.vhome.adapter.deviceManagerAdapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import so.voc.vhome.base.BaseHolder;
import so.voc.vhome.databinding.DeviceManagerItemBinding;

/**
 * 账户设备管理页面的viewHolder
 */
public class DeviceManagerHolder extends BaseHolder {
    protected DeviceManagerItemBinding binding;

    public DeviceManagerHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        binding = DataBindingUtil.bind(itemView);
    }
}
