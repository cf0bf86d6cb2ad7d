/*
 * Login screen whose behaviour lives in LoginVM; initView hides the title bar, builds the view
 * model from this activity and its binding, and binds it to the layout as "vm".
 */
package so.voc.vhome.activity;

import android.os.Bundle;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityLoginBinding;
import so.voc.vhome.vm.LoginVM;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    private LoginVM loginVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }


    @Override
    protected void initView() {
        noTitle();
        loginVM = new LoginVM(this, bindingView);
        bindingView.setVm(loginVM);
    }
}
