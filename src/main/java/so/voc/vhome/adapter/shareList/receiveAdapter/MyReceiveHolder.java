/*
 * Binds the itemView built from parent and layout to a MyReceiveItemBinding. The layout must
 * therefore be my_receive_item.
 */
package so.voc.vhome.adapter.shareList.receiveAdapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import so.voc.vhome.base.BaseHolder;
import so.voc.vhome.databinding.MyReceiveItemBinding;

/**
 * 我收到的分享viewHolder
 */
public class MyReceiveHolder extends BaseHolder {
    protected MyReceiveItemBinding binding;

    public MyReceiveHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        binding = DataBindingUtil.bind(itemView);
    }
}
