/*
 * Keeps the data binding of one notification row, made from the holder's item view. The adapter
 * uses it for the user photo and the bound model.
 */
package so.voc.vhome.adapter.msgList.notifyAdapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import so.voc.vhome.base.BaseHolder;
import so.voc.vhome.databinding.NotifyItemBinding;

/**
 * 通知消息viewHolder
 */
public class NotifyHolder extends BaseHolder {
    protected NotifyItemBinding binding;

    public NotifyHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        binding = DataBindingUtil.bind(itemView);
    }
}
