/*
 * Shows an about screen with the app version and routes taps to one of three actions: close the
 * screen, open the official website in the in-app web page, or open the phone dialer. The layout
 * is set in onCreate, and initView fills in the version label and registers this activity as the
 * click listener. All three clickable views are handled by the single onClick switch on view id.
 */
package so.voc.vhome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityAboutUsBinding;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.AppApplicationMgr;
import so.voc.vhome.util.CommonUtils;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> implements View.OnClickListener {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initView() {
        noTitle();
        // The version name comes from AppApplicationMgr, and the label prefix is a fixed string.
        bindingView.tvVersion.setText("当前版本：" + AppApplicationMgr.getVersionName(this));
        bindingView.ivClose.setOnClickListener(this);
        bindingView.llWebsite.setOnClickListener(this);
        bindingView.llServicePhone.setOnClickListener(this);
    }

    /**
     * 拨打电话事件触发
     */
    private void telClick() {
        Intent intent = new Intent(Intent.ACTION_DIAL);     // 跳转到拨号界面
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is needed.
        intent.setData(Uri.parse("tel:4000000000"));
        startActivity(intent);                              // 启动Activity
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_website:
                // The "title" and "url" keys pass the page heading and the address, both from
                // string resources, to WebActivity.
                Bundle bundle = new Bundle();
                bundle.putString("title", CommonUtils.getString(R.string.official_website));
                bundle.putString("url", CommonUtils.getString(R.string.web));
                ActivityUtil.goActivityWithBundle(this, WebActivity.class, bundle);
                break;
            case R.id.ll_servicePhone:
                telClick();
                break;
        }
    }
}
