/*
 * Shows MyReceiveModel rows in my_receive_item, loading each picture into ivDeviceIcon and then
 * giving the model to the row's binding.
 */
package so.voc.vhome.adapter.shareList.receiveAdapter;

import android.content.Context;
import android.view.ViewGroup;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseAdapter;
import so.voc.vhome.model.MyReceiveModel;
import so.voc.vhome.util.BindingUtil;

/**
 * 我收到的分享的适配器
 */
public class MyReceiveAdapter extends BaseAdapter<MyReceiveModel, MyReceiveHolder> {
    public MyReceiveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        // The position itself is the type. createCustomViewHolder ignores viewType, so every type
        // builds the same row.
        return position;
    }

    @Override
    public MyReceiveHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new MyReceiveHolder(parent, R.layout.my_receive_item);
    }

    @Override
    public void bindCustomViewHolder(MyReceiveHolder holder, int position) {
        MyReceiveModel model = getItem(position);
        BindingUtil.loadImage(holder.binding.ivDeviceIcon, model.getPicture());
        holder.binding.setMyReceiveModel(model);
    }
}
