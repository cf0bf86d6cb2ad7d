/*
 * Shows SearchUserModel rows in search_user_item, loading each head icon into civHeadIcon and then
 * giving the model to the row's binding.
 */
package so.voc.vhome.adapter.searchUserAdapter;

import android.content.Context;
import android.view.ViewGroup;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseAdapter;
import so.voc.vhome.model.SearchUserModel;
import so.voc.vhome.util.BindingUtil;

/**
 * 搜索用户的适配器
 */
public class SearchUserAdapter extends BaseAdapter<SearchUserModel, SearchUserHolder> {
    public SearchUserAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        // The position itself is the type. createCustomViewHolder ignores viewType, so every type
        // builds the same row.
        return position;
    }

    @Override
    public SearchUserHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new SearchUserHolder(parent, R.layout.search_user_item);
    }

    @Override
    public void bindCustomViewHolder(SearchUserHolder holder, int position) {
        SearchUserModel model = getItem(position);
        BindingUtil.loadImage(holder.binding.civHeadIcon, model.getHeadIcon());
        holder.binding.setSearchUserModel(model);
    }
}
