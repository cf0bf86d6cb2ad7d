/*
 * Offers a way to add another device: after the layout is shown, the single button closes the
 * hosting BleBindingActivity and opens ChangeDeviceActivity.
 */
package so.voc.vhome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import so.voc.vhome.R;
import so.voc.vhome.activity.BleBindingActivity;
import so.voc.vhome.activity.ChangeDeviceActivity;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.databinding.FragmentAddSuccessBinding;
import so.voc.vhome.util.ActivityUtil;

public class AddSuccessFragment extends BaseFragment<FragmentAddSuccessBinding> {
    private BleBindingActivity activity;

    @Override
    public int setContent() {
        return R.layout.fragment_add_success;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to a BleBindingActivity; any other host
        // throws ClassCastException. The click handler uses this stored reference as the activity
        // to finish.
        activity = (BleBindingActivity) context;
    }

    public static AddSuccessFragment newInstance() {
        // The arguments bundle stays empty, so every instance starts with no state.
        Bundle bundle = new Bundle();
        AddSuccessFragment fragment = new AddSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();

        bindingView.btnAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加其它设备
                ActivityUtil.goActivityAndFinish(activity, ChangeDeviceActivity.class);
            }
        });
    }
}
