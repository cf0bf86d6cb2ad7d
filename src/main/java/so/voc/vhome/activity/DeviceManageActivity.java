/*
 * Lists the user's devices for management and keeps a local ObjectBox copy of them. A GET for the
 * list runs one second after setup and after each pull, and its success callback stops the
 * spinner, clears the DeviceModel box and refills it and the adapter from the response. The add
 * icon opens BleBindingActivity, and tapping a row opens DeviceInfoActivity for result with
 * request code 1; when that screen returns, onActivityResult schedules another delayed load so a
 * removed device drops out.
 */
package so.voc.vhome.activity;

import android.content.Intent;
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
import so.voc.vhome.adapter.deviceManagerAdapter.DeviceManagerAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.base.BaseApplication;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.ActivityDeviceManageBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;

/**
 * 设备管理
 */
public class DeviceManageActivity extends BaseActivity<ActivityDeviceManageBinding> implements View.OnClickListener {

    private DeviceManagerAdapter mAdapter;
    private List<DeviceModel> deviceModels;
    /**
     * Opened in onCreate from the application's BoxStore; it is written only in the list callback.
     */
    private Box<DeviceModel> deviceModelBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manage);

        deviceModelBox = BaseApplication.getInstance().getBoxStore().boxFor(DeviceModel.class);

    }

    @Override
    protected void initView() {

        setTitle(CommonUtils.getString(R.string.device_manage));

        setImageDeal(R.mipmap.icon_add);

        // The activity itself handles the title's add icon; onClick tells it apart by view id.
        mBaseBinding.layoutTitle.ivDeal.setOnClickListener(this);

        mAdapter = new DeviceManagerAdapter(this);

        bindingView.srlDeviceList.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);

        bindingView.srlDeviceList.setRefreshing(true);
        bindingView.srlDeviceList.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The fetch is delayed by 1000 ms, so the spinner turns for at least one
                        // second before the request starts.
                        bindingView.srlDeviceList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDeviceList();
                            }
                        }, 1000);
                    }
                });

        getData();

        DividerDecoration decoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        decoration.setDivider(getResources().getDrawable(R.drawable.base_divider));

        bindingView.rvDeviceList.setLayoutManager(manager);
        bindingView.rvDeviceList.addItemDecoration(decoration);
        bindingView.rvDeviceList.addOnItemTouchListener(new SingleItemClickListener(bindingView.rvDeviceList, new SingleItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceModel", deviceModels.get(position));
                // Request code 1 is the one onActivityResult checks before reloading.
                ActivityUtil.goActivityForResultWithBundle(DeviceManageActivity.this, DeviceInfoActivity.class, bundle, 1);
            }
        }));
    }

    /**
     * Unlike the pull handler, this fetches at once without the one-second delay.
     */
    @Override
    public void onRefresh() {
        bindingView.srlDeviceList.setRefreshing(true);
        getDeviceList();
    }

    /**
     * 延迟一秒加载设备列表
     */
    private void getData() {
        bindingView.srlDeviceList.setRefreshing(true);
        bindingView.srlDeviceList.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDeviceList();
            }
        }, 1000);
    }

    /**
     * 获取设备列表
     */
    private void getDeviceList() {
        // The access token comes from shared preferences under "accessToken", with "" when absent,
        // and is sent as a query parameter.
        OkGo.<ResponseModel<List<DeviceModel>>>get(VHomeApi.DEVICE_LIST)
                .params("access_token", String.valueOf(SharedPreferencesUtils
                        .get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback<ResponseModel<List<DeviceModel>>>(this) {
                    @Override
                    public void onSuccess(final Response<ResponseModel<List<DeviceModel>>> response) {
                        super.onSuccess(response);

                        // The spinner stops on every response; a type other than "SUCCESS" leaves
                        // the list, deviceModels and the box untouched.
                        bindingView.srlDeviceList.setRefreshing(false);

                        if (response.body().type.equals("SUCCESS")) {
                            deviceModels = response.body().data;

                            // 每次请求后清除数据库中的设备信息，再重新添加
                            deviceModelBox.removeAll();

                            if (deviceModels.size() > 0){

                                showContentView();
                                mAdapter.fillList(deviceModels);
                                bindingView.rvDeviceList.setAdapter(mAdapter);
                                for (DeviceModel deviceModel : deviceModels) {

                                    deviceModelBox.put (deviceModel);// 将设备信息添加到objectBox
                                }

                            } else {
                                showNoData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<List<DeviceModel>>> response) {
                        super.onError(response);
                        // On failure only the spinner stops; the box and the list keep the last
                        // successful data.
                        bindingView.srlDeviceList.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.iv_deal:
                ActivityUtil.goActivity(this, BleBindingActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked, so the list reloads even when the user leaves
        // DeviceInfoActivity with back instead of deleting.
        if ( requestCode == 1) {

            getData();//刷新列表

        }
    }
}
