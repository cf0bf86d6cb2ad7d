/*
 * Handles taps on the user profile screen and keeps the avatar in sync with the server. The photo
 * row opens a PhotoPop. Choice 0 shows the current avatar zoomed. Choice 1 picks one image, which
 * getPicData compresses and Base64-encodes, and updateUserInfo posts it with the displayed
 * nickname. The other rows start edit or modify screens. urls and list hold the avatar address:
 * they are seeded from the "headIcon" preference in the constructor and replaced after a
 * successful update, which also writes the returned user fields back into SharedPreferences.
 */
package so.voc.vhome.vm;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.liji.imagezoom.util.ImageZoom;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renredex.imagepicker.AndroidImagePicker;
import com.renredex.imagepicker.ImageUtil;
import com.renredex.imagepicker.bean.ImageItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import so.voc.vhome.activity.BindingEmailActivity;
import so.voc.vhome.activity.EditActivity;
import so.voc.vhome.activity.ModifyPhoneActivity;
import so.voc.vhome.activity.ModifyPwdActivity;
import so.voc.vhome.activity.UserInfoActivity;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.ActivityUserInfoBinding;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.model.UserModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.Utils;
import so.voc.vhome.widget.popup.PhotoPop;

public class UserInfoVM implements PhotoPop.OnPhotoPopClickListener {
    private ActivityUserInfoBinding binding;
    private UserInfoActivity activity;
    private PhotoPop photoPop;
    private Bundle bundle;


    /*图片点击链接*/
    private String[] urls;
    /**
     * Same avatar address wrapped as the list ImageZoom receives; kept equal to urls[0].
     */
    private List<String> list = new ArrayList<>();
    /**
     * Base64 text of the last picked image; set by getPicData just before updateUserInfo reads it.
     */
    private String picStr;

    public UserInfoVM(UserInfoActivity activity, ActivityUserInfoBinding binding) {
        this.binding = binding;
        this.activity = activity;
        photoPop = new PhotoPop(binding.llUserPhoto, activity);
        photoPop.setOnPhotoPopClickListener(this);
        bundle = new Bundle();
        // Seeded from the stored "headIcon" preference, with an empty-string default when nothing
        // is stored.
        urls = new String[]{
                String.valueOf(SharedPreferencesUtils.get("headIcon", ""))

        };
        list.add(urls[0]);
    }

    public void onClickPhoto() {
        photoPop.showPopupWindow();
    }

    public void onClickNickName() {
        // The same Bundle is reused on every call, so these two keys are overwritten each time
        // rather than added to.
        bundle.putString("type", "nickName");
        bundle.putString("value", binding.tvNickName.getText().toString());
        // Starts EditActivity for a result with request code 2017, carrying the field type and the
        // nickname currently shown.
        ActivityUtil.goActivityForResultWithBundle(activity, EditActivity.class, bundle, 2017);
    }

    public void onClickMobilePhone() {
        ActivityUtil.goActivity(activity, ModifyPhoneActivity.class);
    }

    public void onClickEMail() {
        ActivityUtil.goActivity(activity, BindingEmailActivity.class);
    }

    public void onClickModifyPwd() {
        ActivityUtil.goActivity(activity, ModifyPwdActivity.class);
    }

    public void onClickWeChat() {

    }

    @Override
    public void onPhotoPop(int what) {
        // 0 means view the avatar and 1 means pick a new one; any other value does nothing except
        // dismiss the popup.
        switch (what) {
            case 0:
                ImageZoom.show(activity, urls[0], list);
                break;
            case 1:
                AndroidImagePicker.getInstance().pickSingle(activity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> imageItems) {
                        // Only the first picked item is used, matching pickSingle.
                        getPicData(imageItems.get(0).path);
                    }
                });
                break;
        }
        // Runs for every choice, so the popup closes even while the picker is still open.
        photoPop.dismiss();
    }

    private void getPicData(String picPath) {
        Bitmap bitmap = ImageUtil.compressScaleFromF2B(picPath);
        // Kept in a field rather than passed on, because updateUserInfo reads picStr when building
        // the request.
        picStr = ImageUtil.bitmapToBase64(bitmap);
        updateUserInfo();
    }

    private void updateUserInfo() {
        // Sends the nickname as currently displayed, so an avatar change re-sends the unchanged
        // name; the extension is always "jpg".
        OkGo.<ResponseModel<UserModel>>post(VHomeApi.USER_UPDATE)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .params("name", binding.tvNickName.getText().toString())
                .params("headIcon", picStr)
                .params("extension", "jpg")
                .execute(new HudCallback<ResponseModel<UserModel>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel<UserModel>> response) {
                        super.onSuccess(response);
                        // Only a body type of "SUCCESS" refreshes the icon and stored profile; any
                        // other type leaves them untouched here.
                        if (response.body().type.equals("SUCCESS")) {
                            Picasso.with(activity).load(response.body().data.getHeadIcon()).into(binding.civUserIcon);

                            SharedPreferencesUtils.put("mobilePhone", response.body().data.getMobilePhoneNumber());
                            SharedPreferencesUtils.put("account", response.body().data.getAccount());
                            SharedPreferencesUtils.put("name", response.body().data.getName());
                            SharedPreferencesUtils.put("userId", response.body().data.getId());
                            SharedPreferencesUtils.put("email", Utils.initNullStr(response.body().data.getEmail()));
                            SharedPreferencesUtils.put("headIcon", response.body().data.getHeadIcon());
                            // Updates both the zoom source and its list so the next view shows the
                            // new avatar instead of the one read at construction.
                            urls[0] = response.body().data.getHeadIcon();
                            list.clear();
                            list.add(urls[0]);
                        }
                    }
                });
    }
}
