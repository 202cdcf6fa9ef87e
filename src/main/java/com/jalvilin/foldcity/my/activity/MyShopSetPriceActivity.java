/*
 * Collects an amount from the user and returns it to the caller as the QRCode string extra. A text
 * watcher fixes the input as it changes: it keeps at most two decimals, puts 0 before a lone dot
 * and cuts a leading zero that is not followed by a dot. The confirm button rejects empty input
 * and values not above zero, then sets result code 1 and finishes.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.utils.ToastUtil;

public class MyShopSetPriceActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;

    @Override
    public void initView() {
        tvMiddle.setText(getResources().getString(R.string.设置金额));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")){
                    // The count of digits after the dot is length - 1 - dotIndex; e.g. "12.345"
                    // gives 6 - 1 - 2 = 3 > 2, so it is cut to "12.34".
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText runs this watcher again, and the shortened text passes every
                        // check unchanged, so it does not loop.
                        etName.setText(s);
                        etName.setSelection(s.length());
                    }
                }
                // trim().substring(0) is the whole trimmed text, so only a lone "." matches, and
                // it becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etName.setText(s);
                    etName.setSelection(2);
                }

                // A leading 0 followed by anything but a dot keeps only the 0; e.g. "05" becomes
                // "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etName.setText(s.subSequence(0, 1));
                        etName.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_left, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left: //关闭页面
                finish ();
                break;
            case R.id.btn_sure: //确定
                String price=etName.getText().toString();
                if (TextUtils.isEmpty(price)){
                    ToastUtil.showMessage ( mContext,getResources().getString(R.string.金额不能为空) );
                    return;
                }
                // The text is parsed as a double, so "0" and "0.00" are both rejected here.
                if (Double.valueOf(price)<= 0.0){
                    ToastUtil.showMessage ( mContext,getResources().getString(R.string.金额不能为0) );
                    return;
                }
                Intent intent=new Intent(  );
                intent.putExtra("QRCode",price);
                // The caller reads the amount from the QRCode extra of this Intent.
                setResult(1,intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myshop_set_price;
    }
}
