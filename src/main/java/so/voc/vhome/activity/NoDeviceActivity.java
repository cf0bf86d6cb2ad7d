/*
 * Lists the user's devices, fetched when the screen opens and on pull-to-refresh, and mirrors them
 * into a local ObjectBox box. Each successful fetch empties the box and re-inserts every returned
 * device, then shows either the list or the empty-state layout. Tapping a row saves that device's
 * id as "deviceId" and opens MainActivity with the device model. The close icon blanks the stored
 * token and finishes activities; the other two buttons open the BLE binding screen and the
 * received-shares list. deviceModels is shared by the fetch callback and the row click handler.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.objectbox.Box;

import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.adapter.changeDeviceAdapter.ChangeDeviceAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.ActivityNoDeviceBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityManager;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.SharedPreferencesUtils;

public class NoDeviceActivity extends BaseActivity<ActivityNoDeviceBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ChangeDeviceAdapter mAdapter;

    /**
     * Latest list from the server. Row taps index into it by position, so it must hold the same
     * list the adapter was filled with; it is null until the first successful fetch.
     */
    private List<DeviceModel> deviceModels;

    /**
     * Local copy of the device list. It is emptied and refilled from each successful response.
     */
    private Box<DeviceModel> deviceModelBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_device);
    }

    @Override
    protected void initView() {
        // Must be set before getDeviceList runs later in this method, since the response handler
        // writes to the box.
        deviceModelBox = boxStore.boxFor(DeviceModel.class);
        noTitle();
        bindingView.ivClose.setOnClickListener(this);
        bindingView.btnAddDevice.setOnClickListener(this);
        bindingView.tvReceive.setOnClickListener(this);


        // 设置 rv 分割线
        DividerDecoration dividerDecoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dividerDecoration.setDivider(this.getResources().getDrawable(R.drawable.base_divider));
        // 设置 rv 布局
        bindingView.rvDeviceList.setLayoutManager(layoutManager);
        bindingView.rvDeviceList.addItemDecoration(dividerDecoration);
        mAdapter = new ChangeDeviceAdapter(this);
        // 刷新设置
        bindingView.srlDeviceList.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light
        );
        // The spinner is shown up front for the initial load. The response or error handler turns
        // it off.
        bindingView.srlDeviceList.setRefreshing(true);
        // The activity itself handles pull-to-refresh, and onRefresh simply reruns getDeviceList.
        bindingView.srlDeviceList.setOnRefreshListener(this);
        // 获取设备列表
        getDeviceList();
        // 点击监听
        bindingView.rvDeviceList.addOnItemTouchListener(new SingleItemClickListener(bindingView.rvDeviceList, new SingleItemClickListener.OnItemClickListener() {
            // The position maps into deviceModels because the adapter and the field are filled
            // from the same response.
            @Override
            public void onItemClick(View view, int position) {
                // 保存当前设备id
                SharedPreferencesUtils.put("deviceId", deviceModels.get(position).getId());
                // The full model travels to MainActivity in a Bundle, which requires DeviceModel
                // to be Serializable.
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceModel", deviceModels.get(position));
                ActivityUtil.goActivityWithBundle(NoDeviceActivity.this, MainActivity.class, bundle);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Blanking the token means later requests send an empty access_token until the
                // user logs in again.
                SharedPreferencesUtils.put("accessToken", "");
                ActivityManager.getInstance().finishAllActivity();
                // finish() is also called directly, so this screen closes even apart from
                // ActivityManager's list.
                finish();
                break;
            case R.id.btn_addDevice:
                ActivityUtil.goActivity(this, BleBindingActivity.class);
                break;
            case R.id.tv_receive:
                ActivityUtil.goActivity(this, NotifyActivity.class);
                break;
        }
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        getDeviceList();
    }

    /**
     * 获取设备列表
     */
    private void getDeviceList() {
        OkGo.<ResponseModel<List<DeviceModel>>>get(VHomeApi.DEVICE_LIST)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback<ResponseModel<List<DeviceModel>>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel<List<DeviceModel>>> response) {
                        super.onSuccess(response);
                        // The spinner is stopped before the type check, so a non-SUCCESS reply
                        // also clears it.
                        bindingView.srlDeviceList.setRefreshing(false);
                        if (response.body().type.equals("SUCCESS")) {
                            deviceModels = response.body().data;
                            // The box is cleared before the size check, so an empty reply leaves
                            // no stale devices stored locally.
                            deviceModelBox.removeAll();
                            // With no devices the adapter is not refilled; the list is hidden and
                            // llNoData is shown instead.
                            if (deviceModels.size() > 0) {
                                for (DeviceModel deviceModel : deviceModels) {
                                    deviceModelBox.put(deviceModel);
                                }
                                // 填充列表
                                mAdapter.fillList(deviceModels);
                                bindingView.rvDeviceList.setAdapter(mAdapter);
                                bindingView.rvDeviceList.setVisibility(View.VISIBLE);
                                bindingView.llNoData.setVisibility(View.GONE);
                            } else {
                                bindingView.rvDeviceList.setVisibility(View.GONE);
                                bindingView.llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<List<DeviceModel>>> response) {
                        super.onError(response);
                        // On error only the spinner stops; the shown list and the box keep their
                        // previous contents.
                        bindingView.srlDeviceList.setRefreshing(false);
                    }
                });
    }

}
