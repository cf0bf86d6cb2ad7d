// Stand-in for UMeng's ShareAction: hands the mini-program card as text to the system share
// sheet and reports onStart, then onResult once an activity took it, or onError with the cause.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

public class ShareAction {
    private final Activity activity;
    private UMMin media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMMin media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike UMeng's ShareAction, which opens the set platform's app and reports onResult when
     * that app answers, this opens the system chooser and reports onResult as soon as it starts.
     */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            if (media == null) {
                throw new IllegalStateException("nothing to share");
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, media.toString());
            if (activity.getPackageManager().queryIntentActivities(send, 0).isEmpty()) {
                throw new ActivityNotFoundException("no activity takes " + send);
            }
            activity.startActivity(Intent.createChooser(send, null));
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
