/*
 * Starts screens: by class with optional extras, by class for a result, or an image URL in an
 * outside viewer.
 */
package com.jalvilin.foldcity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public class IntentUtils {

    public static void JumpTo(Context ctx, Class<?> cls) {
        JumpTo(ctx, cls, null);
    }

    /**
     * The bundle's entries become the intent's extras.
     */
    public static void JumpTo(Context ctx, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(ctx, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity needs a new task; without
        // the flag, startActivity fails.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    public static void JumpToForResult(Activity act, Class<?> cls, int requestCode) {
        // No extras are passed, and the result comes back to the activity's onActivityResult with
        // requestCode.
        act.startActivityForResult(new Intent(act, cls), requestCode);
    }

    /**
     * Shows the picture at position full screen, in the system's image viewer.
     */
    public static void externalPicturePreview(Activity act, int position, List<String> urls) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // position must be a valid index into urls, or get throws.
        intent.setDataAndType(Uri.parse(urls.get(position)), "image/*");
        act.startActivity(intent);
    }
}
