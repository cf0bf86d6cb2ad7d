/*
 * Shows ShareStatisticModel rows in my_share_item, loading each image into ivDeviceIcon and then
 * giving the model to the row's binding.
 */
package so.voc.vhome.adapter.shareList.shareAdapter;

import android.content.Context;
import android.view.ViewGroup;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseAdapter;
import so.voc.vhome.model.ShareStatisticModel;
import so.voc.vhome.util.BindingUtil;

/**
 * 我的分享的适配器
 */
public class MyShareAdapter extends BaseAdapter<ShareStatisticModel, MyShareHolder> {
    public MyShareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        // The position itself is the type. createCustomViewHolder ignores viewType, so every type
        // builds the same row.
        return position;
    }

    @Override
    public MyShareHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new MyShareHolder(parent, R.layout.my_share_item);
    }

    @Override
    public void bindCustomViewHolder(MyShareHolder holder, int position) {
        ShareStatisticModel model = getItem(position);
        BindingUtil.loadImage(holder.binding.ivDeviceIcon, model.getImage());
        holder.binding.setShareStatisticModel(model);
    }
}
