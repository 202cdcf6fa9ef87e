/*
 * Shows the result of a merchant review from the "result" extra. Only the exact text "未通过审核"
 * counts as a failure: it shows the failure icon and text, plus the reason cached under "reason"
 * in ACache. Any other value shows the success icon with the in-review text. The confirm button
 * then either sends the user to SubmitQualificationsActivity to resubmit, or just closes the
 * screen.
 */
package com.jalvilin.foldcity.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.utils.IntentUtils;

/**
 * 审核结果
 */
public class ReviewResultActivity extends BaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.imageView_review_result)
    ImageView iv_result;
    @BindView(R.id.texTView_result_content)
    TextView tv_content;
    @BindView(R.id.textView_result)
    TextView tv_result;
    private String result;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_result;
    }

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.商家入驻));
        result = getIntent().getStringExtra("result");
        // The extra is compared with a literal string, not a string resource, so it must match
        // exactly.
        if (result.equals("未通过审核")) {
            iv_result.setImageResource(R.mipmap.icon_review_faile);
            tv_content.setText(getResources().getString(R.string.审核失败));
            // The reason is read from the app cache, not from the intent.
            tv_result.setText(BaseApplication.getACache().getAsString("reason"));
        } else {
            iv_result.setImageResource(R.mipmap.icon_review_success);
            tv_content.setText(getResources().getString(R.string.审核中));
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.textView_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.textView_sure:
                // The same literal check as initView decides the button's action.
                if (result.equals("未通过审核")) {
                    Bundle bundle = new Bundle();
                    // The cached "mall_id" is passed on as "MallId" for the resubmission screen.
                    bundle.putString("MallId", BaseApplication.getACache().getAsString("mall_id"));
                    IntentUtils.JumpTo(mContext, SubmitQualificationsActivity.class, bundle);
                    // The activity finishes after the jump, so going back from the submission
                    // screen does not return here.
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
