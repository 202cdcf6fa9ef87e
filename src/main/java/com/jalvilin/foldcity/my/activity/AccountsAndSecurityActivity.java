/*
 * initData asks for the user's info. Every reply arrives in handleActionSuccess, which uses the
 * action string to tell the three requests apart. headImg is the state they share: the info reply
 * sets it, a successful photo upload replaces it, and a save sends whatever it holds at that
 * moment. The order is pick, upload, wait for the reply, then save. A save sent before the upload
 * reply arrives still carries the old avatar address.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.bean.UploadPhotoBeanRes;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.utils.imageutils.ImageUtils;

/**
 * 账户与安全: my profile (avatar from the system's picker, nickname, signature) and the screens
 * that change my login password, my pay password and my bound phone.
 */
public class AccountsAndSecurityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private static final int PICK_PHOTO = 1;
    /**
     * Action tags compared with equals in handleActionSuccess to route each reply.
     */
    private String USER_INFO = "user_info";
    private String UP_HEAD = "up_head";
    private String UP_USER = "up_user";
    private HomeProvider homeProvider;
    private ImageView iv_head;
    private EditText et_nickName;
    private EditText et_userSign;
    /**
     * The avatar URL that a save sends: the current one, or the last upload.
     */
    private String headImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounts_and_security;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_middle)).setText(R.string.账户与安全);
        iv_head = findViewById(R.id.imageView_head);
        et_nickName = findViewById(R.id.editText_nick_name);
        et_userSign = findViewById(R.id.editText_user_sign);
        // Each request below passes one of the three action strings, and handleActionSuccess
        // matches on it.
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {
        homeProvider.getUserInfo(USER_INFO, URLs.USER_INFO);
    }

    @Override
    public void initListener() {
        // All six views share one listener, and onClick dispatches on the view id.
        for (int id : new int[]{R.id.iv_left, R.id.imageView_head, R.id.textView_save, R.id.textView_login_password,
                R.id.textView_pay_password, R.id.textView_change_phone}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.imageView_head:
                // The chosen image's content Uri comes back in onActivityResult under PICK_PHOTO.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
                break;
            case R.id.textView_save:
                // If the info request failed and no upload has succeeded, headImg is still null
                // when this is sent.
                homeProvider.upUserHead(UP_USER, URLs.UP_USER_HEAD, et_nickName.getText().toString().trim(), headImg,
                        et_userSign.getText().toString().trim());
                break;
            case R.id.textView_login_password:
                changePassword(getString(R.string.登录密码修改));
                break;
            case R.id.textView_pay_password:
                // Only a cached "1" selects the change title. A missing value or any other value
                // selects the set title. Putting the literal first keeps a null cache value from
                // throwing.
                boolean hasPayPassword = "1".equals(BaseApplication.getACache().getAsString("is_password"));
                changePassword(getString(hasPayPassword ? R.string.支付密码修改 : R.string.设置支付密码));
                break;
            case R.id.textView_change_phone:
                IntentUtils.JumpTo(mContext, ChangeBandPhoneActivity.class);
                break;
        }
    }

    /**
     * The login and pay password screens share one activity; only the title in the bundle differs.
     */
    private void changePassword(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        IntentUtils.JumpTo(mContext, ChangeLoginPasswordActivity.class, bundle);
    }

    /**
     * The picked photo is shown, encoded as Base64 and uploaded; the save sends its address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri leaves the avatar and headImg unchanged.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // If the Uri cannot be opened, the exception lands in the catch below and shows
                // the failure toast.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                iv_head.setImageBitmap(bitmap);
                // The upload is asynchronous. headImg changes only when the UP_HEAD reply reports
                // success, even though the new picture is already on screen.
                homeProvider.upLoadImg(UP_HEAD, URLs.UP_DATA_HEAD, ImageUtils.getInstance().Bitmap2StrByBase64(bitmap));
            } catch (Exception e) {
                ToastUtil.showMessage(mContext, getString(R.string.图片获取失败));
            }
        }
    }

    @Override
    public void handleActionSuccess(String action, Object data) {
        super.handleActionSuccess(action, data);
        if (action.equals(USER_INFO)) {
            LoginBeanRes bean = (LoginBeanRes) data;
            // Only code "1111" fills the form; any other code shows the server's message instead.
            if (bean.getCode().equals("1111")) {
                headImg = bean.getData().getAvatar();
                et_nickName.setText(bean.getData().getNick_name());
                et_userSign.setText(bean.getData().getUser_sign());
                // An empty avatar address leaves the layout's default image in place.
                if (!TextUtils.isEmpty(headImg)) {
                    Glide.with(mContext).load(headImg).into(iv_head);
                }
            } else {
                ToastUtil.showMessage(mContext, bean.getMessage());
            }
        } else if (action.equals(UP_HEAD)) {
            UploadPhotoBeanRes upload = (UploadPhotoBeanRes) data;
            if (upload.getCode().equals("1111")) {
                // The first entry's address becomes headImg, so the next save sends the new
                // avatar.
                headImg = upload.getData().get(0).getImg_address();
            } else {
                ToastUtil.showMessage(mContext, upload.getMassage());
            }
        } else if (action.equals(UP_USER)) {
            // The save reply's message is shown whatever its code.
            ToastUtil.showMessage(mContext, ((BaseBean) data).getMessage());
        }
    }
}
