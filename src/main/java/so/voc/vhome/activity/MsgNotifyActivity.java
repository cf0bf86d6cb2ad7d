/*
 * Shows the message log for one day chosen on a calendar. The activity registers itself as the
 * calendar's change listener. Each change builds a year-month-day string and posts a search model
 * whose createDate_eq list holds only that date, with the access token in the URL. A SUCCESS reply
 * replaces the stored list, refills the adapter and attaches it to the RecyclerView. initView
 * sends no request itself, so data loads only when the calendar calls onCalendarChanged.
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
import so.voc.vhome.model.LogModel;
import so.voc.vhome.model.MsgLogModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.Convert;
import so.voc.vhome.util.SharedPreferencesUtils;

public class MsgNotifyActivity extends BaseActivity<ActivityDeviceLogBinding> implements OnCalendarChangedListener {

    /**
     * Latest list returned by the server; it is replaced on every successful load.
     */
    private List<MsgLogModel> msgLogModels;

    /**
     * Created in initView, but attached to the RecyclerView only after a successful response, so
     * the list stays without an adapter until the first load.
     */
    private DeviceLogAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_log);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.msg_notify));
        // 日期切换监听
        bindingView.ncCalendar.setOnCalendarChangedListener(this);

        mAdapter = new DeviceLogAdapter(this);

        // 设置 rv 分割线
        DividerDecoration dividerDecoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dividerDecoration.setDivider(this.getResources().getDrawable(R.drawable.base_divider));
        // 设置 rv 布局
        bindingView.rvDeviceLog.setLayoutManager(layoutManager);
        bindingView.rvDeviceLog.addItemDecoration(dividerDecoration);
    }

    /**
     * 获取设备通知信息
     */
    private void getDeviceLog(String date) {
        // The filter field takes a list; here it always holds exactly one entry, the chosen date.
        List<String> dates = new ArrayList<>();
        dates.add(date);

        LogModel logModel = new LogModel();
        CreateDateModel createDateModel = new CreateDateModel();
        createDateModel.setCreateDate_eq(dates);
        // The whole LogModel is serialized by Convert.toJson, so the body has the search map
        // nested inside it.
        logModel.setSearchMap(createDateModel);

        OkGo.<ResponseModel<List<MsgLogModel>>>post(VHomeApi.MESSAGE_LIST)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .upJson(Convert.toJson(logModel))
                .isSpliceUrl(true)
                .tag(this)
                .execute(new HudCallback<ResponseModel<List<MsgLogModel>>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel<List<MsgLogModel>>> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            // Each successful load overwrites the previous day's entries and sets
                            // the adapter again. A non-SUCCESS reply leaves the old day's list on
                            // screen.
                            msgLogModels = response.body().data;
                            mAdapter.fillList(msgLogModels);
                            bindingView.rvDeviceLog.setAdapter(mAdapter);
                        }
                    }

                });
    }

    @Override
    public void onCalendarChanged(LocalDate localDate) {
        // Joda months are 1-based and the parts are not zero-padded: month 3, day 5 yields "-3-5",
        // not "-03-05".
        getDeviceLog(localDate.getYear() + "-" + localDate.getMonthOfYear() + "-" + localDate.getDayOfMonth());
    }

}
