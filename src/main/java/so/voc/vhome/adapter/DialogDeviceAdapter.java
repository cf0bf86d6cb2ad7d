/*
 * Supplies a list adapter that shows each device model's name in a dialog row. A row is inflated
 * only when no view is given to reuse, and its text view is cached in a holder kept as the view's
 * tag. The constructor keeps the caller's list reference, so later changes to that list show once
 * the owner notifies the adapter.
 */
package so.voc.vhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.model.DeviceModel;

/**
 * dialog设备适配器
 */
public class DialogDeviceAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<DeviceModel> deviceModels;

    public DialogDeviceAdapter(Context context, List<DeviceModel> deviceModels) {
        this.deviceModels = deviceModels;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return deviceModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the DeviceModel, so callers wanting the model
        // must index the list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and a holder is
        // attached as its tag. Otherwise the tagged holder is reused and findViewById is skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.dialog_device_item, null);
            holder.tvDeviceName = (TextView) convertView.findViewById(R.id.tv_deviceName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvDeviceName.setText(deviceModels.get(position).getDeviceName());
        return convertView;
    }

    /**
     * Caches the row's name view so that rebinding only has to set text.
     */
    public final class ViewHolder {
        public TextView tvDeviceName;
    }
}
