/*
 * Keeps the data binding of one device member row, bound to the holder's item view. The adapter
 * reaches the account text and head icon through it.
 */
package so.voc.vhome.adapter.deviceMemberAdapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import so.voc.vhome.base.BaseHolder;
import so.voc.vhome.databinding.DeviceMemberItemBinding;

/**
 * 设备成员viewHolder
 */
public class DeviceMemberHolder extends BaseHolder {
    protected DeviceMemberItemBinding binding;

    public DeviceMemberHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        binding = DataBindingUtil.bind(itemView);
    }
}
