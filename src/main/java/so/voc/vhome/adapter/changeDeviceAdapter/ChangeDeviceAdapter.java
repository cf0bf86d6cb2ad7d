/*
 * Lists the user's devices for switching, with a radio button marking the chosen row. The
 * selection is kept in map, keyed by position. The device whose id matches the stored deviceId is
 * preselected the first time it binds. A row click replaces the map's entry and redraws all rows,
 * and each row reads its checked state back from map.
 */
package so.voc.vhome.adapter.changeDeviceAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseAdapter;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.util.BindingUtil;
import so.voc.vhome.util.SharedPreferencesUtils;

/**
 * 切换设备列表适配器
 */
public class ChangeDeviceAdapter extends BaseAdapter<DeviceModel, ChangeDeviceHolder> {
    /**
     * Positions that are selected. Only key presence matters, and a click leaves exactly one key.
     */
    private HashMap<Integer, Integer> map = new HashMap<>();
    /**
     * Set once the stored device has been preselected, so later rebinds of that row don't re-add
     * it after the user picks another.
     */
    private boolean isFirst = false;

    public ChangeDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        return position;
    }

    @Override
    public ChangeDeviceHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new ChangeDeviceHolder(parent, R.layout.change_device_item);
    }

    @Override
    public void bindCustomViewHolder(ChangeDeviceHolder holder, final int position) {
        DeviceModel deviceModel = getItem(position);
        BindingUtil.loadImage(holder.binding.ivDeviceIcon, deviceModel.getPicture());
        holder.binding.tvDeviceName.setText(deviceModel.getDeviceName());
        // The preference value is read as an Object, so it is converted to a string before being
        // compared with the model id.
        if (String.valueOf(SharedPreferencesUtils.get("deviceId", "")).equals(deviceModel.getId()) && !isFirst) {
            map.put(position, 0);
            isFirst = true;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.clear();
                map.put(position, 0);
                // The full refresh makes the previously checked row rebind and read its cleared
                // state from map.
                notifyDataSetChanged();
            }
        });
        holder.binding.rbChoose.setChecked(map.get(position) != null ? true : false);
    }
}
