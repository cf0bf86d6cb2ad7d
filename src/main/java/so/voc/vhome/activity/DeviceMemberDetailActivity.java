/*
 * Shows one device member's details by handing the DeviceMemberModel from the intent extras to the
 * layout's data binding.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityDeviceMemberDetailBinding;
import so.voc.vhome.model.DeviceMemberModel;
import so.voc.vhome.util.CommonUtils;

/**
 * 设备成员详情
 */

public class DeviceMemberDetailActivity extends BaseActivity<ActivityDeviceMemberDetailBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_member_detail);
    }

    @Override
    protected void initView() {

        setTitle(CommonUtils.getString(R.string.member_info));

        Bundle extras = getIntent().getExtras();
        // getExtras returns null for an intent without extras, so callers must always put a
        // DeviceMemberModel under "deviceMemberModel".
        DeviceMemberModel deviceMemberModel = (DeviceMemberModel) extras.getSerializable("deviceMemberModel");
        bindingView.setDeviceMemberModel(deviceMemberModel);
    }
}
