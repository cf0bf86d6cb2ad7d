/*
 * Shows notification messages. For each DeviceReceiveModel, the creator's head icon is loaded into
 * the photo view, and the model is handed to the row binding for the remaining fields.
 */
package so.voc.vhome.adapter.msgList.notifyAdapter;

import android.content.Context;
import android.view.ViewGroup;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseAdapter;
import so.voc.vhome.model.DeviceReceiveModel;
import so.voc.vhome.util.BindingUtil;

/**
 * 通知消息的适配器
 */
public class NotifyAdapter extends BaseAdapter<DeviceReceiveModel, NotifyHolder> {
    public NotifyAdapter(Context context) {
        super(context);
    }

    @Override
    public NotifyHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new NotifyHolder(parent, R.layout.notify_item);
    }

    @Override
    public void bindCustomViewHolder(NotifyHolder holder, int position) {
        DeviceReceiveModel deviceReceiveModel = getItem(position);
        BindingUtil.loadImage(holder.binding.ivUserPhoto, deviceReceiveModel.getCreateMemberHeadIcon());
        holder.binding.setDeviceReceiveModel(deviceReceiveModel);
    }

    @Override
    public int getCustomViewType(int position) {
        // The view type is the position, but createCustomViewHolder always uses the same
        // notify_item layout regardless.
        return position;
    }
}
