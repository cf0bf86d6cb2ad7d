/*
 * Edits one text value, either the user's nickname or a lock's name, chosen by the "type" extra,
 * and sends it to the server when the title bar's save button is tapped. onCreate reads type,
 * value and id from the extras and fills the title and edit box; onClick rejects empty input and
 * dispatches by type. A nickname save stores the name in shared preferences and returns it to the
 * caller as an activity result. A device name save updates the matching local ObjectBox
 * DeviceModel and reopens MainActivity with it. The "mobilePhone" type opens the screen but saves
 * nothing.
 */
package so.voc.vhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.objectbox.Box;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivityEditBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.DeviceModel_;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.ToastUtil;

public class EditActivity extends BaseActivity<ActivityEditBinding> implements View.OnClickListener {
    /**
     * Stays empty when there are no extras, in which case no title is set and save does nothing.
     */
    private String type = "";
    /**
     * Initial text placed in the edit box.
     */
    private String value = "";
    /**
     * Device records, queried after a successful rename.
     */
    private Box<DeviceModel> deviceModelBox;
    private String id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The save action is the shared title bar's action view, made visible and labelled here.
        mBaseBinding.layoutTitle.tvDeal.setOnClickListener(this);
        mBaseBinding.layoutTitle.tvDeal.setVisibility(View.VISIBLE);
        mBaseBinding.layoutTitle.tvDeal.setText(R.string.save);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            value = bundle.getString("value");
            // The lock to rename; without one, the current lock.
            id = bundle.getString("id", String.valueOf(SharedPreferencesUtils.get("deviceId", "")));

        }
        deviceModelBox = boxStore.boxFor(DeviceModel.class);
        // For "mobilePhone" or any other type the title and edit box are left unset.
        switch (type) {
            case "nickName":
                setTitle(CommonUtils.getString(R.string.my_nickName));
                bindingView.tvTitle.setText(CommonUtils.getString(R.string.my_nickName));
                bindingView.etEdit.setText(value);
                break;
            case "mobilePhone":
                break;
            case "deviceName":
                setTitle(CommonUtils.getString(R.string.device_name));
                bindingView.tvTitle.setText(CommonUtils.getString(R.string.device_name));
                bindingView.etEdit.setText(value);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_deal://保存
                final String newName = bindingView.etEdit.getText().toString();
                // Only an empty string is rejected; a name made of spaces is sent as it is.
                if (newName.isEmpty()) {
                    ToastUtil.showToast(CommonUtils.getString(R.string.please_input_content));
                } else {
                    if ("nickName".equals(type)) {
                        updateUserInfo(newName);
                    } else if ("mobilePhone".equals(type)) {

                    } else if ("deviceName".equals(type)) {
                        modifyDeviceName(newName);
                    }
                }
                break;
        }
    }

    /**
     * 修改设备名称
     */
    private void modifyDeviceName(final String newName) {
        // The new name is sent as the JSON body {"name": newName}.
        Map<String, String> params = new HashMap<>();
        params.put("name", newName);
        JSONObject jsonBody = new JSONObject(params);
        OkGo.<ResponseModel>post(VHomeApi.DEVICE_UPDATE + id)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .upJson(jsonBody)
                .isSpliceUrl(true)
                .tag(this)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            // The local record is matched by the renamed lock's id and
                            // ordered by _id, so the lowest _id wins. If none matches, the server
                            // keeps the new name but the local copy does not change and this
                            // screen stays open.
                            List<DeviceModel> deviceModels = deviceModelBox.query().order(DeviceModel_._id).equal(DeviceModel_.id, id).build().find();
                            if (deviceModels.size() > 0) {
                                DeviceModel deviceModel = deviceModels.get(0);
                                deviceModel.setDeviceName(newName);
                                // The renamed record is written back to the local store before it
                                // is handed on.
                                boxStore.boxFor(DeviceModel.class).put(deviceModel);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("deviceModel", deviceModel);
                                // The updated model travels as the "deviceModel" extra, which
                                // MainActivity reads in onResume after onNewIntent has swapped in
                                // this intent.
                                ActivityUtil.goActivityWithBundle(EditActivity.this, MainActivity.class, bundle);
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {
    }

    private void updateUserInfo(final String nickName) {
        // Here the token and the name both go as ordinary params, unlike the JSON body of the
        // rename.
        OkGo.<ResponseModel>post(VHomeApi.USER_UPDATE)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .params("name", nickName)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            // The stored name is what MainActivity's drawer header shows on its
                            // next onResume.
                            SharedPreferencesUtils.put("name", nickName);
                            Intent intent = new Intent();
                            intent.putExtra("type", type);
                            // The result is read again from the edit box, which equals nickName
                            // unless the text was changed while the request ran.
                            intent.putExtra("result", bindingView.etEdit.getText().toString());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }
}
