/*
 * Drives a menu inside MainActivity with three entries: sharing a door key over WeChat, a
 * device-share choice dialog, and changing the lock. For a key share, shareKey posts a JSON share
 * request for the stored device id. A SUCCESS reply's data string becomes the code given to
 * createShareWXKey. That method builds a WeChat mini-program message through UMeng's ShareAction,
 * and shareListener reports the share outcome as a toast. The device-share entry only opens
 * shareDeviceDialog, whose chosen position returns through onShareClick to open one of two
 * screens.
 */
package so.voc.vhome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import so.voc.vhome.R;
import so.voc.vhome.activity.ChangeDeviceActivity;
import so.voc.vhome.activity.MainActivity;
import so.voc.vhome.activity.SearchUserActivity;
import so.voc.vhome.activity.WeChatDeviceActivity;
import so.voc.vhome.adapter.DialogDeviceAdapter;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.FragmentMenuOneBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.ToastUtil;
import so.voc.vhome.util.Utils;
import so.voc.vhome.widget.ShareDeviceDialog;

public class OneMenuFragment extends BaseFragment<FragmentMenuOneBinding> implements View.OnClickListener,
        ShareDeviceDialog.OnClickListener {

    /**
     * Set in onAttach from the host Context; any host other than MainActivity makes the cast
     * throw.
     */
    private MainActivity activity;
    private DialogDeviceAdapter mAdapter;
    private List<DeviceModel> deviceModels = new ArrayList<>();
    private ShareDeviceDialog shareDeviceDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((MainActivity) context);
    }

    public static OneMenuFragment newInstance() {
        Bundle args = new Bundle();
        OneMenuFragment fragment = new OneMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_menu_one;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();

        //分享钥匙
        bindingView.llShareKey.setOnClickListener(this);
        bindingView.llShareDevice.setOnClickListener(this);

        // The dialog is built once and reused on every tap. Its choices come back through onShareClick.
        shareDeviceDialog = new ShareDeviceDialog(activity);
        shareDeviceDialog.setOnClickListener(this);

        //更换门锁
        bindingView.llChangeLock.setOnClickListener(this);
    }

    /**
     * Receives the outcome of the ShareAction started in createShareWXKey. Success, failure and
     * cancel each show a toast, while onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast(CommonUtils.getString(R.string.share_key_success));
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast appends the throwable's message after the localized failure text.
            ToastUtil.showToast(CommonUtils.getString(R.string.share_key_failed) + t.getMessage());
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(CommonUtils.getString(R.string.share_key_cancel));
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches on the ids whose listeners were registered in onActivityCreated; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.ll_shareKey://微信门禁钥匙
                // The string "KEY" is sent to the server as deviceShareType.
                shareKey("KEY");
                break;

            case R.id.ll_shareDevice://设备分享
                shareDeviceDialog.show();
                break;

            case R.id.ll_changeLock://更换门禁
                ActivityUtil.goActivity(activity, ChangeDeviceActivity.class);
                break;
        }

    }

    /**
     * Builds the request body from three fields. The device id comes from shared preferences and
     * becomes "" when none is stored, and the share way is fixed to WEIXIN.
     */
    private void shareKey(String deviceShareType) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("deviceId", String.valueOf(SharedPreferencesUtils.get("deviceId", "")));
        objectMap.put("deviceShareWay", "WEIXIN");
        objectMap.put("deviceShareType", deviceShareType);

        JSONObject jsonObject = new JSONObject(objectMap);

        // With a JSON body, isSpliceUrl(true) makes OkGo put params into the query string, so the
        // access token travels in the URL while the map goes in the body.
        OkGo.<ResponseModel>post(VHomeApi.DEVICE_SHARE_APPLY)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .upJson(jsonObject)
                .isSpliceUrl(true)
                .tag(this)
                .execute(new HudCallback<ResponseModel>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        // Replies whose type is not SUCCESS start no share.
                        if (response.body().type.equals("SUCCESS")) {
                            // No data gives "", which createShareWXKey refuses.
                            createShareWXKey(Utils.initNullStr(String.valueOf(response.body().data)));
                        }
                    }
                });
    }

    /**
     * The code from the server becomes the mini-program page query. For example, "ab12" gives the
     * path "/pages/key/key?code=ab12". An empty code stops here with a retry toast.
     */
    private void createShareWXKey(String shortMsg) {
        if (shortMsg.isEmpty()) {
            ToastUtil.showToast(CommonUtils.getString(R.string.unsecured_key_try_again));
        } else {
            // 兼容低版本的网页链接
            UMMin umMin = new UMMin("https://share.vendor.example/app/share");
            // 小程序消息封面图片
            UMImage thumb = new UMImage(activity, R.mipmap.wx_pwd);
            // The cover image comes from the wx_pwd mipmap resource.
            umMin.setThumb(thumb);
            // 小程序消息title
            umMin.setTitle("钥匙分享");
            // 小程序消息描述
            umMin.setDescription("钥匙分享");
            // 小程序页面路径
            umMin.setPath("/pages/key/key?code=" + shortMsg);
            // 小程序原始id,在微信平台查询
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            // Sends the mini-program card on the WEIXIN platform and reports the result to
            // shareListener.
            new ShareAction(activity).withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        }
    }

    @Override
    public void onShareClick(int position) {
        // Position 0 opens WeChatDeviceActivity and position 1 opens SearchUserActivity; other
        // positions are ignored.
        switch (position) {
            case 0:
                ActivityUtil.goActivity(activity, WeChatDeviceActivity.class);
                break;

            case 1:
                ActivityUtil.goActivity(activity, SearchUserActivity.class);
                break;
        }
    }
}
