/*
 * Password screen shared by registration and password recovery: the intent's type extra picks the
 * title, and the same type is passed to SetPwdVM, which is bound to the layout.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivitySetPwdBinding;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.vm.SetPwdVM;

public class SetPwdActivity extends BaseActivity<ActivitySetPwdBinding> {
    private SetPwdVM vm;
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
    }

    @Override
    protected void initView() {
        type = getIntent().getExtras().getString("type");
        // Comparing from the literal tolerates a null type; any value other than register or
        // forget leaves the title unset.
        if ("register".equals(type)) {
            setTitle(CommonUtils.getString(R.string.register));
        } else if ("forget".equals(type)) {
            setTitle(CommonUtils.getString(R.string.get_pwd));
        }
        vm = new SetPwdVM(this, bindingView, type);
        bindingView.setVm(vm);
    }
}
