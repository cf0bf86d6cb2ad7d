/*
 * Shows the profile values cached in SharedPreferences (head icon, name, mobile phone, email). It
 * also applies the nickname returned by an edit screen through onActivityResult, keeping the cache
 * and the visible text in step.
 */
package so.voc.vhome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityUserInfoBinding;
import so.voc.vhome.util.BindingUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.vm.UserInfoVM;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding>{

    private UserInfoVM vm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.user_info));
        vm = new UserInfoVM(this,bindingView);
        bindingView.setVm(vm);
        // Every field is read with an empty-string default, so a missing value shows as blank.
        BindingUtil.loadImage(bindingView.civUserIcon,String.valueOf(SharedPreferencesUtils.get("headIcon","")));
        bindingView.tvNickName.setText(String.valueOf(SharedPreferencesUtils.get("name","")));
        bindingView.tvMobilePhone.setText(String.valueOf(SharedPreferencesUtils.get("mobilePhone","")));
        // An empty email shows the go_to_binding prompt instead of a blank field.
        bindingView.tvEmail.setText(String.valueOf(SharedPreferencesUtils.get("email","")).equals("") ? CommonUtils.getString(R.string.go_to_binding) : String.valueOf(SharedPreferencesUtils.get("email","")));
    }

    /**
     * 修改成功回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results sent back under request code 2017 are handled, and only when they carry
        // data.
        if (requestCode == 2017){
            if (data != null){
                //判断执行操作
                Bundle bundle = data.getExtras();
                String type = bundle.getString("type");
                String result = bundle.getString("result");
                // An empty result is ignored, so a blank nickname never overwrites the stored one.
                if (!result.equals("")){
                    switch (type) {
                        case "nickName":
                            // Saved under "name" so that initView shows the new nickname the next
                            // time this screen opens.
                            SharedPreferencesUtils.put("name",result);
                            bindingView.tvNickName.setText(result);
                            break;
                    }
                }
            }
        }
    }
}
