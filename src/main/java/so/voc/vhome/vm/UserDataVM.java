/*
 * Backs the user profile screen: tapping the photo opens a PhotoPop whose choices come back
 * through onPhotoPop, and the code button checks the email before starting a 60 s countdown on
 * btnVerifyCode.
 */
package so.voc.vhome.vm;

import android.app.Activity;

import so.voc.vhome.R;
import so.voc.vhome.databinding.ActivityUserDataBinding;
import so.voc.vhome.util.AppValidation;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.TimeCountUtil;
import so.voc.vhome.util.ToastUtil;
import so.voc.vhome.widget.popup.PhotoPop;

public class UserDataVM implements PhotoPop.OnPhotoPopClickListener {
    private ActivityUserDataBinding binding;
    private Activity activity;
    private PhotoPop photoPop;
    private TimeCountUtil timeCountUtil;

    public UserDataVM(Activity activity, ActivityUserDataBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // The popup is anchored to the photo row, and this object is its click listener.
        photoPop = new PhotoPop(binding.llUserPhoto, activity);
        photoPop.setOnPhotoPopClickListener(this);
        timeCountUtil = new TimeCountUtil(activity, 60000, 1000, binding.btnVerifyCode);
    }

    public void onClickUserPhoto() {
        photoPop.showPopupWindow();
    }

    public void onClickVerifyCode() {
        String email = binding.etEmail.getText().toString();
        if (!AppValidation.isEmail(email)) {
            ToastUtil.showToast(CommonUtils.getString(R.string.please_input_email));
        } else {
            getEmailCode(email);
            timeCountUtil.start();
        }
    }

    private void getEmailCode(String email) {
    }

    public void onClickComplete() {
    }

    @Override
    public void onPhotoPop(int position) {
        // The popup is dismissed after any position is chosen.
        switch (position) {
            case 2:
                photoPop.dismiss();
                break;
        }
        photoPop.dismiss();
    }
}
