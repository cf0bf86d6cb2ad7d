/*
 * Shows two menu entries inside MainActivity. The first opens the device log screen. The second
 * opens EditActivity with the current device's name taken from the host activity at tap time.
 * onAttach stores the host by casting, and onActivityCreated registers this fragment as the click
 * listener for both entries.
 */
package so.voc.vhome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import so.voc.vhome.R;
import so.voc.vhome.activity.DeviceLogActivity;
import so.voc.vhome.activity.EditActivity;
import so.voc.vhome.activity.MainActivity;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.databinding.FragmentMenuTwoBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.util.ActivityUtil;

public class TwoMenuFragment extends BaseFragment<FragmentMenuTwoBinding> implements View.OnClickListener {

    /**
     * Fetched from the host again on each device-manager tap, so it follows whichever device the
     * activity holds at that moment.
     */
    private DeviceModel deviceModel;

    /**
     * Cast from the Context in onAttach, so only a MainActivity host works.
     */
    private MainActivity activity;

    public static TwoMenuFragment newInstance() {
        Bundle args = new Bundle();
        TwoMenuFragment fragment = new TwoMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((MainActivity) context);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_menu_two;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        bindingView.llDeviceLog.setOnClickListener(this);
        bindingView.llDeviceManager.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the log screen without passing any data.
            case R.id.ll_deviceLog: //设备记录
                ActivityUtil.goActivity(activity, DeviceLogActivity.class);
                break;

            case R.id.ll_deviceManager: //设置设备名称
                // Reads the device from the host each time instead of caching it at creation.
                deviceModel = activity.getDeviceModel();
                Bundle bundle = new Bundle();
                // EditActivity gets the pair type "deviceName" and value set to the current device
                // name.
                bundle.putString("type", "deviceName");
                bundle.putString("value", deviceModel.getDeviceName());
                ActivityUtil.goActivityWithBundle(activity, EditActivity.class, bundle);
                break;
        }
    }
}
