/*
 * A screen for submitting a store's qualifications. The user attaches three photos (ID front, ID
 * back, business license), enters a phone number and a verification code, and picks a rebate rate.
 * Each photo arrives from the popup, either from the camera through onActivityResult or as a
 * picked path through onSelectPhoto. setPhotoImageView then shows it in the slot chosen by
 * photoImg and uploads it as Base64. Each upload reply in handleActionSuccess stores the returned
 * image address in the request bean. Submission runs only when the local files, the form, the
 * isCheckCode flag and all three stored addresses pass, and replies reach the UI through mHandler
 * messages.
 */
package com.jalvilin.foldcity.my.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.SubmitQualificationsBeanReq;
import com.jalvilin.foldcity.bean.UploadPhotoBeanRes;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.http.HttpRequestProvider;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.DialogUtils;
import com.jalvilin.foldcity.utils.FileUtils;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.LoadingDialog;
import com.jalvilin.foldcity.utils.RegularUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.utils.imageutils.FastUtils;
import com.jalvilin.foldcity.utils.imageutils.ImageUtils;
import com.jalvilin.foldcity.widget.CountDownTextView;
import com.jalvilin.foldcity.widget.GlideRoundTransform;
import com.jalvilin.foldcity.widget.pop.PopupPhotoList;
import com.jalvilin.foldcity.widget.wheelview.WheelView;
import com.jalvilin.foldcity.widget.wheelview.adapters.ArrayWheelAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Implements the popup's OnSelectPhoto callback, so a photo picked from a list comes back through
 * onSelectPhoto, while camera shots come back through onActivityResult.
 */
public class SubmitQualificationsActivity extends BaseActivity implements
        PopupPhotoList.OnSelectPhoto{

    @BindView(R.id.tv_middle)
    TextView tv_title;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.id_card_scroll)
    LinearLayout ly_card;

    @BindView(R.id.id_card_positive)
    ImageView idCardPositive;

    @BindView(R.id.add_id_card_positive)
    LinearLayout addIdCardPositive;

    @BindView(R.id.id_card_negative)
    ImageView idCardNegative;

    @BindView(R.id.add_id_card_negative)
    LinearLayout addIdCardNegative;

    @BindView(R.id.input_verification_code)
    EditText et_code;

    @BindView(R.id.input_phone_number)
    EditText et_phone;

    @BindView(R.id.tv_get_auth_code)
    CountDownTextView getVerificationCode;

    @BindView(R.id.business_license_img)
    ImageView businessLicenseImg;

    @BindView(R.id.add_business_license)
    LinearLayout addBusinessLicense;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.textView_return_proportion)
    TextView tv_propotion;

    /**
     * Loading dialog created in initView; handler cases 1 and 2 dismiss it only when it is
     * non-null.
     */
    private LoadingDialog msgDialog;
    /**
     * Sends the code, upload and submit requests; each reply comes back to handleActionSuccess
     * with the tag string passed in the call.
     */
    private HomeProvider homeProvider;

    /**
     * Set from the "MallId" intent extra, which is null when the extra is absent, and copied into
     * the request bean.
     */
    private String mMallId = "";
    /**
     * Photo slot the next photo fills: 0 is ID front, 1 is ID back, 2 is business license. onClick
     * sets it before showing the popup, and setPhotoImageView reads it when the photo arrives; any
     * other value makes setPhotoImageView do nothing.
     */
    private int photoImg = 0;
    /**
     * Local file path of the chosen ID front photo; submitting checks only that a file exists at
     * this path, while the server address is tracked separately in the bean.
     */
    private String idCardPositivePath = "";
    private String idCardNegativePath = "";
    private String businessLicensePath = "";

    /**
     * Request body built up across the screen: the mall id in initView, the image addresses from
     * upload replies, and the phone, rate and code on submit.
     */
    private SubmitQualificationsBeanReq qualificationsBean = null;

    /**
     * Tag for the send-code request; handleActionSuccess compares against it to route the reply.
     */
    private String SEND_CODE = "send_code";
    private String SUBMITQUALIFICATIONS = "SubmitQualifications";

    /**
     * Upload tags, one per photo slot. The reply carrying a tag writes its address into the
     * matching bean field: front, back or trade image.
     */
    private String IDCARDZHENGMIAN = "idCardPositivePath";
    private String IDCDRDBEIMIAN = "idCardNegativePath";
    private String BUSINESS = "businessLicensePath";
    
    //当验证码输入错误后  校验验证码是否重复调用接口
    private boolean isCheckCode = true;

    /**
     * Created and wired in initView; its getFilePhotoPath supplies the camera file in
     * onActivityResult.
     */
    private PopupPhotoList mPopupWindow;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.提交资质));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_kefu);
        mPopupWindow = new PopupPhotoList(this);
        mPopupWindow.setOnSelectPhoto(this);
        // Must exist before any click handler runs, since every request goes through it.
        homeProvider = new HomeProvider(mContext, this);

        qualificationsBean = new SubmitQualificationsBeanReq();
        mMallId = getIntent().getStringExtra("MallId");
        qualificationsBean.setMall_id(mMallId);
        msgDialog = LoadingDialog.createMsgDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_qualifications;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBack() {

    }

    @OnClick({R.id.iv_left, R.id.id_card_positive, R.id.add_id_card_positive, R.id.id_card_negative, R.id.add_id_card_negative, R.id.create_new_stores, R.id.tv_get_auth_code, R.id.add_business_license, R.id.business_license_img,R.id.textView_return_proportion
            ,R.id.return_rules
            ,R.id.iv_right})
    public void onClick(View view) {
        // Dispatches the bound views; both the picture and its "add" placeholder map to the same
        // slot.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // When DateUtil.hasSimCard reports false, a toast is shown and no dial intent is
                // started.
                if (!DateUtil.hasSimCard(mContext)) {
                    ToastUtil.showMessage(mContext, "请插入SIM卡");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.id_card_positive://身份证正面
            case R.id.add_id_card_positive:
                // Setting the slot before showing the popup decides which image view and upload
                // tag the returned photo will use.
                photoImg = 0;
                mPopupWindow.showAtLocation(idCardPositive, Gravity.CENTER, 0, 0);
                break;
            case R.id.id_card_negative:
            case R.id.add_id_card_negative:
                photoImg = 1;
                mPopupWindow.showAtLocation(idCardNegative, Gravity.CENTER, 0, 0);
                break;
            case R.id.add_business_license:
            case R.id.business_license_img:
                photoImg = 2;
                mPopupWindow.showAtLocation(idCardNegative, Gravity.CENTER, 0, 0);
                break;
            //获取验证码
            case R.id.tv_get_auth_code:
                //首先判断输入的手机号码
                if (!RegularUtils.isTelPhoneNumber(et_phone.getText().toString().trim())) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入有效手机号));
                    mScrollView.smoothScrollTo(0, et_phone.getTop());
                } else {
                    // Starts the countdown on the button, then requests a code for the trimmed
                    // phone number; the send-code reply later re-enables submission through
                    // handler case 3.
                    getVerificationCode.start();
                    //获取验证码
                    homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, et_phone.getText().toString().trim(), "8");
                }

                break;
            //创建分店
            case R.id.create_new_stores:
                // The whole submit branch runs only when FastUtils.isFastClick returns true.
                if (FastUtils.isFastClick()) {
                    qualificationsBean.setMobile(et_phone.getText().toString().trim());
                    // The rate text has its percent sign stripped, so "15%" is sent as "15".
                    qualificationsBean.setPlatform_rate(tv_propotion.getText().toString().trim().replace("%", ""));
                    qualificationsBean.setCode(et_code.getText().toString().trim());

                    // Checks run in this order: ID front, ID back, phone, code, license. The first
                    // failure shows a toast, scrolls to the offending field and stops.
                    if (!new File(idCardPositivePath).exists()) {
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.请添加身份证正面));
                        mScrollView.smoothScrollTo(0, ly_card.getTop());
                        return;
                    }
                    if (!new File(idCardNegativePath).exists()) {
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.请添加身份证反面));
                        mScrollView.smoothScrollTo(0, ly_card.getTop());
                        return;
                    }
                    if (!RegularUtils.isTelPhoneNumber(qualificationsBean.getMobile())) {
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.请填写正确的手机号));
                        mScrollView.smoothScrollTo(0, et_phone.getTop());
                        return;
                    }

                    if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.请填写验证码));
                        mScrollView.smoothScrollTo(0, et_code.getTop());
                        return;
                    }

                    if (!new File(businessLicensePath).exists()) {
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.请添加营业执照));
                        mScrollView.smoothScrollTo(0, businessLicenseImg.getTop());
                        return;
                    }
                    //禁止 校验验证码重复调用操作
                    if (!isCheckCode) {
                        return;
                    }
                    //判断上传的图片不能为空
                    if (TextUtils.isEmpty(qualificationsBean.getId_back_img())) {
                        return;
                    }
                    if (TextUtils.isEmpty(qualificationsBean.getId_front_img())) {
                        return;
                    }
                    if (TextUtils.isEmpty(qualificationsBean.getMall_trade_img())) {
                        return;
                    }
                    homeProvider.submitQualifications(SUBMITQUALIFICATIONS, URLs.MALL_IN, qualificationsBean);
                }
                break;
            case R.id.textView_return_proportion://返佣比例
                createRulesDialog(tv_propotion);
                break;
            case R.id.return_rules://返佣规则
                Bundle bundle = new Bundle();
                bundle.putString("AmountPublic","分佣规则");
                IntentUtils.JumpTo(mContext, WebActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleActionSuccess(String tag, Object data) {
        super.handleActionSuccess(tag, data);
        // Replies are routed by the tag string of the request that produced them.
        if (tag.equals(SUBMITQUALIFICATIONS)) {
            BaseBean baseBean = (BaseBean) data;
            // Code "1111" leads to handler case 2, which navigates to the review screen; any other
            // code shows the server message through case 1.
            if ("1111".equals(baseBean.getCode())) {
                mHandler.sendEmptyMessage(2);
            } else {
                // A refused submission (a wrong code) blocks submitting until a new code is sent,
                // and cancels the requests still pending.
                isCheckCode = false;
                cancelAllRequest();
                Message message = Message.obtain();
                message.what = 1;
                message.obj = baseBean.getMessage();
                mHandler.sendMessage(message);
            }
        } else if (tag.equals(SEND_CODE)) {
            BaseBean baseBean = (BaseBean) data;
            // On "1111", case 3 sets isCheckCode back to true, so a submission blocked after a
            // refused code can proceed once a new code is sent.
            if ("1111".equals(baseBean.getCode())) {
                mHandler.sendEmptyMessage(3);
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            } else {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = baseBean.getMessage();
                mHandler.sendMessage(message);
            }
        } else if (IDCARDZHENGMIAN.equals(tag)) {
            UploadPhotoBeanRes baseBean = (UploadPhotoBeanRes) data;
            if ("1111".equals(baseBean.getCode())) {
                // A "1111" reply with null or empty data returns without storing, leaving the
                // front address empty so submit stays blocked.
                if (null == baseBean.getData() || baseBean.getData().size() < 1)
                    return;
                qualificationsBean.setId_front_img(baseBean.getData().get(0).getImg_address());
            } else {
                Message message = Message.obtain();
                message.what = 1;
                // Upload replies expose their text through getMassage, not getMessage.
                message.obj = baseBean.getMassage();
                mHandler.sendMessage(message);
            }
        } else if (IDCDRDBEIMIAN.equals(tag)) {
            UploadPhotoBeanRes baseBean = (UploadPhotoBeanRes) data;
            if ("1111".equals(baseBean.getCode())) {
                if (null == baseBean.getData() || baseBean.getData().size() < 1)
                    return;
                // Stores the first returned address only; any further list entries are ignored.
                qualificationsBean.setId_back_img(baseBean.getData().get(0).getImg_address());
            } else {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = baseBean.getMassage();
                mHandler.sendMessage(message);
            }
        } else if (BUSINESS.equals(tag)) {
            UploadPhotoBeanRes baseBean = (UploadPhotoBeanRes) data;
            if ("1111".equals(baseBean.getCode())) {
                if (null == baseBean.getData() || baseBean.getData().size() < 1)
                    return;
                // Stores the business license address read by both submit paths.
                qualificationsBean.setMall_trade_img(baseBean.getData().get(0).getImg_address());
            } else {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = baseBean.getMassage();
                mHandler.sendMessage(message);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    msgDialog.setMessage(getResources().getString(R.string.加载中));
                    msgDialog.show();
                    break;
                case 1:
                    if (null != msgDialog)
                        msgDialog.dismiss();
                    // msg.obj is the server message; String.valueOf turns a null message into the
                    // text "null".
                    ToastUtil.showMessage(mContext, String.valueOf(msg.obj));
                    break;
                case 2://资质提交成功，去审核页面
                    if (null != msgDialog)
                        msgDialog.dismiss();
                    // Cleared before leaving so neither submit path can send again from this
                    // instance.
                    isCheckCode = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("result","审核中");
                    IntentUtils.JumpTo(mContext, ReviewResultActivity.class, bundle);
                    // Finishing removes this screen from the back stack, so back from the review
                    // screen does not return here.
                    finish();
                    break;
                case 3://这个请求验证码成功
                    isCheckCode = true;
                    break;
                case 4:
                    //禁止 校验验证码重复调用操作
                    if (!isCheckCode) {
                        return;
                    }
                    //判断上传的图片不能为空
                    if (TextUtils.isEmpty(qualificationsBean.getId_back_img())) {
                        return;
                    }
                    if (TextUtils.isEmpty(qualificationsBean.getId_front_img())) {
                        return;
                    }
                    if (TextUtils.isEmpty(qualificationsBean.getMall_trade_img())) {
                        return;
                    }
                    homeProvider.submitQualifications(SUBMITQUALIFICATIONS, URLs.MALL_IN, qualificationsBean);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Cancels the requests registered for this activity; called when a submission is refused.
     */
    public void cancelAllRequest() {
        HttpRequestProvider.cancleAllRequest(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the camera; only a taken photo (RESULT_OK) is used. The photo comes
        // from the file path the popup stored.
        if (requestCode == 0 && resultCode == RESULT_OK) {  //相机返回
            if (mPopupWindow != null) {
                File filePhotoPath = mPopupWindow.getFilePhotoPath();
                if (filePhotoPath == null) {
                    ToastUtil.showMessage(mContext, "图片获取失败");
                    return;
                }
                // 其次把文件插入到系统图库
                try {
                    // Copies the photo into the system image store; a FileNotFoundException is
                    // only printed, and the scan broadcast, dismiss and display still run.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), filePhotoPath.getAbsolutePath(), filePhotoPath.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // 最后通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Broadcasting a media scan for the file's URI lets the gallery index the new
                // photo.
                intent.setData(Uri.fromFile(filePhotoPath));
                sendBroadcast(intent);
                mPopupWindow.dismiss();
                setPhotoImageView(filePhotoPath);
            }
        }
    }


    @Override
    public void onSelectPhoto(String filePhotoPath) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        setPhotoImageView(new File(filePhotoPath));
    }

    /**
     * For the current slot: hides the placeholder, shows the image view and records the local
     * path. Glide then draws the file through GlideRoundTransform with argument 3, and the file is
     * decoded through a content URI, Base64-encoded and uploaded under the slot's tag. The path
     * and preview are set before the upload, so any exception (shown as a toast) leaves the
     * local-file check passing while the bean address stays unset.
     */
    private void setPhotoImageView(File file) {
        if (photoImg == 0) {
            addIdCardPositive.setVisibility(View.GONE);
            idCardPositive.setVisibility(View.VISIBLE);
            idCardPositivePath = file.getAbsolutePath();
            Glide.with(this).load(file).transform(new GlideRoundTransform(this, 3)).into(idCardPositive);
            try {
                Uri photoURI = FileUtils.getUriForFile(this, file);
                InputStream in = getContentResolver().openInputStream(photoURI);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // The stream is closed before encoding; the decoded bitmap is kept until the
                // string is produced.
                in.close();
                homeProvider.upLoadImg(IDCARDZHENGMIAN, URLs.UP_DATA_HEAD, ImageUtils.getInstance().Bitmap2StrByBase64(bitmap));
                // Recycled only after Bitmap2StrByBase64 returns, so the encoder still reads valid
                // pixels.
                bitmap.recycle();
            } catch (Exception e) {
                ToastUtil.showMessage(mContext, e.toString());
            }
        } else if (photoImg == 1) {
            idCardNegative.setVisibility(View.VISIBLE);
            addIdCardNegative.setVisibility(View.GONE);
            idCardNegativePath = file.getAbsolutePath();
            Glide.with(this).load(file).transform(new GlideRoundTransform(this, 3)).into(idCardNegative);
            try {
                Uri photoURI = FileUtils.getUriForFile(this, file);
                InputStream in = getContentResolver().openInputStream(photoURI);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                homeProvider.upLoadImg(IDCDRDBEIMIAN, URLs.UP_DATA_HEAD, ImageUtils.getInstance().Bitmap2StrByBase64(bitmap));
                bitmap.recycle();
            } catch (Exception e) {
                ToastUtil.showMessage(mContext, e.toString());
            }
        } else if (photoImg == 2) {
            businessLicenseImg.setVisibility(View.VISIBLE);
            addBusinessLicense.setVisibility(View.GONE);
            businessLicensePath = file.getAbsolutePath();
            Glide.with(this).load(file).transform(new GlideRoundTransform(this, 3)).into(businessLicenseImg);
            try {
                Uri photoURI = FileUtils
                        .getUriForFile(this, file);
                InputStream in = getContentResolver()
                        .openInputStream(photoURI);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                // Same upload as the ID slots, but tagged BUSINESS so the reply fills the trade
                // image field.
                homeProvider.upLoadImg(BUSINESS, URLs.UP_DATA_HEAD, ImageUtils.getInstance()
                        .Bitmap2StrByBase64(bitmap));
                bitmap.recycle();
            } catch (Exception e) {
                ToastUtil.showMessage(mContext, e.toString());
            }

        }
    }

    //设置返佣比例
    public void createRulesDialog(TextView tv_propotion) {
        // The chosen rate is written into the passed TextView; on submit, that text without its
        // percent sign becomes the platform rate.
        final View dialogview = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_rules, null);
        final Dialog dialog = DialogUtils.showDialogByselfe(mContext, dialogview);
        // Not cancelable, so only the confirm and cancel buttons close it.
        dialog.setCancelable(false);

        final WheelView createRules = dialogview.findViewById(R.id.create_rules);

        // Holds 95 entries: i runs from 5 to 99 at index i - 5, so index 0 is "5%" and index 94 is
        // "99%".
        String mRulesList[] = new String[95];
        for (int i = 5; i < 100; i++) {
            mRulesList[i - 5] = i + "%";
        }

        createRules.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mRulesList));

        dialogview.findViewById(R.id.btn_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wheel's current index maps straight into the array; index 10 gives
                        // "15%".
                        tv_propotion.setText(mRulesList[createRules.getCurrentItem()]);

                        dialog.dismiss();
                    }
                });

        dialogview.findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        // 对话框显示
        dialog.show();
        // After showing, the window is anchored to the bottom with its decor padding removed, full
        // width and content height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
    }
}
