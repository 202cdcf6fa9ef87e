/*
 * Launches the system crop screen for a photo and encodes a bitmap as one-line Base64 JPEG for
 * upload. The encoder is reached through a shared instance that holds no state.
 */
package com.jalvilin.foldcity.utils.imageutils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.jalvilin.foldcity.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageUtils {
    private static final ImageUtils instance = new ImageUtils();

    public static ImageUtils getInstance() {
        return instance;
    }

    /**
     * Asks the system's crop screen to cut srcPath to the given aspect and size into outPath.
     */
    public static void ChoosePhotoZoom(Activity activity, String srcPath, String outPath, int aspectX, int aspectY,
                                       int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // FileUtils gives a content Uri on Android 7 and later, and a file Uri before.
        intent.setDataAndType(FileUtils.getUriForFile(activity, new File(srcPath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // The output size is in pixels, and with scale set the crop is scaled to fit it. For
        // example, aspect 1:1 with 300×300 gives a square 300-pixel image.
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the cropper writes to EXTRA_OUTPUT instead of putting a bitmap
        // in the result, so the caller reads outPath afterwards.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The grants let the crop app read and write through the Uris it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The image as JPEG, Base64 on one line: what the upload sends.
     */
    public String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps the upload smaller than lossless PNG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP leaves out line breaks, so the string fits in a single form field.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
