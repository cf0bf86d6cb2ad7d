/*
 * Shows the members of the device whose id is stored under "deviceId" in shared preferences,
 * loaded from the server into a swipe-to-refresh list. initView reads the "type" extra, sets up
 * the spinner, schedules the first load through getData and wires row taps. getDeviceMember fills
 * memberModels and the adapter, and the tap handler reads from memberModels, so a tap always
 * resolves against the last successful load. The "type" value decides whether a tapped member
 * opens the detail screen ("main") or the share edit screen ("shareDetail").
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
import so.voc.vhome.adapter.deviceMemberAdapter.DeviceMemberAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.ActivityDeviceMemberListBinding;
import so.voc.vhome.model.DeviceMemberModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;

/**
 * 设备成员列表
 */
public class DeviceMemberListActivity extends BaseActivity<ActivityDeviceMemberListBinding> {
    /**
     * Created once in initView and refilled with each successful load.
     */
    private DeviceMemberAdapter mAdapter;
    /**
     * Replaced by each successful response; row taps index into it by position, so it has to be
     * the same list that was handed to the adapter.
     */
    private List<DeviceMemberModel> memberModels;
    /**
     * Read from the launching intent, which must carry extras; its value picks the screen a tapped
     * row opens.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_member_list);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.device_member));
        type = getIntent().getExtras().getString("type");
        mAdapter = new DeviceMemberAdapter(this);
        bindingView.srlDeviceMember.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        // The spinner is shown before the first request so loading is visible at once; getData
        // sets it again.
        bindingView.srlDeviceMember.setRefreshing(true);
        // Pull-to-refresh waits one second before reloading, the same delay as the first load.
        bindingView.srlDeviceMember.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                bindingView.srlDeviceMember.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDeviceMember();
                    }
                }, 1000);
            }
        });
        // The load is only scheduled here; the adapter is attached later, in the success callback,
        // by which time the layout manager below has been set.
        getData();
        DividerDecoration decoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        decoration.setDivider(getResources().getDrawable(R.drawable.base_divider));
        bindingView.rvDeviceMember.setLayoutManager(manager);
        bindingView.rvDeviceMember.addItemDecoration(decoration);
        bindingView.rvDeviceMember.addOnItemTouchListener(new SingleItemClickListener(bindingView.rvDeviceMember, new SingleItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position comes from the list and memberModels is the list given to the adapter
                // through fillList, so the indexes match.
                DeviceMemberModel deviceMemberModel = memberModels.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceMemberModel", deviceMemberModel);
                // Any other type leaves the tap without effect.
                if (type.equals("main")) {
                    ActivityUtil.goActivityWithBundle(DeviceMemberListActivity.this, DeviceMemberDetailActivity.class, bundle);
                } else if (type.equals("shareDetail")) {
                    ActivityUtil.goActivityWithBundle(DeviceMemberListActivity.this, ShareEditActivity.class, bundle);
                }

            }
        }));
    }

    /**
     * Shows the spinner and runs getDeviceMember one second later on the main thread through the
     * view's handler.
     */
    private void getData() {
        bindingView.srlDeviceMember.setRefreshing(true);
        bindingView.srlDeviceMember.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDeviceMember();
            }
        }, 1000);
    }

    /**
     * 获取设备成员
     */
    private void getDeviceMember() {
        // The device id is appended to the URL path and the access token goes as a query
        // parameter.
        OkGo.<ResponseModel<List<DeviceMemberModel>>>get(VHomeApi.DEVICE_USER_LIST + SharedPreferencesUtils.get("deviceId", ""))
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback<ResponseModel<List<DeviceMemberModel>>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseModel<List<DeviceMemberModel>>> response) {
                        super.onSuccess(response);
                        // The spinner stops before the body is checked, so it also stops when the
                        // type is not SUCCESS.
                        bindingView.srlDeviceMember.setRefreshing(false);
                        // A response whose type is not SUCCESS leaves the list and view as they
                        // were.
                        if (response.body().type.equals("SUCCESS")) {
                            memberModels = response.body().data;
                            // For example, zero members shows the empty state, while three members
                            // shows the content view with all three in the adapter.
                            if (memberModels.size() > 0) {
                                showContentView();
                                mAdapter.fillList(memberModels);
                                // The same adapter is set again on each load.
                                bindingView.rvDeviceMember.setAdapter(mAdapter);
                            } else {
                                showNoData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<List<DeviceMemberModel>>> response) {
                        super.onError(response);
                        // On error only the spinner stops; the previously shown list stays.
                        bindingView.srlDeviceMember.setRefreshing(false);
                    }
                });
    }
}
