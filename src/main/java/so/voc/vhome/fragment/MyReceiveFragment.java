/*
 * Loads and shows the list returned by DEVICE_RECEIVED_LIST. On creation and on a swipe, the
 * request runs after a one-second delay. A SUCCESS response stores the list in myReceiveModels. A
 * non-empty list is loaded into the adapter, which is then set on the RecyclerView; an empty one
 * shows the no-data view. The spinner stops on both success and error, and tapping a row opens
 * ReceiveDetailActivity with that row's model.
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
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.activity.ReceiveDetailActivity;
import so.voc.vhome.activity.ShareListActivity;
import so.voc.vhome.adapter.shareList.receiveAdapter.MyReceiveAdapter;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.FragmentMyReceiveBinding;
import so.voc.vhome.model.MyReceiveModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.SharedPreferencesUtils;

public class MyReceiveFragment extends BaseFragment<FragmentMyReceiveBinding>{
    private ShareListActivity activity;
    private MyReceiveAdapter myReceiveAdapter;
    /**
     * Null until the first SUCCESS response, and replaced as a whole by each later one. Row clicks
     * read from it, so it must line up with what the adapter shows.
     */
    private List<MyReceiveModel> myReceiveModels;

    @Override
    public int setContent() {
        return R.layout.fragment_my_receive;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ShareListActivity) context;
    }

    public static MyReceiveFragment newInstance() {
        Bundle bundle = new Bundle();
        MyReceiveFragment fragment = new MyReceiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();

        // The adapter is created here but set on the RecyclerView only once a non-empty list
        // arrives.
        myReceiveAdapter = new MyReceiveAdapter(activity);
        bindingView.srlMyReceive.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        bindingView.srlMyReceive.setRefreshing(true);
        bindingView.srlMyReceive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture already shows the spinner; the request itself starts one
                // second later.
                bindingView.srlMyReceive.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deviceReceivedList();
                    }
                }, 1000);
            }
        });

        getData();

        DividerDecoration divider = new DividerDecoration(activity, LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        divider.setDivider(getResources().getDrawable(R.drawable.base_divider));

        bindingView.rvMyReceive.setLayoutManager(layoutManager);
        bindingView.rvMyReceive.addItemDecoration(divider);

        bindingView.rvMyReceive.addOnItemTouchListener(new SingleItemClickListener(bindingView.rvMyReceive,
                new SingleItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // The position indexes myReceiveModels, which is filled only after a
                        // successful request. The item is passed to ReceiveDetailActivity under
                        // the key "deviceReceiveModel".
                        bundle.putSerializable("deviceReceiveModel", myReceiveModels.get(position));

                        ActivityUtil.goActivityWithBundle(activity, ReceiveDetailActivity.class, bundle);
                    }
                }));
    }

    private void getData(){
        // Turns the spinner on at once, then calls deviceReceivedList one second later through
        // postDelayed on the refresh layout.
        bindingView.srlMyReceive.setRefreshing(true);
        bindingView.srlMyReceive.postDelayed(new Runnable() {
            @Override
            public void run() {
                deviceReceivedList();
            }
        }, 1000);
    }

    /**
     * Unlike the swipe listener set in onActivityCreated, this path sends the request at once,
     * with no delay.
     */
    @Override
    public void onRefresh() {
        bindingView.srlMyReceive.setRefreshing(true);
        deviceReceivedList();
    }

    private void deviceReceivedList() {
        OkGo.<ResponseModel<List<MyReceiveModel>>>get(VHomeApi.DEVICE_RECEIVED_LIST)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback<ResponseModel<List<MyReceiveModel>>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel<List<MyReceiveModel>>> response) {
                        super.onSuccess(response);
                        // The spinner stops before the type is checked. A non-SUCCESS response
                        // therefore ends it too, and leaves the list and myReceiveModels as they
                        // were.
                        bindingView.srlMyReceive.setRefreshing(false);
                        if (response.body().type.equals("SUCCESS")) {
                            myReceiveModels = response.body().data;
                            // An empty list shows the no-data view instead of filling the adapter,
                            // but myReceiveModels still becomes that empty list.
                            if(myReceiveModels.size() > 0) {
                                myReceiveAdapter.fillList(myReceiveModels);
                                // Each successful load sets the same adapter instance on the
                                // RecyclerView again.
                                bindingView.rvMyReceive.setAdapter(myReceiveAdapter);
                            }else{
                                showNoData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<List<MyReceiveModel>>> response) {
                        super.onError(response);
                        // An error only stops the spinner; the rows on screen and myReceiveModels
                        // keep their earlier contents.
                        bindingView.srlMyReceive.setRefreshing(false);
                    }
                });
    }
}
