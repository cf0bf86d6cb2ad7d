// Stand-in for the ImageZoom library: shows the image full screen in a dialog, loaded with
// Picasso; a tap closes it.
package com.liji.imagezoom.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageZoom {
    public static void show(Context context, String url, List<String> urls) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (url != null && !url.isEmpty()) {
            Picasso.with(context).load(url).into(image);
        }
        dialog.setContentView(image);
        dialog.show();
    }
}
