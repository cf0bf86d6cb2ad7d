/*
 * Popup offering three photo actions from the pop_photo layout; a tap on a row becomes an index 0,
 * 1 or 2 passed to one registered callback. The inflated view goes into the inherited popupView,
 * which initChildView then reads to find and wire the rows.
 */
package so.voc.vhome.widget.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import so.voc.vhome.R;
import so.voc.vhome.base.BasePopupWindow;

public class PhotoPop extends BasePopupWindow implements View.OnClickListener{
    private LinearLayout llSeeBig;
    private LinearLayout llChoosePhoto;
    private LinearLayout llCancel;
    /**
     * Only one callback is held; setting another replaces it, and while it is null taps are
     * dropped.
     */
    private OnPhotoPopClickListener onPhotoPopClickListener;

    public PhotoPop(View parentView, Activity activity) {
        super(parentView, activity);
    }

    @Override
    public View setPopupView(Activity activity) {
        popupView = View.inflate(activity, R.layout.pop_photo, null);
        return popupView;
    }

    @Override
    public void initChildView() {
        // Reads popupView, so it needs setPopupView to have inflated it first.
        llSeeBig = (LinearLayout) popupView.findViewById(R.id.ll_seeBig);
        llSeeBig.setOnClickListener(this);

        llChoosePhoto = (LinearLayout) popupView.findViewById(R.id.ll_choosePhoto);
        llChoosePhoto.setOnClickListener(this);

        llCancel = (LinearLayout) popupView.findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener(this);
    }

    @Override
    public void OnChildClick(View v) {
        if(onPhotoPopClickListener==null){
            return;
        }
        // Index follows row: ll_seeBig gives 0, ll_choosePhoto 1, ll_cancel 2; any other id
        // reports nothing.
        switch (v.getId()) {
            case R.id.ll_seeBig:
                onPhotoPopClickListener.onPhotoPop(0);
                break;
            case R.id.ll_choosePhoto:
                onPhotoPopClickListener.onPhotoPop(1);
                break;
            case R.id.ll_cancel:
                onPhotoPopClickListener.onPhotoPop(2);
                break;
        }
    }

    public void setOnPhotoPopClickListener(OnPhotoPopClickListener onPhotoPopClickListener) {
        this.onPhotoPopClickListener = onPhotoPopClickListener;
    }

    /**
     * 选择操作回调接口
     */
    public interface OnPhotoPopClickListener {
        void onPhotoPop(int position);
    }

}
