/*
 * Lets the user bind an email address to the account in two steps: request a verification code for
 * the address, then submit the address together with that code. Both requests are POSTs that carry
 * the stored access token, and their parameters are sent in the URL. A 60-second countdown on the
 * code button starts before the code request and is cancelled and ended early if the server
 * rejects the request or the request fails. On a SUCCESS reply to binding, the email is saved
 * locally and this screen is replaced by the user info screen.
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
import so.voc.vhome.callback.okgo.JsonCallback;
import so.voc.vhome.databinding.ActivityBindingEmailBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.TimeCountUtil;
import so.voc.vhome.util.ToastUtil;

public class BindingEmailActivity extends BaseActivity<ActivityBindingEmailBinding> implements View.OnClickListener {
    /**
     * Created in initView, the same place the click listeners are set, so it exists before any
     * click can reach onClick.
     */
    private TimeCountUtil timeCountUtil; //计时器


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_email);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.binding_email));
        bindingView.btnVerifyCode.setOnClickListener(this);
        bindingView.btnSetEmail.setOnClickListener(this);
        // A 60-second total with 1-second ticks, tied to the code button.
        timeCountUtil = new TimeCountUtil(this, 60 * 1000L, 1000L, bindingView.btnVerifyCode);
    }

    @Override
    public void onClick(View v) {
        // The email field is read once for both buttons, and an empty value stops either request
        // with a prompt.
        String email = bindingView.etEmail.getText().toString();
        switch (v.getId()) {
            case R.id.btn_verifyCode:
                if (email.isEmpty()) {
                    ToastUtil.showToast(CommonUtils.getString(R.string.please_input_email));
                } else {
                    // The countdown starts before the network call, and the code request's
                    // callbacks cancel and end it if sending fails.
                    timeCountUtil.start();
                    getEmailCode(email);
                }
                break;
            case R.id.btn_setEmail:
                if (email.isEmpty()) {
                    ToastUtil.showToast(CommonUtils.getString(R.string.please_input_email));
                } else {
                    String verifyCode = bindingView.etVerifyCode.getText().toString();
                    if (verifyCode.isEmpty()) {
                        ToastUtil.showToast(CommonUtils.getString(R.string.please_input_verify));
                    } else {
                        bindingEmail(email, verifyCode);
                    }
                }

                break;
        }

    }

    /**
     * 绑定邮箱
     *
     * @param email
     * @param code
     */
    private void bindingEmail(final String email, String code) {
        OkGo.<ResponseModel>post(VHomeApi.UPDATE_EMAIL)
                .params("email", email)
                .params("code", code)
                .params("access_token", (String) SharedPreferencesUtils.get("accessToken", ""))
                .upJson("")
                .isSpliceUrl(true)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        // Only a SUCCESS type triggers the toast, the local save and the
                        // navigation.
                        if (response.body().type.equals("SUCCESS")) {
                            ToastUtil.showToast(response.body().content);
                            // email is final so the anonymous callback can capture it for storing.
                            SharedPreferencesUtils.put("email", email);
                            // Opens UserInfoActivity and finishes this screen.
                            ActivityUtil.goActivityAndFinish(BindingEmailActivity.this, UserInfoActivity.class);
                        }
                    }
                });
    }

    /**
     * 获取Email code
     *
     * @param email
     */
    private void getEmailCode(String email) {
        OkGo.<ResponseModel>post(VHomeApi.GET_EMAIL_CODE)
                .params("email", email)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .isSpliceUrl(true)
                .upJson("")
                .tag(this)
                .execute(new JsonCallback<ResponseModel>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        // Putting the constant first avoids a NullPointerException if type is
                        // null.
                        if ("SUCCESS".equals(response.body().type)) {
                            ToastUtil.showToast(response.body().content);
                        } else {
                            // cancel stops further ticks, and calling onFinish directly then runs
                            // the end-of-countdown handling now instead of after 60 seconds.
                            timeCountUtil.cancel();
                            timeCountUtil.onFinish();
                            ToastUtil.showToast(response.body().content);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel> response) {
                        // super.onError runs the shared JsonCallback error handling first.
                        super.onError(response);
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        // A failed request may have no parsed body.
                        if (response.body() != null) {
                            ToastUtil.showToast(response.body().content);
                        }
                    }
                });
    }
}
