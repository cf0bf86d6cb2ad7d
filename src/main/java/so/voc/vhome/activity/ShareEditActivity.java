/*
 * Shows one device member's sharing terms, lets the user edit the time window and open-count limit
 * and save them to the server, or remove the member. initView reads the DeviceMemberModel from the
 * intent and fills the views. The edit dialog's onShareClick either reveals the editing controls
 * or asks to confirm removal. The switch callbacks set deadLine, the time pickers write the start
 * and end text, and the ruler's onEndResult sets openTimes; shareEdit reads all three when the
 * share button is pressed. A successful save hides the editing controls again, and a successful
 * removal returns to DeviceMemberListActivity.
 */
package so.voc.vhome.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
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
import so.voc.vhome.databinding.ActivityShareEditBinding;
import so.voc.vhome.model.DeviceMemberModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.AppDateMgr;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.Utils;
import so.voc.vhome.widget.ShareEditDialog;
import so.voc.vhome.widget.SwitchButton;

/**设备分享成员编辑界面
 */

public class ShareEditActivity extends BaseActivity<ActivityShareEditBinding>implements View.OnClickListener, ShareEditDialog.OnClickListener, SwitchButton.OnStateChangedListener, RulerView.OnChooseResulterListener {
    /**
     * deadLine starts as the loaded member's deadline, and toggleToOn/toggleToOff change it.
     * shareEdit sends this field.
     */
    private DeviceMemberModel memberModel;
    /**
     * Built once in initView and only shown from onClick; each picker writes its chosen date into
     * the matching text view, which shareEdit later reads.
     */
    private TimePickerView startTime, endTime;
    /**
     * Only "NONE" versus any other value matters in this class: with "NONE", shareEdit sends empty
     * begin and end dates instead of the text views' contents.
     */
    private String deadLine="NONE";
    /**
     * Edit/remove menu whose button presses arrive in onShareClick.
     */
    private ShareEditDialog dialog;
    /**
     * Null until the ruler first reports a final value; then "" for a result of exactly "0",
     * otherwise the integer part of the result.
     */
    private String openTimes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_edit);


    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.share_detail));
        dialog = new ShareEditDialog(ShareEditActivity.this);
        dialog.setOnClickListener(this);
        // getExtras() must be non-null and hold a DeviceMemberModel under "deviceMemberModel", or
        // this line throws.
        memberModel= (DeviceMemberModel)getIntent().getExtras().getSerializable("deviceMemberModel");
        bindingView.setDeviceMemberModel(memberModel);

        // An empty max-open count, after Utils.initNullStr, is shown as the unlimited label.
        if (Utils.initNullStr(memberModel.getMaxOpenTimes()).isEmpty()){
            bindingView.tvOpenTimes.setText(CommonUtils.getString(R.string.unlimit));
        }else {
            bindingView.tvOpenTimes.setText(memberModel.getMaxOpenTimes());
        }

        // getDeadline() must be non-null here, since equals is called on it directly.
        if (memberModel.getDeadline().equals("NONE")){
            bindingView.llOpenTime.setVisibility(View.GONE);
            bindingView.sbLimit.setState(false);
            bindingView.tvLimit.setText(CommonUtils.getString(R.string.unlimit));
        }else {
            bindingView.tvLimit.setText(CommonUtils.getString(R.string.limit));
            // Copies the loaded deadline so that a save without touching the switch keeps the
            // member's current limit mode.
            deadLine = memberModel.getDeadline();
            bindingView.llOpenTime.setVisibility(View.VISIBLE);
            bindingView.sbLimit.setState(true);
            // Begin and end times must be numeric timestamp strings, because Long.valueOf throws
            // NumberFormatException otherwise.
            bindingView.tvStartTime.setText(AppDateMgr.timeStampToDateTime(Long.valueOf(memberModel.getBeginDateTime())));
            bindingView.tvEndTime.setText(AppDateMgr.timeStampToDateTime(Long.valueOf(memberModel.getEndDateTime())));
        }

        bindingView.btnEdit.setOnClickListener(this);
        bindingView.btnShare.setOnClickListener(this);
        bindingView.llStartTime.setOnClickListener(this);
        bindingView.llEndTime.setOnClickListener(this);

        // The six type flags enable year, month, day, hour and minute and disable seconds; the
        // labels follow the same order, and the last one is empty for the hidden seconds column.
        startTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                bindingView.tvStartTime.setText(AppDateMgr.date2String(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(CommonUtils.getString(R.string.year), CommonUtils.getString(R.string.month), CommonUtils.getString(R.string.day), CommonUtils.getString(R.string.hour), CommonUtils.getString(R.string.min), "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(Calendar.getInstance())
                .setBackgroundId(CommonUtils.getColor(R.color.colorBlack46))
                .setDecorView(null)
                .build();

        // Same setup as the start picker, but it writes into tvEndTime.
        endTime = new TimePickerView.Builder(this,  new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                bindingView.tvEndTime.setText(AppDateMgr.date2String(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(CommonUtils.getString(R.string.year), CommonUtils.getString(R.string.month), CommonUtils.getString(R.string.day), CommonUtils.getString(R.string.hour), CommonUtils.getString(R.string.min), "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(Calendar.getInstance())
                .setBackgroundId(CommonUtils.getColor(R.color.colorBlack46))
                .setDecorView(null)
                .build();


        // Registered after the initial setState call above, so loading the member's current state
        // does not go through toggleToOn or toggleToOff.
        bindingView.sbLimit.setOnStateChangedListener(this);
        bindingView.rvOpenTimes.setOnChooseResulterListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these four views register this listener; any other id falls through and does
        // nothing.
        switch (v.getId()){
            case R.id.btn_edit:
                dialog.show();
                break;
            case R.id.ll_startTime:
                startTime.show();
                break;
            case R.id.ll_endTime:
                endTime.show();
                break;
            case R.id.btn_share:
                shareEdit();
                break;
        }
    }

    //修改设备成员接口
    private void shareEdit(){
        // Builds the JSON body from the member id and alias, the current deadLine mode, the dates
        // and openTimes. For example, with the switch on and both times picked, beginDate and
        // endDate are the text views' strings; with it off, both are "".
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",memberModel.getId());
        map.put("name",memberModel.getMemberAlias());
        map.put("deadline",deadLine);
        if (deadLine.equals("NONE")){
            map.put("beginDate","");
            map.put("endDate","");
        }else {
            map.put("beginDate",bindingView.tvStartTime.getText().toString());
            map.put("endDate",bindingView.tvEndTime.getText().toString());
        }
        map.put("maxOpenTimes",openTimes);



        JSONObject jsonObject = new JSONObject(map);

        // The member id goes into both the URL and the body. isSpliceUrl(true) makes OkGo append
        // access_token to the URL query, because the request body carries the JSON.
        OkGo.<ResponseModel>post(VHomeApi.DEVICE_USER_UPDATE + memberModel.getId())
                .params("access_token",String.valueOf(SharedPreferencesUtils.get("accessToken","")))
                .upJson(jsonObject).isSpliceUrl(true).tag(this)
                .execute(new HudCallback<ResponseModel>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        // Any response type other than "SUCCESS" leaves the edit controls visible
                        // so the user can retry.
                        if (response.body().type.equals("SUCCESS")) {
                            // Reverses onShareClick's block 0: the editing controls are hidden and
                            // the edit button comes back.
                            bindingView.sbLimit.setVisibility(View.GONE);
                            bindingView.llLimitTimes.setVisibility(View.GONE);
                            bindingView.llShare.setVisibility(View.GONE);
                            bindingView.btnEdit.setVisibility(View.VISIBLE);

                            bindingView.tvOpenTimes.setText(openTimes);

                            // This branch decides llOpenTimes visibility from the saved deadline
                            // mode.
                            if (deadLine.equals("NONE")){
                                bindingView.tvOpenTimes.setText(CommonUtils.getString(R.string.unlimit));
                                bindingView.llOpenTimes.setVisibility(View.GONE);
                            }else {
                                bindingView.tvOpenTimes.setText(CommonUtils.getString(R.string.limit));
                                bindingView.llOpenTimes.setVisibility(View.VISIBLE);
                            }

                            // This final check decides what tvOpenTimes shows. openTimes "" or "0"
                            // shows the unlimited label, and "5" shows 5. A ruler result of "0.0"
                            // becomes "0" in onEndResult, so it also shows as unlimited.
                            if("0".equals(openTimes) || "".equals(openTimes)){
                                bindingView.tvOpenTimes.setText(CommonUtils.getString(R.string.unlimit));
                            }else {
                                bindingView.tvOpenTimes.setText(openTimes);
                            }
                        }
                    }
                });
    }

    @Override
    public void onShareClick(int block) {

        // Block 0 enters edit mode. Block 1 asks to confirm removing the member. Any other value
        // only closes the menu.
        switch (block){
            case 0:
                bindingView.sbLimit.setVisibility(View.VISIBLE);
                bindingView.llLimitTimes.setVisibility(View.VISIBLE);
                bindingView.llShare.setVisibility(View.VISIBLE);
                bindingView.llOpenTimes.setVisibility(View.GONE);
                bindingView.btnEdit.setVisibility(View.GONE);
                break;
            case 1:
                // Falls back to the member's account when the member name is empty.
                // getMemberName() must be non-null.
                String content = "你确信将[（" + (memberModel.getMemberName().isEmpty()?memberModel.getMemberAccount():memberModel.getMemberName()) +"）]"+ "移出设备名单？";
                MaterialDialog dialog = new MaterialDialog.Builder(ShareEditActivity.this).title("提示")
                        .content(content)
                        .positiveText("确定")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // Removal runs only from the positive button; the negative button
                                // just closes the dialog.
                                delMember(memberModel);
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {

                            }
                        })
                        .build();

                dialog.show();
                break;
        }
        // Uses this.dialog because the local MaterialDialog in case 1 has the same name; this
        // closes the edit/remove menu whichever block was chosen.
        this.dialog.dismiss();
    }

    //删除设备成员
    private void  delMember(DeviceMemberModel model){
        // Sends the member id in the URL of a GET request with the access token as a parameter.
        OkGo.<ResponseModel>get(VHomeApi.DEVICE_USER_DELETE + model.getId())
                .params("access_token",String.valueOf(SharedPreferencesUtils.get("accessToken","")))
                .tag(this)
                .execute(new HudCallback<ResponseModel>(ShareEditActivity.this) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            // On success, opens the member list with type "shareDetail" and
                            // finishes this screen, so pressing back does not return to the
                            // removed member.
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "shareDetail");
                            ActivityUtil.goActivityWithBundle(ShareEditActivity.this, DeviceMemberListActivity.class, bundle);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void toggleToOn() {
        bindingView.sbLimit.setState(true);
        bindingView.tvLimit.setText(CommonUtils.getString(R.string.limit));
        bindingView.llOpenTime.setVisibility(View.VISIBLE);
        // Any value other than "NONE" makes shareEdit send the picked begin and end dates.
        deadLine = "DEAD_LINE";
    }

    @Override
    public void toggleToOff() {
        bindingView.sbLimit.setState(false);
        bindingView.tvLimit.setText(CommonUtils.getString(R.string.unlimit));
        bindingView.llOpenTime.setVisibility(View.GONE);
        // Hides the time rows and makes shareEdit send empty dates; any times already picked stay
        // in the text views but are not sent.
        deadLine = "NONE";
    }

    @Override
    public void onEndResult(String result) {
        // Worked example: "0" gives "", "12.0" gives "12", and "12" also gives "12" because split
        // returns the whole string when there is no dot.
        if (result.equals("0")){
            openTimes = "";
        }else {
            openTimes = result.split("\\.")[0];
        }
    }

    /**
     * Left empty, so only the final ruler value from onEndResult reaches openTimes.
     */
    @Override
    public void onScrollResult(String result) {

    }
}
