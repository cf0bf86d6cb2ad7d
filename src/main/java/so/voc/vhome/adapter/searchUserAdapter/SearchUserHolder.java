/*
 * Binds the itemView built from parent and layout to a SearchUserItemBinding. The layout must
 * therefore be search_user_item.
 */
package so.voc.vhome.adapter.searchUserAdapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import so.voc.vhome.base.BaseHolder;
import so.voc.vhome.databinding.SearchUserItemBinding;

/**
 * 搜索用户viewHolder
 */
public class SearchUserHolder extends BaseHolder {
    protected SearchUserItemBinding binding;

    public SearchUserHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        binding = DataBindingUtil.bind(itemView);
    }
}
