/*
 * Loads the user's device-share statistics from the server and shows them in a RecyclerView inside
 * a SwipeRefreshLayout. onActivityCreated builds the adapter, wires the pull-to-refresh listener
 * and row taps, then calls getData. getData turns the spinner on and calls deviceShareStatistic
 * after 1000 ms. deviceShareStatistic sends a GET carrying the stored access token. A SUCCESS
 * reply replaces shareStatisticModels and fills the adapter. That field is the state the tap
 * handler shares with the request callback, because it reads the tapped row from it by position.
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
import so.voc.vhome.activity.ShareDetailActivity;
import so.voc.vhome.activity.ShareListActivity;
import so.voc.vhome.adapter.shareList.shareAdapter.MyShareAdapter;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.FragmentMyShareBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.model.ShareStatisticModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.SharedPreferencesUtils;

public class MyShareFragment extends BaseFragment<FragmentMyShareBinding> {
    /**
     * Set in onAttach by casting the host Context, so attaching to any other activity type throws
     * ClassCastException. It is the Context for the adapter, layout manager, divider, callback and
     * navigation.
     */
    private ShareListActivity activity;
    private MyShareAdapter myShareAdapter;
    /**
     * Replaced as a whole by each SUCCESS response, and read by position in the row-tap handler,
     * so it must hold the same rows the adapter was last filled with.
     */
    private List<ShareStatisticModel> shareStatisticModels;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((ShareListActivity) context);
    }

    /**
     * Builds the fragment with an empty argument bundle; nothing is read back from it here.
     */
    public static MyShareFragment newInstance() {
        Bundle args = new Bundle();
        MyShareFragment fragment = new MyShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_share;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();

        // Created once; each successful load refills it through fillList instead of building a new
        // adapter.
        myShareAdapter = new MyShareAdapter(activity);

        bindingView.srlMyShare.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        // Shows the spinner before the first load starts, since the request itself is delayed by
        // getData.
        bindingView.srlMyShare.setRefreshing(true);
        bindingView.srlMyShare.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull waits 1000 ms before sending the request, the same delay getData uses for
                // the first load.
                bindingView.srlMyShare.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deviceShareStatistic();
                    }
                }, 1000);
            }
        });

        //获取数据
        getData();

        DividerDecoration myShareLine = new DividerDecoration(activity, LinearLayoutManager.VERTICAL);
        LinearLayoutManager layout = new LinearLayoutManager(activity);

        myShareLine.setDivider(getResources().getDrawable(R.drawable.base_divider));
        bindingView.rvMyShare.setLayoutManager(layout);
        bindingView.rvMyShare.addItemDecoration(myShareLine);
        // The position indexes shareStatisticModels directly, which works because the adapter was
        // filled from that same list.
        bindingView.rvMyShare.addOnItemTouchListener(new SingleItemClickListener(bindingView.rvMyShare,
                new SingleItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The whole model is passed as a Serializable under "shareStatisticModel" for the
                // detail screen to read.
                bundle.putSerializable("shareStatisticModel", shareStatisticModels.get(position));
                ActivityUtil.goActivityWithBundle(activity, ShareDetailActivity.class, bundle);
            }
        }));
    }

    private void getData() {
        bindingView.srlMyShare.setRefreshing(true);
        bindingView.srlMyShare.postDelayed(new Runnable() {
            @Override
            public void run() {
                deviceShareStatistic();
            }
        }, 1000);
    }


    private void deviceShareStatistic() {
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        OkGo.<ResponseModel<List<ShareStatisticModel>>>get(VHomeApi.DEVICE_SHARE_STATISTIC)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .tag(this)
                .execute(new StringCallback<ResponseModel<List<ShareStatisticModel>>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel<List<ShareStatisticModel>>> response) {
                        super.onSuccess(response);
                        // The spinner is cleared before the type check, so it also stops when the
                        // reply is not SUCCESS.
                        bindingView.srlMyShare.setRefreshing(false);
                        if (response.body().type.equals("SUCCESS")) {
                            shareStatisticModels = response.body().data;

                            // An empty list shows the no-data view instead of attaching the
                            // adapter.
                            if (shareStatisticModels.size() > 0) {
                                myShareAdapter.fillList(shareStatisticModels);
                                // The adapter is attached again after every fill, which also
                                // covers the first load when the list had no adapter yet.
                                bindingView.rvMyShare.setAdapter(myShareAdapter);
                            } else {
                                showNoData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<List<ShareStatisticModel>>> response) {
                        super.onError(response);
                        // A failed request only stops the spinner; the list and adapter keep what
                        // the last success put there.
                        bindingView.srlMyShare.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        bindingView.srlMyShare.setRefreshing(true);
        deviceShareStatistic();
    }
}
