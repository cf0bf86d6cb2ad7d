/*
 * Read-only view of a share the user has received: initView pulls a MyReceiveModel from the intent
 * under the key deviceReceiveModel and fills in the sharer, device, time window and open-count
 * limit, with no buttons and no share time.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityReceiveDetailBinding;
import so.voc.vhome.model.MyReceiveModel;
import so.voc.vhome.util.AppDateMgr;
import so.voc.vhome.util.CommonUtils;

public class ReceiveDetailActivity extends BaseActivity<ActivityReceiveDetailBinding> {

    private MyReceiveModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_detail);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.receive_detail));

        model = (MyReceiveModel) getIntent().getExtras().getSerializable("deviceReceiveModel");

        bindingView.tvShareName.setText(model.getCreateMemberName().isEmpty() ? model.getCreateMemberAccount() : model.getCreateMemberName());
        bindingView.tvDeviceName.setText(model.getDeviceName());
        // As on the invitation screen, an empty formatted begin time or a null max count shows the
        // unlimited label, and an empty sharer name falls back to the account.
        bindingView.tvOpenTime.setText(AppDateMgr.timeStampToDateTime(Long.valueOf(model.getBeginDateTime())).isEmpty() ? "无限制" :
                AppDateMgr.timeStampToDateTime(Long.valueOf(model.getBeginDateTime())) + "\n至\n" + AppDateMgr.timeStampToDateTime(Long.valueOf(model.getEndDateTime())));
        bindingView.tvOpenNum.setText(String.valueOf(model.getMaxOpenTimes()).equals("null") ? "无限制" : String.valueOf(model.getMaxOpenTimes()));

    }
}
