/*
 * Lets a user rate a shop. initView reads the intent extras, shows the shop's name and logo, and
 * builds a HomeProvider with this screen as its listener. Submitting checks the text, then sends
 * stars, text and anonymity through the provider, tagged with ADD_COMMENT. The reply comes back in
 * handleActionSuccess, which shows its message and closes the screen only on code "1111". initData
 * loads nothing, so the screen runs on its extras alone.
 */
package com.jalvilin.foldcity.dingdan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

/**
 * 评价商家: stars, text and an anonymous choice for the order whose id the extra "mallId" holds;
 * "storeName" and "storeLogo" show the shop. A review sent closes the screen.
 */
public class CommentShopActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The tag sent with the request and matched in handleActionSuccess; the two must stay equal,
     * or the reply is ignored.
     */
    private String ADD_COMMENT = "add_comment";
    private HomeProvider homeProvider;
    private String mallId;
    private RatingBar rb_star;
    private EditText et_content;
    private CheckBox cb_anonymous;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_shop;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_middle)).setText(R.string.评价商家);
        // Kept for the submit; a missing extra leaves it null, and it is passed on as is.
        mallId = getIntent().getStringExtra("mallId");
        ((TextView) findViewById(R.id.textView_shop_name)).setText(getIntent().getStringExtra("storeName"));
        String logo = getIntent().getStringExtra("storeLogo");
        ImageView iv_logo = findViewById(R.id.imageView_shop_icon);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank logo falls back to
        // the default image; both branches round corners with radius 5.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).transform(new GlideRoundTransform(mContext, 5)).into(iv_logo);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_default_image_two).transform(new GlideRoundTransform(mContext, 5)).into(iv_logo);
        }
        rb_star = findViewById(R.id.ratingBar_star);
        et_content = findViewById(R.id.editText_content);
        cb_anonymous = findViewById(R.id.checkBox_anonymous);
        // Passing this as the listener is what routes the reply back into handleActionSuccess.
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.textView_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Stars go out as an int string, so getRating() of 3.5 is truncated to "3".
            case R.id.textView_submit:
                // Trimming first means text of only spaces counts as empty and is refused.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMessage(mContext, getString(R.string.请输入评价内容));
                    return;
                }
                // Reviews list an is_anonymous of "0" without the name.
                homeProvider.getAddComment(ADD_COMMENT, URLs.ADD_COMMENT, mallId, content,
                        String.valueOf((int) rb_star.getRating()), cb_anonymous.isChecked() ? "0" : "1");
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        // Any other action only gets the base handling from super.
        if (action.equals(ADD_COMMENT)) {
            BaseBean bean = (BaseBean) result;
            ToastUtil.showMessage(mContext, bean.getMessage());
            // Any code other than "1111" leaves the screen open with the message shown, so the
            // user can edit and send again.
            if ("1111".equals(bean.getCode())) {
                finish();
            }
        }
    }
}
