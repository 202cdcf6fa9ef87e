package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the share service (not served): a picture for a shared link. The system share
 * sheet gets the link as text, so the picture is not sent.
 */
public class UMImage {

    public UMImage(Context context, int drawableRes) {
    }
}
