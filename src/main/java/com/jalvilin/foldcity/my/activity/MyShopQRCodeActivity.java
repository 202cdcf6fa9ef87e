/*
 * Shows a shop's payment QR code and lets the user add an amount to it or save an image of it.
 * initView encodes ConstansString.PAY_HOME plus the mall id into a 500x500 bitmap. Choosing an
 * amount starts MyShopSetPriceActivity, and its returned QRCode extra re-encodes the content with
 * a money parameter and shows the amount row. Saving inflates a separate layout filled with the
 * current bitmap, name and amount, renders it to a screen-sized bitmap and writes it as a PNG
 * through saveImageToGallery. The bitmap and result fields carry the latest code and amount from
 * these handlers to the save step.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.ConstansString;
import com.jalvilin.foldcity.utils.ImgUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MyShopQRCodeActivity extends BaseActivity {
    @BindView(R.id.image_zxing)
    ImageView imageZxing;
    @BindView(R.id.textView_qccode_price)
    TextView tv_price;
    @BindView(R.id.linearLayout_wallet_number)
    LinearLayout ly_price;
    @BindView(R.id.textView_shop_name)
    TextView tv_name;

    /**
     * bitmap is the plain code that is shown and saved; encodingbitmap holds the logo version
     * built alongside it.
     */
    private Bitmap bitmap,encodingbitmap;
    /**
     * result is the last amount returned by the price screen; it starts empty, which keeps the
     * amount row hidden on saved images.
     */
    private String mMallId,mName,result="";
    /**
     * Request code sent with the price screen and matched in onActivityResult.
     */
    private int REQUEST_CODE=1;

    @Override
    public void initView() {
        Intent intent=getIntent();
        mMallId=intent.getStringExtra("MallId");
        mName=intent.getStringExtra("name");
        tv_name.setText(mName);
        // The first code is built without an amount.
        generate(imageZxing,this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.textView_set_money, R.id.textView_save_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left: //关闭页面
                finish ();
                break;
            case R.id.textView_set_money: //设置金额
                Intent intent=new Intent ( mContext,MyShopSetPriceActivity.class );
                // The chosen amount comes back in onActivityResult under the QRCode extra.
                startActivityForResult ( intent,REQUEST_CODE );
                break;
            case R.id.textView_save_photo: //保存照片
                // The saved image is drawn from its own inflated layout rather than the on-screen
                // views, filled with the same bitmap, name and amount.
                View addView = getLayoutInflater().inflate(R.layout.qrcode_page, null, false);
                ImageView image_zxing=addView.findViewById(R.id.image_zxing);
                image_zxing.setImageBitmap(bitmap);
                TextView tv_name=addView.findViewById(R.id.textView_shop_name);
                tv_name.setText(mName);
                TextView tv_price=addView.findViewById(R.id.textView_qccode_price);
                tv_price.setText(result);
                // An empty amount hides the amount row on the saved image, matching the on-screen
                // state.
                if (TextUtils.isEmpty(result)){
                    addView.findViewById(R.id.linearLayout_wallet_number).setVisibility(View.GONE);
                }else {
                    addView.findViewById(R.id.linearLayout_wallet_number).setVisibility(View.VISIBLE);
                }
                DisplayMetrics dm = ImgUtils.getWindowDisplayMetrics(mContext);
                // Render height is the screen height minus the status bar, the action bar and the
                // head_image_size_60 dimension, e.g. 1920 - 72 - 168 - 180 = 1500 px.
                Bitmap screenShot = ImgUtils.generateImageFromView(addView, dm.widthPixels, dm.heightPixels -  ImgUtils.getStatusBarHeight(mContext) -  ImgUtils.getActionBarHeight(mContext)-getResources().getDimensionPixelSize(R.dimen.head_image_size_60));

                // Only a successful write shows the confirmation; a failed save shows nothing.
                if(saveImageToGallery(mContext,screenShot)) {
                    ToastUtil.showMessage(mContext,"您已保存成功");
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return carrying an Intent is used, whatever result code the price screen set.
        if (requestCode==REQUEST_CODE){
            if (data!=null){
                result=data.getStringExtra("QRCode");
                // A returned amount regenerates the code with it. An empty one hides the amount
                // row and regenerates the code without an amount.
                if (!TextUtils.isEmpty(result)){
                    ly_price.setVisibility(View.VISIBLE);
                    tv_price.setText(result);
                    generate(imageZxing,this,result);
                }else {
                    ly_price.setVisibility(View.GONE);
                    generate(imageZxing,this);
                }
            }
        }
    }

    /**
     * Encodes the base payment content for mMallId with no amount; the overload below appends
     * "&money=" and the price, e.g. price 12.5 adds &money=12.5.
     */
    public void generate(ImageView img,Context context){
        //生成指定大小的二维码图片
        bitmap = generateBitmap(ConstansString.PAY_HOME+mMallId, 500, /**二维码图片大小*/ 500);


        //获取二维码配图
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        //往二维码图片中添加配图
        encodingbitmap = addLogo(bitmap, icon);

        // The view shows bitmap, the code without the logo.
        img.setImageBitmap(bitmap);

    }
    public void generate(ImageView img,Context context,String price){
        //生成指定大小的二维码图片
        bitmap = generateBitmap(ConstansString.PAY_HOME+mMallId+"&money="+price, 500, /**二维码图片大小*/ 500);


        //获取二维码配图
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        //往二维码图片中添加配图
        encodingbitmap = addLogo(bitmap, icon);

        img.setImageBitmap(bitmap);

    }


    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // The code is copied into a new ARGB bitmap first, so src is left unchanged when the logo
        // is drawn over it.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas ( bitmap );
        canvas.drawBitmap ( src, 0, 0, null );
        canvas.save ();
        //logo缩小到不超过二维码整体大小的1/5
        float post = 1;
        // post doubles until the logo fits within a fifth of each side; e.g. a 192 px logo on a
        // 500 px code gives 192 > 100, so post becomes 2, then 96 <= 100 stops the loop.
        while (true) {
            if ((logoWidth / post) > srcWidth / 5 || (logoHeight / post) > srcHeight / 5) {
                post = post * 2;
            } else {
                break;
            }
        }

        // Scaling about the centre lets the logo be drawn at its unscaled centred position and
        // still land in the middle at 1/post size.
        canvas.scale ( 1f / post, 1f / post, srcWidth / 2, srcHeight / 2 );
        //在canvas的中间位置,开始绘制Logo(由此可见，logo是直接居中加上去的)
        canvas.drawBitmap ( logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null );

        // restore removes the scale pushed after save.
        canvas.restore ();
        return bitmap;
    }

    /**
     * 生成二维码图片
     */
    private Bitmap generateBitmap(String content,int width, int height){
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();
        // The UTF-8 hint lets non-ASCII content encode.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//编码
        try {
            BitMatrix encode = qrCodeWriter.encode(content/**字符串内容*/,
                    BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // Fills rows in order: pixel x = j, y = i goes to index i * width + j, e.g. (3, 2) in
            // a 500-wide image is index 1003.
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (encode.get(j, i)) {
                        pixels[i * width + j] = 0x00000000;//黑块
                    } else {
                        pixels[i * width + j] = Color.WHITE;//白块
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width,
                    height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws, so callers then receive a null bitmap.
        return null;
    }

    /**
     * 保存bitmap到本地
     */
    @SuppressWarnings("deprecation")
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // With external storage mounted, files go to a syy folder at its root, which is created if
        // missing; otherwise they go to the app's internal files directory.
        if (sdCardExist) {
            //获取sd卡根目录
            File sdCardDir = new File(Environment.getExternalStorageDirectory(), "syy");
            if (!sdCardDir.exists()) {
                sdCardDir.mkdir();
            }
            // Both paths return whether save wrote the file.
            return save ( context ,bmp , sdCardDir );
        }
        //获取内部存储的根目录
        return save ( context ,bmp , context.getFilesDir() );
    }

    /**
     * Names the file by the current milliseconds and writes it as PNG, where the quality value has
     * no effect, then asks the media scanner to index it; it returns false if opening or writing
     * fails and true otherwise.
     */
    private static boolean save(Context context,Bitmap bmp,File sdCardDir ){

        //初始化图片名
        String fileName = System.currentTimeMillis() + ".png";
        //以图片名为标识创建该图片的文件
        File file = new File(sdCardDir, fileName);
        //写完或失败都关闭输出流
        try (FileOutputStream stream = new FileOutputStream(file)) {
            //将bitmap写入到文件中去
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            //刷新输出流
            stream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // 其次把文件插入到系统图库
        // 保存的路径
        String imagePath = file.getAbsolutePath();
        //把图片保存后声明到系统图库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_qrcode;
    }
}
