/*
 * Shows a full-screen popup with an address, a QR code of that address, and buttons to copy the
 * address or save the QR image. The constructor inflates the layout, lets ButterKnife fill the
 * view fields and applies the window settings. It then calls initView, which builds the QR bitmap,
 * and initListener, which wires the clicks. The bitmap is kept in a field so the save click writes
 * the same image that is displayed. Saving writes a PNG to an external folder or the app's files
 * directory and then broadcasts a media-scan request.
 */
package com.jalvilin.foldcity.widget.pop;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.utils.imageutils.FastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PopErweima extends PopupWindow {
    private View mContentView;
    private LayoutInflater mInflater;
    private Context mContext;
    private String mAccount;
    /**
     * Plain QR bitmap set by generate. It is the image both displayed and written by the save
     * click, and it is null if encoding threw WriterException.
     */
    private Bitmap bitmap;
    /**
     * Copy of the QR bitmap with the launcher icon drawn over its centre, also set by generate.
     */
    private Bitmap encodingbitmap;
    @BindView(R.id.textView_wallet_address)
    TextView tv_address;
    @BindView(R.id.textView_copy_address)
    TextView tv_copy;
    @BindView(R.id.textView_save_erweima)
    TextView tv_save;
    @BindView(R.id.imageView_left)
    ImageView iv_left;
    @BindView(R.id.image_erweima)
    ImageView iv_erweima;


    /**
     * The address is both the displayed text and the QR content. The listener is attached only to
     * the back arrow, so the caller decides what tapping it does.
     */
    public PopErweima(Context context, String address, View.OnClickListener clickListener) {
        super(context);
        this.mContext = context;
        this.mAccount = address;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_erweima, null);
        setContentView(mContentView);
        // Binding has to follow inflation and come before initView and initListener, which read
        // the bound fields; without it they are still null.
        ButterKnife.bind(this, mContentView);

        // Both dimensions are MATCH_PARENT so the popup covers the whole screen; the layout itself
        // draws whatever is visible over the transparent background.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.MyPopupWindow);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable lets the window take key input such as Back, and outside touches are not used
        // to dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchable(true);

        iv_left.setOnClickListener(clickListener);
        initView();
        initListener();
    }

    private void initView() {
        if (mContentView != null) {
            tv_address.setText(mAccount);
            // Fills the bitmap field, which has to happen before any save click can use it.
            generate(iv_erweima, mContext, mAccount);
        }
    }

    private void initListener() {
        if (mContentView != null) {
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The save runs only when FastUtils.isFastClick() returns true; otherwise a
                    // throttle message is shown instead.
                    if (FastUtils.isFastClick()) {
                        // A toast appears only when save returns true; a failed write shows
                        // nothing beyond the printed stack trace.
                        if (saveImageToGallery(mContext, bitmap)) {
                            ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.成功));
                        }
                    } else {
                        ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.your_click));
                    }
                }
            });

            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Puts the raw address on the clipboard as plain text, and a success toast
                    // follows unconditionally.
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(mAccount);
                    ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.成功));
                }
            });

        }
    }


    //生成二维码
    public void generate(ImageView add_qrcode, Context context, String address) {
        // Asks ZXing for an 800 x 800 pixel matrix. No margin hint is given, so the library's
        // default quiet zone is included.
        bitmap = generateBitmap(address, 800, 800);
        //生成二维码后添加中间的logo
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // addLogo draws onto a new bitmap, so the plain QR bitmap used below is left unchanged.
        encodingbitmap = addLogo(bitmap, logo);
        //图片显示在界面上
        add_qrcode.setImageBitmap(bitmap);
    }

    //添加logo
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // ARGB_8888 canvas target that copies the RGB_565 source at the same size before the logo
        // is drawn on top.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // The save/restore pair brackets the scale so that only the logo draw is shrunk, not the
        // QR underneath.
        canvas.save();
        //logo缩小到不超过二维码宽高的1/5
        float tmp = 1;
        // Doubles the divisor until both logo sides fit within a fifth of the QR size; the limit
        // uses integer division. For example, with an 800 px QR the limit is 160, and a 192 px
        // logo gives 192 > 160, then tmp = 2 and 96 ≤ 160, so the logo is drawn at 96 px. A logo
        // of 144 px is not scaled at all.
        while (logoWidth / tmp > srcWidth / 5 || logoHeight / tmp > srcHeight / 5) {
            tmp *= 2;
        }
        // The scale is centred on the QR midpoint, so the logo is drawn at unscaled centred
        // coordinates and shrinks toward the centre. For example, (800 - 192) / 2 = 304, so the
        // span 304..496 scaled by 1/2 around 400 becomes 352..448.
        canvas.scale(1 / tmp, 1 / tmp, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        canvas.restore();

        return bitmap;
    }

    //生成二维码
    public static Bitmap generateBitmap(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        // The UTF-8 character set hint lets non-ASCII content be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // ZXing scales the modules to fill the requested size. Any WriterException skips to
            // the catch block and the method returns null.
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major ARGB buffer indexed as y * width + x, which holds 640000 entries for 800 x
            // 800.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (encode.get(x, y)) {
                        // Every quadrant branch writes Color.BLACK, so set modules are black and
                        // unset ones are white throughout.
                        if (x < width / 2 && y < height / 2) {
                            //设置左上角的小块的颜色
                            pixels[y * width + x] = Color.BLACK;
                            Random random = new Random();
                            String colorStr = Integer.toHexString(random.nextInt());
                        } else if (x < width / 2 && y > height / 2) {
                            //设置左下角的小块儿的颜色
                            pixels[y * width + x] = Color.BLACK;
                        } else if (x > width / 2 && y > height / 2) {
                            //设置右下角的小块的颜色
                            pixels[y * width + x] = Color.BLACK;
                        } else {
                            pixels[y * width + x] = Color.BLACK;
                        }
                    } else {
                        //给pixels根据生成的二维码矩阵进行赋值，空的地方是白色
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            //再次通过得到的pixels来设置bitmap
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encode threw WriterException.
        return null;
    }

    /**
     * Writes to an "syy" folder on external storage when it is mounted; otherwise it writes to the
     * app's private files directory. Returns whether the file was written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir;
        // Compares the storage state string, so only the fully mounted state chooses external
        // storage; any other state falls back to getFilesDir().
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appDir = new File(Environment.getExternalStorageDirectory(), "syy");

            if (!appDir.exists()) {
                // mkdir creates only the last folder level and its result is ignored, so a failure
                // shows up later as FileNotFoundException inside save.
                appDir.mkdir();
            }

            return save(context, bmp, appDir);
        } else {
            return save(context, bmp, context.getFilesDir());
        }
    }

    /**
     * Names the file after the current time in milliseconds, such as 123456789.png. Two saves in
     * the same millisecond use the same name, and the second one overwrites the first.
     */
    private static boolean save(Context context, Bitmap bmp, File appDir) {
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returns false on either exception without broadcasting, so no scan request is sent
            // for a file that failed to be written.
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        // True is returned only after the scan broadcast built from the file's absolute path has
        // been sent.
        return true;
    }
}
