/*
 * Screen for filing a complaint about a comment. The comment id arrives in the launching intent.
 * Three radio buttons pick a reason, and selectTab keeps the checked button in step with the type
 * string sent to the server, whether the change comes from code or from the radio group listener.
 * Submitting passes the id, the typed remarks and the type to UserProvider. The reply comes back
 * through handleActionSuccess under the SUBLECT tag.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.ToastUtil;

/**
 * 功能：投诉评价
 */

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.editText_remarks)
    EditText et_remarks;
    @BindView(R.id.rb_language)
    RadioButton rbLanguage;
    @BindView(R.id.rb_review)
    RadioButton rbReview;
    @BindView(R.id.rb_message_not_real)
    RadioButton rbNotReal;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    private Intent intent;
    private String commentId;
    private UserProvider userProvider;
    /**
     * This tag goes with the submit request and is matched in handleActionSuccess; changing only
     * one side stops the reply from being handled.
     */
    private String SUBLECT = "subject_complaint";
    /**
     * Starts at "1", which matches the tab selected in initView. Only selectTab changes it
     * afterwards.
     */
    private String type = "1";//投诉类型

    /**
     * These tab constants are only inputs to selectTab and are not the values sent. TAB_LANGUAGE
     * maps to "1", TAB_REVIEW to "2" and TAB_NOT_REAL to "3".
     */
    public static final int TAB_LANGUAGE = 0x1;

    public static final int TAB_REVIEW = 0x2;

    public static final int TAB_NOT_REAL = 0x3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.投诉评价));
        userProvider = new UserProvider(mContext, this);
        intent = getIntent();
        commentId = intent.getStringExtra("commentId");
        // Checks the language button and sets type to "1", so a submit without touching the group
        // sends reason "1".
        selectTab(TAB_LANGUAGE);
    }

    @Override
    public void initListener() {
        // Only the three reason buttons change the selection. Any other checked id leaves type
        // unchanged.
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Setting a button that is already checked does not notify the group again, so the
                // nested setChecked inside selectTab does not call back into this listener.
                switch (checkedId) {
                    case R.id.rb_language:
                        selectTab(TAB_LANGUAGE);
                        break;
                    case R.id.rb_review:
                        selectTab(TAB_REVIEW);
                        break;
                    case R.id.rb_message_not_real:
                        selectTab(TAB_NOT_REAL);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.textView_subject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.textView_subject:

                // Remarks are sent as typed, including when empty, since nothing on this screen
                // checks them before the request.
                userProvider.subjectSuggestions(SUBLECT, URLs.SHOP_SUBLECT, commentId, et_remarks.getText().toString(), type);
                break;
        }
    }

    /**
     * Setting the checked button and type together keeps them in step. An unknown value of tab
     * changes neither.
     */
    public void selectTab(int tab) {
        switch (tab) {
            case TAB_NOT_REAL:
                rbNotReal.setChecked(true);
                type = "3";
                break;

            case TAB_LANGUAGE:
                rbLanguage.setChecked(true);
                type = "1";
                break;

            case TAB_REVIEW:
                rbReview.setChecked(true);
                type = "2";
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object data) {
        super.handleActionSuccess(action, data);
        if (action.equals(SUBLECT)) {
            BaseBean baseBean = (BaseBean) data;
            // The screen closes only on a "1111" reply. Any other code shows the server message
            // and keeps the remarks for another try.
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
                finish();
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        }
    }
}
