/*
 * Shows a device share invitation passed in through the intent and lets the user accept or refuse
 * it. initView reads the DeviceReceiveModel extra, fills in the sharer, device, allowed time
 * window, open-count limit and share time, then wires the two buttons. Each button sends a GET
 * request whose path ends with the model's confirmation value and carries the stored access token.
 * Accepting moves on to ChangeDeviceActivity and refusing closes the screen, in each case only
 * when the response type is SUCCESS.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivityNotifyDetailBinding;
import so.voc.vhome.model.DeviceReceiveModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.AppDateMgr;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;

public class NotifyDetailActivity extends BaseActivity<ActivityNotifyDetailBinding> {

    /**
     * Set once in initView from the intent extra; accept and refused both read its confirmation
     * value, so the buttons depend on initView having run first.
     */
    private DeviceReceiveModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_detail);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.notify_detail));

        // Extras are read without a null check, so this screen must be started with a bundle
        // holding a serialized DeviceReceiveModel under the key deviceReceiveModel.
        model = (DeviceReceiveModel) getIntent().getExtras().getSerializable("deviceReceiveModel");

        // Falls back to the sharer's account when the display name is empty.
        bindingView.tvShareName.setText(model.getCreateMemberName().isEmpty() ? model.getCreateMemberAccount() : model.getCreateMemberName());
        bindingView.tvDeviceName.setText(model.getDeviceName());
        // An empty formatted begin time shows the unlimited label; otherwise the begin time, the
        // joining word and the end time are stacked on three lines.
        bindingView.tvOpenTime.setText(AppDateMgr.timeStampToDateTime(Long.valueOf(model.getBeginDateTime())).isEmpty() ? "无限制" :
                AppDateMgr.timeStampToDateTime(Long.valueOf(model.getBeginDateTime())) + "\n至\n" + AppDateMgr.timeStampToDateTime(Long.valueOf(model.getEndDateTime())));
        // If the getter returns null, String.valueOf yields the text "null", which is shown as the
        // unlimited label; any real count is shown as its digits.
        bindingView.tvOpenNum.setText(String.valueOf(model.getMaxOpenTimes()).equals("null") ? "无限制" : String.valueOf(model.getMaxOpenTimes()));
        bindingView.tvShareTime.setText(AppDateMgr.timeStampToDateTime(Long.valueOf(model.getCreatedDate())));

        bindingView.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept();
            }
        });

        bindingView.btnRefused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refused();
            }
        });
    }

    /**
     * 接受
     */
    private void accept() {
        OkGo.<ResponseModel>get(VHomeApi.DEVICE_SHARE_APPLY_SHARE + model.getConfirmation())
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        // Only a SUCCESS type navigates away; any other type leaves this screen in
                        // place.
                        if (response.body().type.equals("SUCCESS")) {
                            ActivityUtil.goActivityAndFinish(NotifyDetailActivity.this, ChangeDeviceActivity.class);
                        }
                    }
                });
    }

    /**
     * 拒绝
     */
    private void refused() {
        OkGo.<ResponseModel>get(VHomeApi.DEVICE_SHARE_REFUSE + model.getConfirmation())
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            finish();
                        }
                    }
                });
    }

}
