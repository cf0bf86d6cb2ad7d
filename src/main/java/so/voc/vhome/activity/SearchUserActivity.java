/*
 * Lets the user look up another user by the typed phone or account and pick one to share with.
 * Tapping the search text sends the key with the stored access token. A SUCCESS response replaces
 * searchUserModels, and the adapter is filled with that same list, so a tapped row position
 * indexes both. Choosing a row passes that user to ShareSetActivity, while an empty result hides
 * the list and shows the no-data view instead.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.adapter.searchUserAdapter.SearchUserAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivitySearchUserBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.model.SearchUserModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.recycler.DividerDecoration;
import so.voc.vhome.recycler.SingleItemClickListener;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.ToastUtil;

public class SearchUserActivity extends BaseActivity<ActivitySearchUserBinding> implements View.OnClickListener {
    private SearchUserAdapter mAdapter;
    /**
     * Holds the latest successful search result; item clicks index into it, so it must remain the
     * list the adapter was filled with.
     */
    private List<SearchUserModel> searchUserModels;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.choose_user));

        bindingView.tvSearchClick.setOnClickListener(this);

        mAdapter = new SearchUserAdapter(this);

        DividerDecoration divider = new DividerDecoration(this, LinearLayout.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        divider.setDivider(getResources().getDrawable(R.drawable.base_divider));
        bindingView.rvUser.setLayoutManager(layoutManager);
        bindingView.rvUser.addItemDecoration(divider);

        // Clicks are caught by a touch listener on the list rather than by the adapter, and the
        // reported position is used directly as an index into searchUserModels.
        bindingView.rvUser.addOnItemTouchListener(new SingleItemClickListener(bindingView.rvUser, new SingleItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The chosen user is handed over serialized under the key searchUserModel.
                bundle.putSerializable("searchUserModel", searchUserModels.get(position));
                ActivityUtil.goActivityWithBundle(SearchUserActivity.this, ShareSetActivity.class, bundle);
            }
        }));
    }

    private void searchUser(String key) {
        OkGo.<ResponseModel<List<SearchUserModel>>>get(VHomeApi.USER_SEARCH)
                .params("key", key)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .execute(new HudCallback<ResponseModel<List<SearchUserModel>>>(this) {

                    @Override
                    public void onSuccess(Response<ResponseModel<List<SearchUserModel>>> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            searchUserModels = response.body().data;

                            // The adapter is attached only after a non-empty result, so there are
                            // rows to click only once searchUserModels holds them.
                            if (searchUserModels.size() > 0) {
                                bindingView.llNoData.setVisibility(View.GONE);
                                bindingView.rvUser.setVisibility(View.VISIBLE);

                                mAdapter.fillList(searchUserModels);
                                bindingView.rvUser.setAdapter(mAdapter);
                            } else {
                                bindingView.llNoData.setVisibility(View.VISIBLE);
                                bindingView.rvUser.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_searchClick:
                String account = bindingView.etUserPhone.getText().toString();
                // An empty field shows a prompt and sends no request.
                if (account.isEmpty()) {
                    ToastUtil.showToast(CommonUtils.getString(R.string.please_input_user_phone));
                    return;
                }
                searchUser(account);
                break;
        }
    }
}
