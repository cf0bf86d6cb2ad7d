/*
 * Lists a device's members. Each row's binding gets the whole model, and then the account label
 * and head icon are set directly.
 */
package so.voc.vhome.adapter.deviceMemberAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseAdapter;
import so.voc.vhome.model.DeviceMemberModel;
import so.voc.vhome.util.BindingUtil;

/**
 * 设备成员的适配器
 */
public class DeviceMemberAdapter extends BaseAdapter<DeviceMemberModel, DeviceMemberHolder> {
    public DeviceMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        return position;
    }

    @Override
    public DeviceMemberHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new DeviceMemberHolder(parent, R.layout.device_member_item);
    }

    @Override
    public void bindCustomViewHolder(DeviceMemberHolder holder, int position) {
        DeviceMemberModel deviceMemberModel = getItem(position);
        // The model is bound first, so the label set just below is what the text view ends up
        // showing.
        holder.binding.setDeviceMemberModel(deviceMemberModel);
        // Shows the account followed by the member name in parentheses, or the placeholder 未设置
        // when the name is empty. For example, account abc with name Tom gives abc(Tom), and with
        // an empty name gives abc(未设置).
        holder.binding.tvUserAccount.setText(deviceMemberModel.getMemberName().isEmpty() ? deviceMemberModel.getMemberAccount() + "(未设置)" : deviceMemberModel.getMemberAccount() + "(" + deviceMemberModel.getMemberName() + ")");
        BindingUtil.loadImage(holder.binding.civHeadIcon, deviceMemberModel.getHeadIcon());
    }
}
