/*
 * Shows the device share requests the user has received. When the screen opens, the refresh
 * spinner starts and the fetch is posted on the refresh layout to run 1000 ms later; a pull-down
 * on the layout waits the same delay. A SUCCESS reply with entries fills the adapter and attaches
 * it; an empty one calls showNoData. Tapping a row opens NotifyDetailActivity with that row's
 * model from deviceReceiveModels.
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
import so.voc.vhome.adapter.msgList.notifyAdapter.NotifyAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.ActivityNotifyBinding;
import so.voc.vhome.model.DeviceReceiveModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;

public class NotifyActivity extends BaseActivity<ActivityNotifyBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private NotifyAdapter notifyAdapter;

    /**
     * Latest list from the server; row taps index into it, so it is null until the first
     * successful fetch.
     */
    private List<DeviceReceiveModel> deviceReceiveModels;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        showContentView();

        notifyAdapter = new NotifyAdapter(this);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.receive_list));
        // Colors cycle in the order red, blue, green while the spinner runs.
        bindingView.srlNotify.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light
        );

        // 加载动画
        bindingView.srlNotify.setRefreshing(true);
        // 下拉
        bindingView.srlNotify.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The callback waits 1000 ms before fetching. postDelayed on the view runs the
                // fetch on the UI thread.
                bindingView.srlNotify.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deviceNotify();
                    }
                }, 1000);
            }
        });

        // Schedules the first load. Everything below it runs before the delayed fetch fires, so
        // the layout manager and click listener exist by the time the reply arrives.
        getData();

        // 设置 rv 分割线
        DividerDecoration dividerDecoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dividerDecoration.setDivider(this.getResources().getDrawable(R.drawable.base_divider));
        bindingView.rvNotify.setLayoutManager(layoutManager);
        bindingView.rvNotify.addItemDecoration(dividerDecoration);

        // item 点击事件
        bindingView.rvNotify.addOnItemTouchListener(new SingleItemClickListener(bindingView.rvNotify, new SingleItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceReceiveModel", deviceReceiveModels.get(position));
                ActivityUtil.goActivityWithBundle(NotifyActivity.this, NotifyDetailActivity.class, bundle);
            }
        }));
    }

    private void getData() {
        // Sets the spinner again even though initView already set it, so getData shows the spinner
        // whenever it is called.
        bindingView.srlNotify.setRefreshing(true);
        bindingView.srlNotify.postDelayed(new Runnable() {
            @Override
            public void run() {
                deviceNotify();
            }
        }, 1000);
    }

    /**
     * 设备分享通知列表
     */
    private void deviceNotify() {
        // A GET with the token as a query parameter; the tag ties the request to this activity.
        OkGo.<ResponseModel<List<DeviceReceiveModel>>>get(VHomeApi.DEVICE_SHARE_APPLY_LIST)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback<ResponseModel<List<DeviceReceiveModel>>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel<List<DeviceReceiveModel>>> response) {
                        super.onSuccess(response);
                        // The spinner is stopped before the type check, so a non-SUCCESS reply
                        // also clears it.
                        bindingView.srlNotify.setRefreshing(false);
                        if (response.body().type.equals("SUCCESS")) {
                            deviceReceiveModels = response.body().data;
                            // An empty list skips the adapter entirely and calls showNoData, so
                            // whatever the adapter held before is not cleared here.
                            if (deviceReceiveModels.size() > 0) {
                                notifyAdapter.fillList(deviceReceiveModels);
                                bindingView.rvNotify.setAdapter(notifyAdapter);
                            } else {
                                showNoData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<List<DeviceReceiveModel>>> response) {
                        super.onError(response);
                        // On error only the spinner stops; the list and the stored models keep
                        // their previous contents.
                        bindingView.srlNotify.setRefreshing(false);
                    }
                });
    }

    /**
     * Shows the spinner and fetches at once, with none of the 1000 ms delay that getData and the
     * pull-down listener use.
     */
    @Override
    public void onRefresh() {
        // 加载动画
        bindingView.srlNotify.setRefreshing(true);
        deviceNotify();
    }

}
