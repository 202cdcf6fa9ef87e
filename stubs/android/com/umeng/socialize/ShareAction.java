package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * Stand-in for the share service (not served): open() hands the link to the system share sheet
 * (a chooser titled with the board's title) on the main thread, and reports to the callback:
 * onStart then onResult, or onError when no app on the device can take shared text. The platform
 * reported is the first one of the display list.
 */
public class ShareAction {
    private final Activity activity;
    private String text = "";
    private UMWeb web;
    private SHARE_MEDIA[] platforms = {};
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(final ShareBoardConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SHARE_MEDIA platform = platforms.length > 0 ? platforms[0] : null;
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, web != null ? web.toText() : text);
                if (send.resolveActivity(activity.getPackageManager()) == null) {
                    if (callback != null) {
                        callback.onError(platform, new IllegalStateException("no app can share text"));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onStart(platform);
                }
                activity.startActivity(Intent.createChooser(send, config.getTitleText()));
                if (callback != null) {
                    callback.onResult(platform);
                }
            }
        });
    }
}
