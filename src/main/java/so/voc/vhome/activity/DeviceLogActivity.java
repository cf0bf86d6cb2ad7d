/*
 * Shows message records for the current device on a day picked from a calendar. The activity
 * registers itself as the calendar's listener; each date change builds a search with that date and
 * the device id saved under "deviceId" and posts it as JSON. A "SUCCESS" reply fills the adapter
 * and attaches it, replacing the list shown before.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.necer.ncalendar.listener.OnCalendarChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import so.voc.vhome.R;
import so.voc.vhome.adapter.deviceLogAdapter.DeviceLogAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivityDeviceLogBinding;
import so.voc.vhome.model.CreateDateModel;
import so.voc.vhome.model.DeviceLogModel;
import so.voc.vhome.model.LogModel;
import so.voc.vhome.model.MsgLogModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.Convert;
import so.voc.vhome.util.SharedPreferencesUtils;

/**
 * 消息记录
 */
public class DeviceLogActivity extends BaseActivity<ActivityDeviceLogBinding> implements OnCalendarChangedListener {

    private DeviceLogAdapter mAdapter;
    private List<MsgLogModel> contentBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_log);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.device_log));

        // No request is made here; the list stays empty until the calendar reports a date.
        bindingView.ncCalendar.setOnCalendarChangedListener(this);

        mAdapter = new DeviceLogAdapter(this);

        DividerDecoration decoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        decoration.setDivider(getResources().getDrawable(R.drawable.base_divider));

        bindingView.rvDeviceLog.setLayoutManager(manager);
        bindingView.rvDeviceLog.addItemDecoration(decoration);
    }

    /**
     * createDate is the day text built by onCalendarChanged; each filter is a one-element list, so
     * the search matches one date and one device.
     */
    private void getDeviceLog(String createDate){

        List<String> createDateList = new ArrayList<>();
        createDateList.add(createDate);

        List<String> deviceIdList = new ArrayList<>();
        // The device id is the one ChangeDeviceActivity stored when the user picked a device; ""
        // is sent if none was saved.
        deviceIdList.add(String.valueOf(SharedPreferencesUtils.get("deviceId","")));

        LogModel logModel = new LogModel();

        CreateDateModel searchModel = new CreateDateModel();
        searchModel.setCreateDate_eq(createDateList);
        searchModel.setDeviceId_eq(deviceIdList);

        logModel.setSearchMap(searchModel);

        // The search goes in the JSON body, while isSpliceUrl(true) makes OkGo put the
        // access_token parameter in the URL of this POST.
        OkGo.<ResponseModel<List<DeviceLogModel>>> post(VHomeApi.MESSAGE_LIST)
                .params("access_token",String.valueOf(SharedPreferencesUtils.get("accessToken","")))
                .upJson(Convert.toJson(logModel))
                .isSpliceUrl (true)
                .tag(this)
                .execute(new HudCallback<ResponseModel<List<DeviceLogModel>>> (this) {
                    @Override
                    public void onSuccess(Response<ResponseModel<List<DeviceLogModel>>> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {

                            // The raw List cast lets the DeviceLogModel list be kept in the
                            // MsgLogModel field that the adapter is filled from.
                            contentBeans = (List) response.body().data;
                            mAdapter.fillList(contentBeans);
                            bindingView.rvDeviceLog.setAdapter(mAdapter);
                        }
                    }
                });
    }

    @Override
    public void onCalendarChanged(LocalDate date) {
        // Month and day are not zero-padded, so the third month of a year is sent as 3, not 03.
        getDeviceLog(date.getYear() + "-" + date.getMonthOfYear() + "-" + date.getDayOfMonth());
    }
}
