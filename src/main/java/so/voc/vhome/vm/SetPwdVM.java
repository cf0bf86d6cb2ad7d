/*
 * Backs one screen used both to register and to reset a password, chosen by the type string
 * "register" or "forget". onClickCode checks the phone number, asks the server for an SMS code
 * through the endpoint for that type, and starts a 60 s countdown on the code button. The request
 * callbacks stop the countdown early on failure. onClickSetPwd checks the fields in order and
 * posts either the registration or the new password. On SUCCESS both go to the login screen and
 * finish this one.
 */
package so.voc.vhome.vm;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

import org.json.JSONObject;

import so.voc.vhome.R;
import so.voc.vhome.activity.LoginActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.callback.okgo.JsonCallback;
import so.voc.vhome.databinding.ActivitySetPwdBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.AppValidation;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.TimeCountUtil;
import so.voc.vhome.util.ToastUtil;

public class SetPwdVM {
    private Activity activity;
    private ActivitySetPwdBinding binding;
    private String type;
    private TimeCountUtil timeCountUtil;

    public SetPwdVM(Activity activity, ActivitySetPwdBinding binding, String type) {
        this.activity = activity;
        this.binding = binding;
        this.type = type;
        // Labels the button before the countdown is built. A type matching neither string keeps
        // the layout's own text.
        initBtn(type);
        // 60000 ms in all with a tick every 1000 ms, bound to btnVerifyCode.
        timeCountUtil = new TimeCountUtil(activity, 60000, 1000, binding.btnVerifyCode);
    }

    private void initBtn(String type) {
        if ("register".equals(type)) {
            binding.btnSetPwd.setText(R.string.register_account);
        } else if ("forget".equals(type)) {
            binding.btnSetPwd.setText(R.string.complete_set);
            // The reset mode hides llAuxiliary. The cbAgree check in onClickSetPwd applies only to
            // the register type.
            binding.llAuxiliary.setVisibility(View.GONE);
        }
    }

    public void onClickCode() {
        String phone = binding.etPhone.getText().toString();
        if (!AppValidation.isPhone(phone)) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_phone));
        } else {
            if ("register".equals(type)) {
                getRegisterCode(phone);
            } else if ("forget".equals(type)) {
                getForgetCode(phone);
            }
            // The countdown starts as soon as the request is sent, before any reply, so each
            // failure path in the callbacks has to stop it.
            timeCountUtil.start();
        }
    }

    private void getRegisterCode(String phone) {
        OkGo.<ResponseModel>get(VHomeApi.GET_SMS_REGISTER + phone)
                .tag(this)
                .execute(new JsonCallback<ResponseModel>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        if ("SUCCESS".equals(response.body().type)) {
                            ToastUtil.showToast(response.body().content);
                        } else {
                            // cancel stops the ticks, and the direct onFinish call runs the
                            // countdown's end handling at once, so a new code can be asked for
                            // without waiting the full 60 s.
                            timeCountUtil.cancel();
                            timeCountUtil.onFinish();
                            ToastUtil.showToast(response.body().content);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel> response) {
                        super.onError(response);
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        // On error the body can be null, so the toast is guarded. onSuccess reads
                        // body() without this check.
                        if (response.body() != null) {
                            ToastUtil.showToast(response.body().content);
                        }
                    }
                });
    }

    private void getForgetCode(String phone) {
        // Same flow as getRegisterCode, except for the endpoint. The phone number is appended
        // directly to the URL.
        OkGo.<ResponseModel>get(VHomeApi.GET_SMS_PASSWORDFORGET + phone)
                .tag(this)
                .execute(new JsonCallback<ResponseModel>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        if ("SUCCESS".equals(response.body().type)) {
                            ToastUtil.showToast(response.body().content);
                        } else {
                            timeCountUtil.cancel();
                            timeCountUtil.onFinish();
                            ToastUtil.showToast(response.body().content);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel> response) {
                        super.onError(response);
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        if (response.body() != null) {
                            ToastUtil.showToast(response.body().content);
                        }
                    }
                });
    }

    /**
     * Checks run in order, and the first failure shows its message and stops. For example, pwd
     * "abc12" with a different confirmation shows only the six-character message, because the
     * length check comes before the match check.
     */
    public void onClickSetPwd() {
        String phone = binding.etPhone.getText().toString();
        String verifyCode = binding.etVerifyCode.getText().toString();
        String pwd = binding.etPwd.getText().toString();
        String confirmPwd = binding.etConfirm.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_phone));
            return;
        }
        if (verifyCode.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_verify));
            return;
        }
        if (pwd.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_pwd));
            return;
        }
        if (pwd.length() < 6) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_six_pwd));
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            ToastUtil.showToast(CommonUtils.getString(R.string.pwd_unequal));
            return;
        }

        if ("register".equals(type)) {
            // A registration is sent only when the agreement box is ticked.
            if (binding.cbAgree.isChecked()) {
                registerUser(phone, pwd, verifyCode);
            } else {
                ToastUtil.showToast(CommonUtils.getString(R.string.agree_auxiliary));
            }
        } else if ("forget".equals(type)) {
            setPwd(phone, pwd, verifyCode);
        }
    }

    /**
     * Sends an empty name and uses the phone number as the username. A non-SUCCESS reply gets no
     * toast or navigation in this method beyond what super.onSuccess does.
     */
    private void registerUser(String phone, String pwd, String verifyCode) {
        HashMap<String, String> mapJson = new HashMap<>();
        mapJson.put("name", "");
        mapJson.put("username", phone);
        mapJson.put("password", pwd);
        mapJson.put("code", verifyCode);
        JSONObject jsonObject = new JSONObject(mapJson);
        OkGo.<ResponseModel>post(VHomeApi.REGISTER_USER)
                .tag(this)
                .upJson(jsonObject)
                .execute(new HudCallback<ResponseModel>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            ToastUtil.showToast(response.body().content);
                            ActivityUtil.goActivityAndFinish(activity, LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * Same shape as registerUser, but without the name field and posted to the reset endpoint.
     */
    private void setPwd(String phone, String pwd, String verifyCode) {
        HashMap<String, String> mapJson = new HashMap<>();
        mapJson.put("username", phone);
        mapJson.put("password", pwd);
        mapJson.put("code", verifyCode);
        JSONObject jsonObject = new JSONObject(mapJson);
        OkGo.<ResponseModel>post(VHomeApi.FORGET_PWD)
                .tag(this)
                .upJson(jsonObject)
                .execute(new HudCallback<ResponseModel>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            ToastUtil.showToast(response.body().content);
                            ActivityUtil.goActivityAndFinish(activity, LoginActivity.class);
                        }
                    }
                });
    }
}
