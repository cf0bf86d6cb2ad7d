package so.voc.vhome.util;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads an image url into a view with Picasso; an empty url leaves the view as it is.
 */
public class BindingUtil {

    public static void loadImage(ImageView view, String url) {
        if (view == null || Utils.initNullStr(url).isEmpty()) {
            return;
        }
        Picasso.with(view.getContext()).load(url).into(view);
    }
}
