/*
 * Binds the itemView built from parent and layout to a MyShareItemBinding. The layout must
 * therefore be my_share_item.
 */
package so.voc.vhome.adapter.shareList.shareAdapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import so.voc.vhome.base.BaseHolder;
import so.voc.vhome.databinding.MyShareItemBinding;

/**
 * 我的分享viewHolder
 */
public class MyShareHolder extends BaseHolder {
    protected MyShareItemBinding binding;

    public MyShareHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        binding = DataBindingUtil.bind(itemView);
    }
}
