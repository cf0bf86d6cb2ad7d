/*
 * Lists the user's devices so one can be chosen as the current device. A GET for the list runs one
 * second after setup and one second after each pull-to-refresh, and its callback stops the
 * spinner, stores the result in deviceModels and fills the adapter or shows the empty state.
 * Tapping a row saves that device's id under "deviceId" and opens MainActivity with the chosen
 * model; the close button reads the same deviceModels to choose between NoDeviceActivity and a
 * plain finish.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.adapter.changeDeviceAdapter.ChangeDeviceAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.ActivityChangeDeviceBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;

/**
 * 切换设备
 */
public class ChangeDeviceActivity extends BaseActivity<ActivityChangeDeviceBinding> {

    private ChangeDeviceAdapter mAdapter;
    /**
     * Null until the first successful response, then replaced by each later one; the item click
     * and the close button both read it.
     */
    private List<DeviceModel> deviceModels;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_device);
    }

    @Override
    protected void initView() {

        setTitle(CommonUtils.getString(R.string.change_device));

        // The adapter is attached to the RecyclerView only once a non-empty list arrives, so until
        // then no rows can be tapped.
        mAdapter = new ChangeDeviceAdapter(this);

        bindingView.srlDeviceList.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);

        // The spinner shows before the first load and is cleared when getDeviceList's request
        // ends.
        bindingView.srlDeviceList.setRefreshing(true);
        bindingView.srlDeviceList.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The fetch is delayed by 1000 ms, so a pull keeps the spinner turning for
                        // at least one second before the request starts.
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
                // The id is kept in shared preferences under "deviceId", the key DeviceLogActivity
                // reads when it asks for messages.
                SharedPreferencesUtils.put("deviceId", deviceModels.get(position).getId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceModel", deviceModels.get(position));
                ActivityUtil.goActivityWithBundle(ChangeDeviceActivity.this, MainActivity.class, bundle);
            }
        }));

        mBaseBinding.layoutTitle.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the last fetch returned no devices, closing opens NoDeviceActivity and
                // finishes this screen instead of going back. Before a list arrives it goes back.
                if (deviceModels != null && deviceModels.size() == 0) {
                    ActivityUtil.goActivityAndFinish(ChangeDeviceActivity.this, NoDeviceActivity.class);
                } else {
                    finish();
                }
            }
        });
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
        // and is sent as a query parameter; the tag ties the request to this activity in OkGo.
        OkGo.<ResponseModel<List<DeviceModel>>>get(VHomeApi.DEVICE_LIST)
                .params("access_token", String.valueOf(SharedPreferencesUtils
                        .get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback<ResponseModel<List<DeviceModel>>>(this) {
                    @Override
                    public void onSuccess(final Response<ResponseModel<List<DeviceModel>>> response) {
                        super.onSuccess(response);

                        // The spinner stops on every response, including ones whose type is not
                        // "SUCCESS"; those leave deviceModels and the list as they were.
                        bindingView.srlDeviceList.setRefreshing(false);

                        if (response.body().type.equals("SUCCESS")) {
                            deviceModels = response.body().data;
                            if (deviceModels.size() > 0) {
                                showContentView();
                                mAdapter.fillList(deviceModels);
                                bindingView.rvDeviceList.setAdapter(mAdapter);
                            } else {
                                // An empty list still replaces deviceModels, which is what lets
                                // the close button send the user to NoDeviceActivity.
                                showNoData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<List<DeviceModel>>> response) {
                        super.onError(response);
                        // Failures only stop the spinner; the previous list and deviceModels stay
                        // in place.
                        bindingView.srlDeviceList.setRefreshing(false);
                    }
                });
    }
}
