/*
 * A dialog with two member actions that reports which one was tapped. initView sets the
 * layout_share_edit content and finds the edit and delete-member rows. initEvent then attaches
 * this dialog as their click listener, which needs those rows already found. childClick passes
 * flag 0 for edit or 1 for delete to the optional OnClickListener, and unlike ShareDeviceDialog it
 * does not dismiss itself.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseDialogAlert;

public class ShareEditDialog extends BaseDialogAlert implements View.OnClickListener {
    private OnClickListener onClickListener;
    private LinearLayout llShareEdit;
    private LinearLayout llDelMember;

    public ShareEditDialog(Context context) {
        super(context);
    }


    @Override
    public void initView() {
        setContentView(R.layout.layout_share_edit);
        llShareEdit=(LinearLayout)findViewById(R.id.ll_shareEdit);
        llDelMember=(LinearLayout)findViewById(R.id.ll_delMember);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
       llShareEdit.setOnClickListener(this);
       llDelMember.setOnClickListener(this);
    }

    @Override
    public void initNet() {

    }

    /**
     * No dismiss here, so the dialog stays open after a choice unless the listener or caller
     * closes it.
     */
    @Override
    public void childClick(View v) {
        switch (v.getId()){
            case R.id.ll_shareEdit:
                if(onClickListener!=null){
                    onClickListener.onShareClick(0);
                }
                break;
            case R.id.ll_delMember:
                if(onClickListener!=null){
                    onClickListener.onShareClick(1);
                }
                break;
            default:
        }
    }


    /**
     * Holds one listener; a later call replaces the earlier one, and null is allowed because
     * childClick checks it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }



    /**
     * onShareClick receives 0 for the edit row and 1 for the delete-member row.
     */
    public interface OnClickListener {
        void onShareClick(int flag);
    }
}
