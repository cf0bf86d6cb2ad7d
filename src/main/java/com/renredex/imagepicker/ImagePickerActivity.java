/*
 * Runs one pick from start to end. onCreate either opens the gallery directly or shows a two-item
 * chooser. After a recreation it only restores mPhoto and waits for the result. The camera route
 * checks the CAMERA permission first; a grant in onRequestPermissionsResult retries openCamera,
 * and a refusal finishes the screen. mPhoto is shared by openCamera, onSaveInstanceState, onCreate
 * and onActivityResult, so the camera's target file survives a recreation. onActivityResult
 * finishes the screen and hands a path, or null, to AndroidImagePicker.deliver.
 */
package com.renredex.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen without a layout: offers camera or gallery (only the gallery without showCamera),
 * starts it and hands the picked file's path to AndroidImagePicker. A gallery pick is copied
 * into the cache, so the path is always a readable local file.
 */
public class ImagePickerActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_SHOW_CAMERA = "showCamera";
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Set just before the camera starts and read back in onActivityResult. It is saved and
     * restored under "photo", because the activity may be recreated while the camera app is in
     * front.
     */
    private File mPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means a picker was already launched, so returning here keeps the chooser
        // from showing twice. The result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            String photo = savedInstanceState.getString("photo");
            if (photo != null) {
                mPhoto = new File(photo);
            }
            return;
        }
        if (!getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            openGallery();
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the first entry and opens the camera. Any other index opens
                        // the gallery.
                        if (which == 0) {
                            openCamera();
                        } else {
                            openGallery();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the chooser finishes the screen without calling deliver, so
                        // the listener hears nothing.
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhoto != null) {
            outState.putString("photo", mPhoto.getAbsolutePath());
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_GALLERY);
    }

    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        // The timestamp gives each photo a new name in the cache directory, so an earlier capture
        // is not overwritten.
        mPhoto = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // The camera app cannot write to this app's cache directory through a plain file path, so
        // FileProvider wraps the file in a content uri.
        Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), mPhoto);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app read and write access to that uri only. Without the write grant
        // the capture cannot be stored in mPhoto.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as happens when the request is interrupted, counts as a
        // refusal. On a grant, openCamera is called again and now passes the permission check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (resultCode == RESULT_OK) {
            // A camera can report RESULT_OK without writing anything. A missing or zero-length
            // file leaves path null.
            if (requestCode == REQUEST_CAMERA && mPhoto != null && mPhoto.length() > 0) {
                path = mPhoto.getAbsolutePath();
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                path = localCopy(data.getData());
            }
        }
        // path stays null on cancel or a failed copy. deliver drops a null path, so the listener
        // only ever receives a real file.
        finish();
        AndroidImagePicker.getInstance().deliver(path);
    }

    /** The file behind uri: its own path for a file uri, else a copy in the cache; null on failure. */
    private String localCopy(Uri uri) {
        // A file uri already points at a local file, so it is used in place without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. Each chunk holds at
            // most 8192 bytes.
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
