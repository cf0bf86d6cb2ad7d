/*
 * Lets the user share the current device with a searched user, with an optional time window and a
 * maximum open count. initView reads the SearchUserModel from the intent, builds two date-time
 * pickers and wires the switch, rows, button and ruler. The switch callbacks set deadLine, the
 * pickers fill the start and end text, and the ruler's onEndResult sets openTimes; shareDevice
 * gathers these into one JSON request. A successful share opens MainActivity and closes this
 * screen.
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

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivityShareSetBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.model.SearchUserModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.AppDateMgr;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.widget.SwitchButton;

/**设备分享设置界面
 */

public class ShareSetActivity extends BaseActivity<ActivityShareSetBinding>implements SwitchButton.OnStateChangedListener, View.OnClickListener, RulerView.OnChooseResulterListener {
    private TimePickerView startTime, endTime;
    /**
     * Starts as "NONE", so a share without touching the switch sends no time window and empty
     * dates.
     */
    private String deadLine="NONE";
    /**
     * Null until the ruler first reports a final value, then "" for exactly "0", otherwise the
     * integer part of the result.
     */
    private String openTimes;
    private SearchUserModel searchUserModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_set);

    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.share_set));
        // The intent extras must hold a SearchUserModel under "searchUserModel"; its id becomes
        // receiverId in shareDevice.
        searchUserModel = (SearchUserModel)getIntent().getExtras().getSerializable("searchUserModel");
        bindingView.setSearchUserModel(searchUserModel);

        // The type flags enable year through minute and disable seconds, and the label list
        // matches them column by column. The chosen date is written to tvStartTime as text, which
        // is sent unchanged as beginDate.
        startTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                bindingView.tvStartTime.setText(AppDateMgr.date2String(date));
            }
        })
                .setType(new boolean[] {true, true, true, true, true, false})
                .setLabel(CommonUtils.getString(R.string.year), CommonUtils.getString(R.string.month), CommonUtils.getString(R.string.day), CommonUtils.getString(R.string.hour), CommonUtils.getString(R.string.min), "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(Calendar.getInstance())
                .setBackgroundId(CommonUtils.getColor(R.color.colorBlack46))
                .setDecorView(null)
                .build();

        // Same configuration as the start picker, but it fills tvEndTime, which is sent as
        // endDate.
        endTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                bindingView.tvEndTime.setText(AppDateMgr.date2String(date));
            }
        })
                .setType(new boolean[] {true, true, true, true, true, false})
                .setLabel(CommonUtils.getString(R.string.year), CommonUtils.getString(R.string.month), CommonUtils.getString(R.string.day), CommonUtils.getString(R.string.hour), CommonUtils.getString(R.string.min), "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(Calendar.getInstance())
                .setBackgroundId(CommonUtils.getColor(R.color.colorBlack46))
                .setDecorView(null)
                .build();

        bindingView.sbLimit.setOnStateChangedListener(this);
        bindingView.llStartTime.setOnClickListener(this);
        bindingView.llEndTime.setOnClickListener(this);
        bindingView.btnShare.setOnClickListener(this);
        bindingView.rvOpenTimes.setOnChooseResulterListener(this);
    }


    @Override
    public void toggleToOn() {
        bindingView.sbLimit.setState(true);
        bindingView.tvLimit.setText(CommonUtils.getString(R.string.limit));
        bindingView.llOpenTime.setVisibility(View.VISIBLE);
        // Any value other than "NONE" makes shareDevice send the two picked times.
        deadLine = "DEAD_LINE";
    }

    @Override
    public void toggleToOff() {
        bindingView.sbLimit.setState(false);
        bindingView.tvLimit.setText(CommonUtils.getString(R.string.unlimit));
        bindingView.llOpenTime.setVisibility(View.GONE);
        // Hides the time rows; shareDevice then sends empty begin and end dates, even if times
        // were picked before.
        deadLine = "NONE";
    }

    @Override
    public void onClick(View v) {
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

    //分享设备
    private void shareDevice(){
        HashMap<String,Object> map = new HashMap<>();
        // The device id comes from SharedPreferences, not from the intent, so it is whichever
        // device was stored under "deviceId", with "" as the default.
        map.put("deviceId",String.valueOf(SharedPreferencesUtils.get("deviceId","")));
        map.put("deviceShareWay","APP");
        map.put("deviceShareType","DEVICE");
        map.put("receiverId",searchUserModel.getId());
        map.put("deadline",deadLine);
        // Example: with the switch off, the body holds deadline "NONE" and empty beginDate and
        // endDate. With it on, it holds deadline "DEAD_LINE" and the two text view strings.
        if (deadLine.equals("NONE")){
            map.put("beginDate","");
            map.put("endDate","");
        }else {
            map.put("beginDate",bindingView.tvStartTime.getText().toString());
            map.put("endDate",bindingView.tvEndTime.getText().toString());
        }
        map.put("maxOpenTimes",openTimes);

        JSONObject jsonObject = new JSONObject(map);

        // isSpliceUrl(true) makes OkGo put access_token in the URL query while the JSON map
        // travels as the body.
        OkGo.<ResponseModel>post(VHomeApi.DEVICE_SHARE_APPLY)
                .params("access_token",String.valueOf(SharedPreferencesUtils.get("accessToken","")))
                .upJson(jsonObject).isSpliceUrl(true).tag(this)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        // Any other response type keeps the user on this screen.
                        if (response.body().type.equals("SUCCESS")) {
                           ActivityUtil.goActivityAndFinish(ShareSetActivity.this,MainActivity.class);
                        }
                    }
                });

    }



    @Override
    public void onEndResult(String result) {
        // Worked example: "0" gives "", "3.0" gives "3", and "0.0" gives "0", since only the exact
        // string "0" takes the first branch.
        if (result.equals("0")){
            openTimes = "";
        }else {
            openTimes = result.split("\\.")[0];
        }
    }

    /**
     * Left empty, so intermediate ruler positions never change openTimes.
     */
    @Override
    public void onScrollResult(String result) {

    }
}
