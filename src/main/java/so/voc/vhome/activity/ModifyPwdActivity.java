/*
 * Changes the account password. The new password is typed twice, and the fields are checked in
 * order before anything is sent. The old and new passwords are posted as JSON, with the stored
 * access token in the URL query. On a SUCCESS reply the server message is shown, the activities
 * that ActivityManager tracks are finished, and the login screen opens so the user signs in again.
 * Other replies do nothing here beyond HudCallback's own handling.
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
import so.voc.vhome.databinding.ActivityModifyPwdBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityManager;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.ToastUtil;

public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.modify_pwd));

        // 设置监听事件
        bindingView.btnSetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyClick();
            }
        });
    }

    /**
     * Each check shows one prompt and returns, so only the first problem found is reported. There
     * is no length or strength rule; any non-empty text is accepted.
     */
    private void modifyClick() {
        String oldPwd = bindingView.etOldPwd.getText().toString();
        String pwd = bindingView.etPwd.getText().toString();
        String confirmPwd = bindingView.etConfirmPwd.getText().toString();

        // 输入效验
        if (oldPwd.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_old_pwd));
            return;
        }
        if (pwd.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_new_pwd));
            return;
        }
        if (confirmPwd.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_again_pwd));
            return;
        }
        // The comparison is exact and case-sensitive, so "abc1" and "abc1 " count as different and
        // the request is not sent.
        if (!pwd.equals(confirmPwd)) {
            ToastUtil.showToast(CommonUtils.getString(R.string.pwd_unequal));
            return;
        }

        // 修改密码
        modifyPwd(oldPwd, confirmPwd);

    }

    /**
     * Receives the confirmation text as newPwd; the earlier check guarantees it equals the
     * new-password field.
     */
    private void modifyPwd(String oldPwd, String newPwd) {
        // 设置参数
        HashMap params = new HashMap<>();
        // The server expects the keys oldPass and newPass; the map is converted to a JSONObject
        // and sent as the body.
        params.put("oldPass", oldPwd);
        params.put("newPass", newPwd);

        JSONObject jsonObject = new JSONObject(params);

        // isSpliceUrl(true) makes access_token go into the URL even though upJson sets a JSON
        // body. The token defaults to "" when none is stored.
        OkGo.<ResponseModel>post(VHomeApi.UPDATE_PASSWORD)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .isSpliceUrl(true)
                .upJson(jsonObject)
                .tag(this)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        // Only a SUCCESS type leads to logout. On any other type the user stays on
                        // this screen with the typed fields intact.
                        if (response.body().type.equals("SUCCESS")) {
                            ToastUtil.showToast(response.body().content);
                            ActivityManager.getInstance().finishAllActivity();
                            // 跳转登录页面
                            ActivityUtil.goActivityAndFinish(ModifyPwdActivity.this, LoginActivity.class);
                        }
                    }

                });
    }

}
