/*
 * Holds the data binding for one device-switch row, bound to the holder's item view. The adapter
 * reaches the icon, name and radio button through it.
 */
package so.voc.vhome.adapter.changeDeviceAdapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import so.voc.vhome.base.BaseHolder;
import so.voc.vhome.databinding.ChangeDeviceItemBinding;

/**
 * 切换设备viewHolder
 */
public class ChangeDeviceHolder extends BaseHolder {
    protected ChangeDeviceItemBinding binding;

    public ChangeDeviceHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        binding = DataBindingUtil.bind(itemView);
    }
}
