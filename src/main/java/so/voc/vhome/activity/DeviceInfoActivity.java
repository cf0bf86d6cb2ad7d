/*
 * Shows one device's details and lets the user delete it or edit its remark. The DeviceModel comes
 * in the intent extras under "deviceModel"; its model name, device name, colon-formatted MAC and
 * formatted creation time fill the four text fields. The delete button sends an unbind request
 * and, on success, returns RESULT_OK to the caller, which DeviceManageActivity answers by
 * reloading its list.
 */
package so.voc.vhome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivityDeviceInfoBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.AppDateMgr;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.Utils;

/**
 * 用来删除设备
 */

public class DeviceInfoActivity extends BaseActivity<ActivityDeviceInfoBinding> {

    /**
     * Set only when the intent carries extras; the remark row's click reads it as well.
     */
    private DeviceModel deviceModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
    }

    @Override
    protected void initView() {

        setTitle(CommonUtils.getString(R.string.device_info));

        Bundle extras = getIntent ().getExtras ();

        if (extras != null){

            deviceModel = (DeviceModel) extras.getSerializable("deviceModel");
            bindingView.tvDeviceName.setText(deviceModel.getModelName());
            bindingView.tvDeviceRemark.setText(deviceModel.getDeviceName());
            bindingView.tvDeviceAddr.setText(Utils.splicingColon(deviceModel.getMac()));
            bindingView.tvDeviceAddTime.setText(AppDateMgr.formatDateTime(deviceModel.getCreateDate()));
            // The delete button is wired up only inside the extras check, so without extras it
            // does nothing.
            bindingView.btnDelDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unbindDevice();
                }
            });
        }

        //设备备注
        bindingView.llDeviceRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // "type" names the field being edited.
                bundle.putString("type", "deviceName");
                // EditActivity gets the field name "deviceName", its current value and the lock shown.
                bundle.putString("value", deviceModel.getDeviceName());
                bundle.putString("id", deviceModel.getId());
                ActivityUtil.goActivityWithBundle(DeviceInfoActivity.this, EditActivity.class, bundle);
            }
        });
    }

    /**
     * 解除设备
     */
    private void unbindDevice() {

        // The device id is appended to the unbind path rather than sent as a parameter; the access
        // token goes as a query parameter.
        OkGo.<ResponseModel> get(VHomeApi.DEVICE_UNBINDING + deviceModel.getId())
                .params("access_token",String.valueOf(SharedPreferencesUtils.get("accessToken","")))
                .tag(this)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response){
                        super.onSuccess(response);
                        // Only a "SUCCESS" type ends the screen; any other reply leaves it open
                        // with no result set. The empty Intent carries no data, since the caller
                        // only needs RESULT_OK.
                        if (response.body().type.equals("SUCCESS")) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }
}
