/*
 * Changes the account's phone number in two steps: the user requests an SMS code for the new
 * number, then submits the number together with that code. The code button starts a countdown and
 * then sends the code request; a failed or non-SUCCESS reply cancels the countdown and runs its
 * finish step at once. Submitting posts the number and code as JSON, with the stored access token
 * added to the URL. On SUCCESS it saves the new number as "account", finishes the activities that
 * ActivityManager tracks, and opens the login screen. initView must run before either click
 * handler, because it creates the countdown.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONObject;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.callback.okgo.JsonCallback;
import so.voc.vhome.databinding.ActivityModifyPhoneBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityManager;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.TimeCountUtil;
import so.voc.vhome.util.ToastUtil;

public class ModifyPhoneActivity extends BaseActivity<ActivityModifyPhoneBinding> {

    /**
     * Countdown tied to the code button. It is created once in initView and reused for every code
     * request; the request's failure paths also reach it, so it must exist before the first click.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
    }

    @Override
    protected void initView() {
        // Builds the countdown from a total of 60000 and a step of 1000 and gives it the code
        // button to drive, then wires the two buttons to their handlers.
        setTitle(CommonUtils.getString(R.string.modify_phone));
        // 初始化验证按钮
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, bindingView.btnVerifyCode);
        bindingView.btnVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyClick();
            }
        });
        bindingView.btnModifyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPhoneClick();
            }
        });
    }

    /**
     * 验证
     */
    public void verifyClick() {
        // Only an empty field is rejected. Any other text, including spaces or letters, is sent as
        // the phone number.
        String newPhone = bindingView.etPhone.getText().toString();
        if (newPhone.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_new_phone));
            return;
        }
        // 获取验证码
        timeCountUtil.start();
        // The countdown was started just before this call, so it already runs while the request is
        // in flight; the callbacks below undo it if the request does not succeed.
        getVerifyCode(newPhone);
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(String newPhone) {
        // The number is joined directly onto the endpoint string as a path suffix and is not
        // encoded. The tag ties the request to this activity.
        OkGo.<ResponseModel>get(VHomeApi.GET_SMS_UPDATEACCOUNT + newPhone)
            .tag(this)
            .execute(new JsonCallback<ResponseModel>() {
                @Override
                public void onSuccess(Response<ResponseModel> response) {
                    // The constant is the receiver of equals, so a null type takes the else branch
                    // instead of throwing.
                    if ("SUCCESS".equals(response.body().type)) {
                        ToastUtil.showToast(response.body().content);
                    } else {
                        timeCountUtil.cancel();
                        // onFinish is called by hand right after cancel, so the button gets the
                        // same end-of-countdown handling now rather than waiting out the timer.
                        timeCountUtil.onFinish();
                        ToastUtil.showToast(response.body().content);
                    }
                }

                @Override
                public void onError(Response<ResponseModel> response) {
                    super.onError(response);
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                    // On transport errors there may be no parsed body, so the server message is
                    // shown only when one exists.
                    if (response.body() != null) {
                        ToastUtil.showToast(response.body().content);
                    }
                }
            });
    }


    /**
     * 修改手机号
     */
    public void modifyPhoneClick() {
        String newPhone = bindingView.etPhone.getText().toString();
        String modifyCode = bindingView.etVerifyCode.getText().toString();

        // 输入验证
        if (newPhone.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_new_phone));
            return;
        }
        // The checks run in order, so when both fields are empty only the phone prompt is shown.
        if (modifyCode.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_verify));
            return;
        }
        // 修改
        updateAccount(newPhone, modifyCode);
    }

    private void updateAccount(final String newPhone, String modifyCode) {
        // 设置参数
        HashMap params = new HashMap<>();
        // The new number goes under "username"; the JSONObject built from this map becomes the
        // request body, e.g. {"username":"<number>","code":"<code>"}.
        params.put("username", newPhone);
        params.put("code", modifyCode);
        JSONObject jsonObject = new JSONObject(params);

        // isSpliceUrl(true) keeps access_token in the URL query string while upJson carries the
        // body. The token falls back to "" when none is stored.
        OkGo.<ResponseModel>post(VHomeApi.UPDATE_ACCOUNT)
            .upJson(jsonObject)
            .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
            .isSpliceUrl(true)
            .tag(this)
            .execute(new HudCallback<ResponseModel>(this) {
                @Override
                public void onSuccess(Response<ResponseModel> response) {
                    super.onSuccess(response);
                    // Only a SUCCESS type acts. Any other reply leaves the screen open, with only
                    // HudCallback's own handling.
                    if (response.body().type.equals("SUCCESS")) {
                        ToastUtil.showToast(response.body().content);
                        // 设置手机号
                        SharedPreferencesUtils.put("account", newPhone);
                        // The new number is saved before the activities are closed, so the login
                        // screen that opens next can read it from "account".
                        ActivityManager.getInstance().finishAllActivity();
                        // 跳转到登录页面
                        ActivityUtil.goActivityAndFinish(ModifyPhoneActivity.this, LoginActivity.class);
                    }
                }
            });
    }
}
