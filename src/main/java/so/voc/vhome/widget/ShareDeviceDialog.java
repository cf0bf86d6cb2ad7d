/*
 * A dialog with two share rows that reports which one was tapped. initView sets the
 * layout_share_device content and finds both rows. initEvent then registers this dialog as their
 * click listener, so it needs initView to have run first. childClick turns the row into flag 0 for
 * ll_shareToWeChat or 1 for ll_shareToApp, passes it to the optional OnClickListener, and then
 * dismisses the dialog.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseDialogAlert;

public class ShareDeviceDialog extends BaseDialogAlert implements View.OnClickListener {
    private OnClickListener onClickListener;
    private LinearLayout llShareToWeChat;
    private LinearLayout llShareToApp;



    public ShareDeviceDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_share_device);
        llShareToWeChat=(LinearLayout)findViewById(R.id.ll_shareToWeChat);
        llShareToApp=(LinearLayout)findViewById(R.id.ll_shareToApp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
          llShareToWeChat.setOnClickListener(this);
          llShareToApp.setOnClickListener(this);
    }

    @Override
    public void initNet() {

    }

    /**
     * The listener may be null, in which case the tap is ignored; the dialog is dismissed after
     * any click, including ids that match neither row.
     */
    @Override
    public void childClick(View v) {
        switch (v.getId()){
            case R.id.ll_shareToWeChat:
                if(onClickListener!=null){
                    onClickListener.onShareClick(0);
                }
                break;
            case R.id.ll_shareToApp:
                if(onClickListener!=null){
                    onClickListener.onShareClick(1);
                }
                break;
            default:
        }
        dismiss();
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and null is allowed because
     * childClick checks it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }



    /**
     * onShareClick receives 0 for the WeChat row and 1 for the in-app row.
     */
    public interface OnClickListener {
        void onShareClick(int flag);
    }
}
