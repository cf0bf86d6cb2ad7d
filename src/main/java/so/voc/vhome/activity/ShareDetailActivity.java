/*
 * Untitled detail view of a shared device, built from a ShareStatisticModel in the intent. The
 * model's image is loaded into the icon and the whole model is bound to the layout. The close icon
 * finishes the screen, the member row opens DeviceMemberListActivity with the type shareDetail,
 * and the stop button asks for confirmation in a dialog.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityShareDetailBinding;
import so.voc.vhome.model.ShareStatisticModel;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.BindingUtil;

public class ShareDetailActivity extends BaseActivity<ActivityShareDetailBinding> implements View.OnClickListener {

    private ShareStatisticModel shareStatisticModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
    }

    @Override
    protected void initView() {
        noTitle();

        bindingView.ivClose.setOnClickListener(this);
        bindingView.btnStop.setOnClickListener(this);
        bindingView.llMemberList.setOnClickListener(this);
        bindingView.llDeviceLog.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is bound, and shareStatisticModel stays null.
        if (bundle != null) {
            shareStatisticModel = (ShareStatisticModel) bundle.getSerializable("shareStatisticModel");
            BindingUtil.loadImage(bindingView.ivDeviceIcon, shareStatisticModel.getImage());
            bindingView.setShareStatisticModel(shareStatisticModel);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_stop:
                delMember();
                break;
            case R.id.ll_memberList:
                Bundle bundle = new Bundle();
                // Only this type marker is passed on; no device or model data goes with it.
                bundle.putString("type", "shareDetail");
                ActivityUtil.goActivityWithBundle(this, DeviceMemberListActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds the stop-sharing confirmation dialog; choosing the negative button finishes this
     * screen as well as closing the dialog.
     */
    private void delMember() {
        new MaterialDialog.Builder(this)
                .title("停止共享")
                .content("停止共享设备，会导致除管理员之外的用户无法使用设备，是否停止共享？")
                .positiveText(R.string.dialog_setting)
                .negativeText(R.string.dialog_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        finish();
                    }
                })
                .build()
                .show();
    }
}
