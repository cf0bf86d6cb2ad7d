/*
 * Shows the user data screen: initView sets its title and binds a UserDataVM that receives both
 * this activity and the binding.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityUserDataBinding;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.vm.UserDataVM;

public class UserDataActivity extends BaseActivity<ActivityUserDataBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.user_data));
        // The view model is bound here so that the layout's expressions can reach it.
        bindingView.setVm(new UserDataVM(this, bindingView));
    }

    /**
     * 用户头像选择
     */
    public void onClickUserPhoto() {
    }

    public void onClickVerifyCode() {
    }

    public void onClickComplete() {
    }
}
