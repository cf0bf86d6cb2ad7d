/*
 * Fetches the device-share application list from the server and shows each DeviceReceiveModel as a
 * row in a RecyclerView under a SwipeRefreshLayout. Setup in onActivityCreated wires the pull
 * gesture and row taps, then getData shows the spinner and calls deviceNotify after 1000 ms.
 * deviceNotify sends a GET with the stored access token. A SUCCESS reply replaces
 * deviceReceiveModels and refills the adapter, or shows the no-data view for an empty list. A tap
 * sends the model at that position to NotifyDetailActivity, so the field and the adapter contents
 * must stay in step.
 */
package so.voc.vhome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.activity.MsgNotifyActivity;
import so.voc.vhome.activity.NotifyDetailActivity;
import so.voc.vhome.adapter.msgList.notifyAdapter.NotifyAdapter;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.FragmentNotifyBinding;
import so.voc.vhome.model.DeviceReceiveModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.SharedPreferencesUtils;

public class NotifyFragment extends BaseFragment<FragmentNotifyBinding> {
    /**
     * Assigned in onAttach by casting the host Context, so this fragment can only attach to a
     * MsgNotifyActivity without a ClassCastException.
     */
    private MsgNotifyActivity activity;
    private NotifyAdapter notifyAdapter;
    /**
     * Overwritten by every SUCCESS reply; the row-tap handler looks up the tapped item here by
     * adapter position.
     */
    private List<DeviceReceiveModel> deviceReceiveModels;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((MsgNotifyActivity) context);
    }

    /**
     * Factory that attaches an empty arguments bundle; no argument keys are defined.
     */
    public static NotifyFragment newInstance() {
        Bundle args = new Bundle();
        NotifyFragment fragment = new NotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_notify;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();

        // Made once and refilled by fillList on each successful reply.
        notifyAdapter = new NotifyAdapter(activity);

        bindingView.srlNotify.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        // Turned on before any request so the 1000 ms wait in getData already shows a spinner.
        bindingView.srlNotify.setRefreshing(true);
        bindingView.srlNotify.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a pull, the request goes out 1000 ms later rather than immediately.
                bindingView.srlNotify.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deviceNotify();
                    }
                }, 1000);
            }
        });

        //获取数据
        getData();

        DividerDecoration notifyLine = new DividerDecoration(activity, LinearLayoutManager.VERTICAL);
        LinearLayoutManager layout = new LinearLayoutManager(activity);

        notifyLine.setDivider(getResources().getDrawable(R.drawable.base_divider));
        bindingView.rvNotify.setLayoutManager(layout);
        bindingView.rvNotify.addItemDecoration(notifyLine);
        bindingView.rvNotify.addOnItemTouchListener(new SingleItemClickListener(bindingView.rvNotify,
                new SingleItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Works because the adapter was filled from this same list, so adapter
                        // positions match list indexes.
                        DeviceReceiveModel deviceShareModel = deviceReceiveModels.get(position);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the model as a Serializable under the key
                        // "deviceShareModel".
                        bundle.putSerializable("deviceShareModel", deviceShareModel);
                        ActivityUtil.goActivityWithBundle(activity, NotifyDetailActivity.class, bundle);
                    }
                }));
    }

    private void getData() {
        bindingView.srlNotify.setRefreshing(true);
        bindingView.srlNotify.postDelayed(new Runnable() {
            @Override
            public void run() {
                deviceNotify();
            }
        }, 1000);
    }


    private void deviceNotify() {
        // The access token is read from shared preferences, and the request is tagged with this
        // fragment so it can be cancelled by tag.
        OkGo.<ResponseModel<List<DeviceReceiveModel>>>get(VHomeApi.DEVICE_SHARE_APPLY_LIST)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback<ResponseModel<List<DeviceReceiveModel>>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel<List<DeviceReceiveModel>>> response) {
                        super.onSuccess(response);
                        // Stopped before the type check, so a non-SUCCESS reply also ends the
                        // refresh animation.
                        bindingView.srlNotify.setRefreshing(false);
                        if (response.body().type.equals("SUCCESS")) {
                            deviceReceiveModels = response.body().data;

                            // With zero items the adapter is not attached and the no-data view is
                            // shown instead.
                            if (deviceReceiveModels.size() > 0) {
                                notifyAdapter.fillList(deviceReceiveModels);
                                // setAdapter runs on every success, so the first non-empty reply
                                // attaches the adapter and later ones reattach it.
                                bindingView.rvNotify.setAdapter(notifyAdapter);
                            } else {
                                showNoData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<List<DeviceReceiveModel>>> response) {
                        super.onError(response);
                        // On failure only the spinner stops; earlier rows stay on screen.
                        bindingView.srlNotify.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Sends the request straight away, without the 1000 ms delay of the swipe path.
        bindingView.srlNotify.setRefreshing(true);
        deviceNotify();
    }
}
