/*
 * Builds a device-share request and hands the returned code to a WeChat mini-program share. The
 * switch sets deadLine and shows or hides the time range, and the two pickers fill the start and
 * end text views. The ruler's final value sets openTimes. The share button calls shareDevice,
 * which reads this state into a JSON body and posts it. On success, wechat shares the code through
 * a ShareAction, and shareListener reports the outcome as a toast.
 */
package so.voc.vhome.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.lsp.RulerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivityWechatDeviceBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.AppDateMgr;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.ToastUtil;
import so.voc.vhome.util.Utils;
import so.voc.vhome.widget.SwitchButton;

public class WeChatDeviceActivity extends BaseActivity<ActivityWechatDeviceBinding> implements SwitchButton.OnStateChangedListener, View.OnClickListener, RulerView.OnChooseResulterListener {

    /**
     * Both pickers are built once in initView and shown again on each tap.
     */
    private TimePickerView startTime, endTime;//开启时间选择器

    /**
     * Either "NONE" or "DEAD_LINE"; the switch callbacks change it, and it decides whether
     * shareDevice sends the picked dates.
     */
    private String deadLine = "NONE";//访问时间限制
    /**
     * Stays null until the ruler reports a final value through onEndResult.
     */
    private String openTimes;//设备开启次数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_device);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.device_wechat));
        // The picked date is formatted by AppDateMgr.date2String into tvStartTime, and that text
        // is sent later as beginDate.
        startTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                bindingView.tvStartTime.setText(AppDateMgr.date2String(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示 "年","月","日","时","分"
                .setLabel(CommonUtils.getString(R.string.year),CommonUtils.getString(R.string.month),CommonUtils.getString(R.string.day),CommonUtils.getString(R.string.hour),CommonUtils.getString(R.string.min),"")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY).setContentSize(21)
                .setDate(Calendar.getInstance())//起始时间
                .setBackgroundId(CommonUtils.getColor(R.color.colorBlack46)) //设置外部遮罩颜色
                .setDecorView(null).build();
        // Same setup as the start picker; its text becomes endDate.
        endTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                bindingView.tvEndTime.setText(AppDateMgr.date2String(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示 "年","月","日","时","分"
                .setLabel(CommonUtils.getString(R.string.year),CommonUtils.getString(R.string.month),CommonUtils.getString(R.string.day),CommonUtils.getString(R.string.hour),CommonUtils.getString(R.string.min),"")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY).setContentSize(21)
                .setDate(Calendar.getInstance())//起始时间
                .setBackgroundId(CommonUtils.getColor(R.color.colorBlack46)) //设置外部遮罩颜色
                .setDecorView(null).build();
        // The activity itself listens to the switch, the three clickable views and the ruler.
        bindingView.sbLimit.setOnStateChangedListener(this);
        bindingView.llStartTime.setOnClickListener(this);
        bindingView.llEndTime.setOnClickListener(this);
        bindingView.btnShare.setOnClickListener(this);
        bindingView.rvTimes.setOnChooseResulterListener(this);
    }

    @Override
    public void toggleToOn() {
        // The switch state is set explicitly along with the label and the visibility of the
        // time-range row.
        bindingView.sbLimit.setState(true);
        bindingView.tvLimit.setText(CommonUtils.getString(R.string.limit));
        bindingView.llOpenTime.setVisibility(View.VISIBLE);
        // From now on shareDevice sends the text of both picker views as the range.
        deadLine = "DEAD_LINE";
    }

    @Override
    public void toggleToOff() {
        bindingView.sbLimit.setState(false);
        bindingView.tvLimit.setText(CommonUtils.getString(R.string.unlimit));
        bindingView.llOpenTime.setVisibility(View.GONE);
        // Hides the range row and makes shareDevice send empty dates.
        deadLine = "NONE";
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; other ids do nothing.
        switch (v.getId()){
            case R.id.ll_startTime:
                startTime.show();
                break;
            case R.id.ll_endTime:
                endTime.show();
                break;
            case R.id.btn_share:
                shareDevice();
                break;
        }
    }

    /**
     * 微信小程序分享设备
     */
    private void shareDevice() {
        Map<String, Object> map = new HashMap<>();
        // The target device is the deviceId saved in preferences, or "" if none is stored.
        map.put("deviceId",String.valueOf(SharedPreferencesUtils.get("deviceId", "")));
        map.put("deviceShareWay","WEIXIN");
        map.put("deviceShareType","DEVICE");
        map.put("deadline",deadLine);
        // Without a limit, empty strings are sent instead of any dates picked earlier.
        if (deadLine.equals("NONE")) {
            map.put("beginDate","");
            map.put("endDate","");
        }else {
            map.put("beginDate",bindingView.tvStartTime.getText().toString());
            map.put("endDate",bindingView.tvEndTime.getText().toString());
        }
        map.put("maxOpenTimes",openTimes);

        JSONObject jsonObject = new JSONObject(map);

        // isSpliceUrl(true) keeps access_token in the URL query while the JSON object travels as
        // the body; tag(this) marks the request with this activity.
        PostRequest<ResponseModel> request = OkGo.<ResponseModel>post(VHomeApi.DEVICE_SHARE_APPLY)//
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))//
                        .upJson(jsonObject)//
                        .isSpliceUrl(true)//
                        .tag(this); //
        request.execute(new HudCallback<ResponseModel>(this) {
            @Override
            public void onSuccess(Response<ResponseModel> response) {
                super.onSuccess(response);
                // Responses whose type is not "SUCCESS" produce no message here.
                if (response.body().type.equals("SUCCESS")){
                    // The string form of data is used as the share code in the mini-program path;
                    // no data gives "".
                    wechat(Utils.initNullStr(String.valueOf(response.body().data)));
                }
            }
        });
    }

    /**
     * 跳转微信
     *
     */
    private void wechat(String token){
        // An empty code, for example from a response without data, shows a retry toast and skips
        // the share.
        if (token.isEmpty()){
            ToastUtil.showToast("未取到分享密钥，请重试！");
        }else {
            UMMin min = new UMMin("https://share.example/app/share");
            min.setThumb(new UMImage(this,R.mipmap.wx_pwd));
            min.setTitle("设备分享");
            min.setDescription("设备分享");
            // Example: code "abc123" gives the path "/pages/device/device?code=abc123".
            min.setPath("/pages/device/device?code=" + token);
            min.setUserName("YOUR_MINI_PROGRAM_ID");

            new ShareAction(this).withMedia(min)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Reports the share outcome as toasts; on error the throwable's message is appended to the
     * failure text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast(CommonUtils.getString(R.string.share_device_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(CommonUtils.getString(R.string.share_device_failed) + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(CommonUtils.getString(R.string.share_device_cancel));
        }
    };

    @Override
    public void onScrollResult(String result) {

    }

    /**
     * 滑动终止结果回调
     */
    @Override
    public void onEndResult(String result) {
        // A final value of "0" is stored as an empty string, so maxOpenTimes is sent empty.
        if (result.equals("0")){
            openTimes = "";
        }else {
            // Keeps the part before the first dot, for example "12.0" becomes "12".
            openTimes = result.split("\\.")[0];
        }
    }
}
