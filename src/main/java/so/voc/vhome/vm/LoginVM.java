/*
 * Drives the login screen: the click handlers either validate input or open the password-setup
 * screen, and a successful login chains several server calls. login stores the access and refresh
 * tokens. getUserSelf then reads the token back from preferences, fetches and stores the profile,
 * and starts getDeviceList and setBind together. getDeviceList replaces the locally stored devices
 * and leaves for the main or no-device activity. HudCallback's loading box is kept open across
 * login and getUserSelf and closed explicitly on failure.
 */
package so.voc.vhome.vm;

import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import io.objectbox.Box;

import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.activity.LoginActivity;
import so.voc.vhome.activity.MainActivity;
import so.voc.vhome.activity.NoDeviceActivity;
import so.voc.vhome.activity.SetPwdActivity;
import so.voc.vhome.base.BaseApplication;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivityLoginBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.LoginReturnModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.model.UserModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.ToastUtil;
import so.voc.vhome.util.Utils;

/**
 * 登录界面ViewModel
 */

public class LoginVM {
    private LoginActivity activity;
    private ActivityLoginBinding binding;
    /**
     * ObjectBox store of the user's devices; it is cleared and refilled each time the device list
     * returns successfully.
     */
    private Box<DeviceModel> deviceModelBox;
    /**
     * Shared by register and forget; each handler overwrites the "type" key before navigating, so
     * the bundle never carries a stale value.
     */
    private Bundle bundle;

    public LoginVM(LoginActivity activity, ActivityLoginBinding binding) {
        this.activity = activity;
        this.binding = binding;
        bundle = new Bundle();
        deviceModelBox = BaseApplication.getInstance().getBoxStore().boxFor(DeviceModel.class);
    }

    public void onClickLogin() {
        String xdtAccount = binding.xdtAccount.getText().toString();
        String xdtPwd = binding.xdtPwd.getText().toString();
        // The account is checked first, so when both fields are empty only the account prompt
        // appears.
        if (xdtAccount.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_account));
            return;
        }
        if (xdtPwd.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_pwd));
            return;
        }
        login(xdtAccount, xdtPwd);
    }

    public void onClickRegister() {
        // Both handlers open the same target screen; only this "type" value tells the two cases
        // apart.
        bundle.putString("type", "register");
        ActivityUtil.goActivityWithBundle(activity, SetPwdActivity.class, bundle);
    }

    public void onClickForget() {
        bundle.putString("type", "forget");
        ActivityUtil.goActivityWithBundle(activity, SetPwdActivity.class, bundle);
    }

    /**
     * Empty, so tapping the WeChat option does nothing.
     */
    public void onClickWechat() {

    }

    private void login(String username, String password) {
        // Sends account and password as POST parameters. This request is tagged with the activity,
        // while the follow-up calls are tagged with this view model.
        OkGo.<ResponseModel<LoginReturnModel>>post(VHomeApi.LOGIN)
                .tag(activity)
                .params("username", username)
                .params("password", password)
                .execute(new HudCallback<ResponseModel<LoginReturnModel>>(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseModel<LoginReturnModel>> response) {
                        super.onSuccess(response);
                        // Only a body type of "SUCCESS" proceeds. The tokens are saved before
                        // getUserSelf because it and the later calls read the access token back
                        // from preferences.
                        if (response.body().type.equals("SUCCESS")) {
                            LoginReturnModel data = response.body().data;
                            SharedPreferencesUtils.put("accessToken", data.getAccess_token());
                            SharedPreferencesUtils.put("refreshToken", data.getRefresh_token());
                            getUserSelf();
                        } else {
                            // On a non-success body, this calls the parent's onFinish directly,
                            // bypassing the empty override below, so the loading box closes. On
                            // success it stays open for getUserSelf.
                            super.onFinish();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<ResponseModel<LoginReturnModel>> response) {
                        super.onError(response);
                        // The same explicit close after an error, since the overridden onFinish
                        // does nothing.
                        super.onFinish();
                    }

                    // 成功时加载框保持显示，交由后续请求关闭
                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void getUserSelf() {
        // The token is sent as the access_token parameter. String.valueOf turns the stored value,
        // or the "" default when none is stored, into text.
        OkGo.<ResponseModel<UserModel>>get(VHomeApi.USER_SELF).tag(this)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .execute(new HudCallback<ResponseModel<UserModel>>(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseModel<UserModel>> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            UserModel data = response.body().data;
                            SharedPreferencesUtils.put("mobilePhone", data.getMobilePhoneNumber());
                            SharedPreferencesUtils.put("account", data.getAccount());
                            SharedPreferencesUtils.put("name", data.getName());
                            SharedPreferencesUtils.put("userId", data.getId());
                            // Email and head icon go through initNullStr, so a null or the literal
                            // "null" is stored as "" instead of being passed to put as null.
                            SharedPreferencesUtils.put("email", Utils.initNullStr(data.getEmail()));
                            SharedPreferencesUtils.put("headIcon", Utils.initNullStr(data.getHeadIcon()));
                            // The device list and push binding are started back to back without
                            // waiting on each other; only getDeviceList leads to navigation.
                            getDeviceList();
                            setBind();
                        } else {
                            // Closes the loading box, open since login, when the profile body is
                            // not a success.
                            super.onFinish();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<ResponseModel<UserModel>> response) {
                        super.onError(response);
                        super.onFinish();
                    }

                    // 成功时加载框保持显示，交由后续请求关闭
                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void setBind() {
        // The JPush registration ID is appended to the bind URL path, and the response is ignored.
        OkGo.<String>get(VHomeApi.USER_BIND + JPushInterface.getRegistrationID(activity))
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    }
                });
    }

    private void getDeviceList() {
        OkGo.<ResponseModel<List<DeviceModel>>>get(VHomeApi.DEVICE_LIST).tag(this)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .execute(new HudCallback<ResponseModel<List<DeviceModel>>>(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseModel<List<DeviceModel>>> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            List<DeviceModel> deviceModels = response.body().data;
                            // Clearing first makes the box mirror the server list exactly and
                            // drops devices from an earlier login.
                            deviceModelBox.removeAll();
                            if (deviceModels.size() > 0) {
                                for (DeviceModel deviceModel : deviceModels) {
                                    deviceModelBox.put(deviceModel);
                                }

                                Bundle bundle = new Bundle();
                                // MainActivity opens with the first device in the server's order.
                                // The login activity is then finished, so going back does not
                                // return to it.
                                bundle.putSerializable("deviceModel", deviceModels.get(0));
                                ActivityUtil.goActivityWithBundle(activity, MainActivity.class, bundle);
                                activity.finish();
                            } else {
                                // With no devices, the stored deviceId is cleared to "" before
                                // switching to the no-device screen.
                                SharedPreferencesUtils.put("deviceId", "");
                                ActivityUtil.goActivityAndFinish(activity, NoDeviceActivity.class);
                            }
                        }
                    }
                });
    }
}
