package com.renredex.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.renredex.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one image from the gallery or the camera through ImagePickerActivity and hands its file
 * path to the listener. Nothing is reported when the user cancels.
 */
public class AndroidImagePicker {
    private static AndroidImagePicker instance;
    private OnImagePickCompleteListener mListener;

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    public static synchronized AndroidImagePicker getInstance() {
        if (instance == null) {
            instance = new AndroidImagePicker();
        }
        return instance;
    }

    /** showCamera offers taking a photo beside choosing an existing image. */
    public void pickSingle(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        mListener = listener;
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_SHOW_CAMERA, showCamera);
        activity.startActivity(intent);
    }

    /** Called by ImagePickerActivity with the picked file. */
    void deliver(String path) {
        OnImagePickCompleteListener listener = mListener;
        mListener = null;
        if (listener == null || path == null) {
            return;
        }
        List<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(path));
        listener.onImagePickComplete(items);
    }
}
