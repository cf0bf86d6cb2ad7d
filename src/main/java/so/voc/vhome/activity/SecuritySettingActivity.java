/*
 * Account settings screen with a logout button and a link to the about page. Logging out sends the
 * logout request, clears the stored access token, finishes every activity tracked by
 * ActivityManager and then opens the login screen.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivitySecuritySettingsBinding;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityManager;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;

public class SecuritySettingActivity extends BaseActivity<ActivitySecuritySettingsBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_settings);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.security_setting));

        bindingView.btnQuit.setOnClickListener(this);
        bindingView.llAboutUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quit:
                // logout reads the token while building its request, so it has to run before the
                // token is cleared on the next line; the request runs asynchronously and is not
                // waited for.
                logout();
                SharedPreferencesUtils.put("accessToken", "");
                ActivityManager.getInstance().finishAllActivity();
                ActivityUtil.goActivityAndFinish(this, LoginActivity.class);
                break;
            case R.id.ll_aboutUs:
                ActivityUtil.goActivity(this, AboutUsActivity.class);
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        OkGo.<String>get(VHomeApi.USER_LOGOUT)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback() {
                    // The response is not used; the local sign-out in onClick does not depend on
                    // it.
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                });
    }

}
