/*
 * Picks the first screen at launch from the stored preferences and the local device store, and
 * leaves the splash screen on every path. onCreate calls startApp straight away. startApp first
 * checks the ISFIRST flag, then the stored accessToken, then the stored DeviceModel entries
 * against the saved deviceId. Depending on what it finds, it opens the guide, login,
 * device-switch, no-device or main screen. getVersion and downloadApk form a separate path: a
 * version check against the server that can end in a prompt dialog.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.ActivitySplashBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.DeviceModel_;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.model.VersionModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.AppApplicationMgr;
import so.voc.vhome.util.SharedPreferencesUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Set only on the branch of startApp where an accessToken exists; it stays null on the guide
     * and login paths.
     */
    private Box<DeviceModel> deviceModelBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Routing runs once, synchronously on create, so whatever screen it opens replaces the
        // splash right away (the guide path waits for its fade animation).
        startApp();
    }

    /**
     * 获取后台版本更新
     */
    private void getVersion() {
        // The platform name "ANDROID" is appended directly to the version endpoint.
        OkGo.<ResponseModel<VersionModel>>get(VHomeApi.CONFIG_VERSION + "ANDROID")//
                .execute(new StringCallback<ResponseModel<VersionModel>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel<VersionModel>> response) {
                        super.onSuccess(response);
                        // Any response type other than "SUCCESS" is ignored, so failures show
                        // nothing.
                        if (response.body().type.equals("SUCCESS")) {
                            // The test is plain inequality, so any difference from the local
                            // version, older or newer, opens the prompt.
                            if (!response.body().data.getVersion().equals(AppApplicationMgr.getVersionCode(SplashActivity.this))){
                                downloadApk(response.body());
                            }
                        }
                    }
                });
    }

    /**
     * 应用下载
     */
    private void downloadApk(ResponseModel<VersionModel> data) {
        MaterialDialog updateDialog =
                new MaterialDialog.Builder(this).title(R.string.dialog_prompt)
                        .content(R.string.ok_notify_msg)
                        .positiveText(R.string.dialog_setting)
                        .negativeText(R.string.dialog_cancel)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                // Declining the prompt closes the splash activity.
                                SplashActivity.this.finish();
                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {

                            }
                        })
                        .build();
        updateDialog.show();
    }

    private void startApp() {
        // A missing ISFIRST value reads as false, so a fresh install always goes to the guide
        // first.
        if (!(boolean) SharedPreferencesUtils.get("ISFIRST",false)){//是否第一次进入app
            goGuide();
        }else {//否
            // The value is turned into a string and checked for emptiness, so only a stored
            // non-empty token counts as logged in.
            if (String.valueOf(SharedPreferencesUtils.get("accessToken","")).isEmpty()){//是否存在accessToken
                ActivityUtil.goActivityAndFinish(SplashActivity.this, LoginActivity.class);//不存在
            }else {//存在
                deviceModelBox = boxStore.boxFor(DeviceModel.class);
                // Reads every stored device ordered by _id; only whether the list is empty matters
                // for the branches below.
                QueryBuilder<DeviceModel> deviceBuilder = deviceModelBox.query().order(DeviceModel_._id);
                Query<DeviceModel> deviceModelQuery = deviceBuilder.build();
                List<DeviceModel> deviceModels = deviceModelQuery.find();
                // Example: three devices stored but no deviceId saved leads to the device-switch
                // screen so the user can pick one.
                if (deviceModels.size() > 0 && String.valueOf(SharedPreferencesUtils.get("deviceId", "")).isEmpty()){//有设备 但是没有deviceId
                    ActivityUtil.goActivityAndFinish(this,ChangeDeviceActivity.class);//跳转切换设备
                }else {//有deviceId
                    if (deviceModels.size() > 0 && !String.valueOf(SharedPreferencesUtils.get("deviceId", "")).isEmpty()){//有设备 有deviceId
                        // Looks up the saved deviceId in the id field (not _id).
                        QueryBuilder<DeviceModel> builder = deviceModelBox.query().equal(DeviceModel_.id,String.valueOf(SharedPreferencesUtils.get("deviceId", "")));
                        Query<DeviceModel> matchedQuery = builder.build();
                        List<DeviceModel> matchedDevices = matchedQuery.find();
                        // A stale deviceId that matches no stored device falls to the
                        // device-switch screen instead.
                        if (matchedDevices.size() > 0){//查询到deviceModel取第一个
                            Bundle bundle = new Bundle();
                            // Passes the first matched device under the "deviceModel" key for
                            // MainActivity to read.
                            bundle.putSerializable("deviceModel",matchedDevices.get(0));
                            ActivityUtil.goActivityWithBundle(SplashActivity.this,MainActivity.class,bundle);//跳转主界面
                            // Closes the splash after opening the main screen, as the other
                            // branches do through goActivityAndFinish.
                            finish();
                        }else {//查询不到deviceModel
                            ActivityUtil.goActivityAndFinish(this,ChangeDeviceActivity.class);//跳转切换设备
                        }
                    }else {//无设备
                        ActivityUtil.goActivityAndFinish(this,NoDeviceActivity.class);//跳转无设备提示界面
                    }
                }
            }
        }
    }

    /**
     * 跳转引导页
     */
    private void goGuide() {
        // Fades rlSplash from fully transparent to opaque over 1500 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Navigation waits for the animation to end, so the guide opens about 1.5 s after
                // launch.
                ActivityUtil.goActivityAndFinish(SplashActivity.this, GudiePageActivity.class);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bindingView.rlSplash.startAnimation(alphaAnimation);
    }

    @Override
    protected void initView() {
        noTitle();
    }
}
