/*
 * Shows a full-screen popup where the user types a numeric payment password and, for type "3" or
 * "1", sees the amount to pay. The constructor inflates the layout, binds the annotated views onto
 * this window, then wires listeners. showAtLocation raises the keyboard and focuses the field.
 * When the field reports a finished entry, the password goes to the OnPayPasswordInputFinished
 * callback, the keyboard is hidden and the window closes. setData fills the title and amount
 * texts, so it has to run after construction because it writes to bound views.
 */
package com.jalvilin.foldcity.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.my.activity.ChangeLoginPasswordActivity;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.widget.PayPsdInputView;

/**
 * 输入支付密码
 */
public class PayPasswordPopupWindow extends PopupWindow {
    Context mContext;
    private View mContentView;
    /**
     * Set through the setter and may stay null; in that case a finished entry only hides the
     * keyboard and dismisses the window.
     */
    private OnPayPasswordInputFinished onPayPasswordInputFinished;

    public void setOnPayPasswordInputFinished(OnPayPasswordInputFinished onPayPasswordInputFinished) {
        this.onPayPasswordInputFinished = onPayPasswordInputFinished;
    }

    @BindView(R.id.forget_password)
    TextView forgetPassword;

    @BindView(R.id.textView_dke_price)
    TextView tv_dkePrice;//DKE金额
    @BindView(R.id.textView_order_number)
    TextView tv_orderPrice;//订单金额
    @BindView(R.id.textView_pay_title)
    TextView tv_title;//支付title
    @BindView(R.id.linearLayout_weixin)
    LinearLayout ly_wx;//微信支付
    @BindView(R.id.view_line_one)
    View view_1;//分隔线1
    @BindView(R.id.view_line_two)
    View view_2;//分隔线2

    @BindView(R.id.pay_password)
    PayPsdInputView payPassword;

    private LayoutInflater mInflater;

    /**
     * Held from construction and used both to raise the keyboard on show and to hide it once the
     * password is complete.
     */
    private InputMethodManager imm;


    public PayPasswordPopupWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popup_pay_password, null);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(mContentView);
        // Binding must follow the inflate and come before initView and initListener, because those
        // dereference bound fields such as payPassword and forgetPassword.
        ButterKnife.bind(this, mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.MyPopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable lets the popup take key input so the soft keyboard can type into the password
        // field; setOutsideTouchable(false) keeps taps outside from dismissing it.
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        initView();
        initListener();
    }

    private void initView() {
        if (mContentView != null) {
            // Restricts the field's input type to digits, so the keyboard shown is numeric.
            payPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    private void initListener() {
        if (mContentView != null) {
            mContentView.findViewById(R.id.pay_password_ll_close)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
            // Only inputFinished acts; the difference and equality callbacks are left empty.
            payPassword.setComparePassword(new PayPsdInputView.onPasswordListener() {
                @Override
                public void onDifference(String oldPsd, String newPsd) {

                }

                @Override
                public void onEqual(String psd) {

                }

                @Override
                public void inputFinished(String psd) {
                    // The callback gets the password before dismiss runs, so the caller is
                    // notified while the window is still showing.
                    if (onPayPasswordInputFinished != null) {
                        onPayPasswordInputFinished.payPasswordInputFinished(psd);
                    }
                    if (imm != null) {
                        // The keyboard is hidden with the field's window token before dismiss
                        // removes that window.
                        imm.hideSoftInputFromWindow(payPassword.getWindowToken(), 0);
                    }
                    dismiss();
                }
            });

            forgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens ChangeLoginPasswordActivity with the string resource under the key
                    // "title", then closes this popup.
                    Bundle bundle = new Bundle();
                    bundle.putString("title",mContext.getResources().getString(R.string.支付密码修改));
                    IntentUtils.JumpTo(mContext, ChangeLoginPasswordActivity.class,bundle);
                    dismiss();
                }
            });
        }
    }

    /**
     * Empties the entered password; the null check keeps it from throwing once unbind has set
     * payPassword to null.
     */
    public void clearPassword() {
        if (payPassword != null) {
            payPassword.cleanPsd();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Runs after super.showAtLocation, so the window exists when the keyboard is toggled and
        // the field asks for focus.
        imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_IMPLICIT_ONLY);
        payPassword.setFocusable(true);
        payPassword.setFocusableInTouchMode(true);
        payPassword.requestFocus();
        // 200 ms later, on the main thread, the keyboard is shown for the field that focus was
        // requested on; a show, not a toggle, so it stays up whatever the first toggle did.
        payPassword.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(payPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * 输入支付密码完成
     */
    public interface OnPayPasswordInputFinished {
        void payPasswordInputFinished(String psd);
    }

    /**
     * 设置DKE,订单金额
     * @param dkePrice
     * @param exchangeRate
     */
    public void setData(double dkePrice, double exchangeRate, String orderAmount, String type) {
        // type must be non-null, because equals is called on it. Types "3" and "1" both hide the
        // two separator lines and the row bound to linearLayout_weixin; any other value leaves
        // every view as it was.
        if (type.equals("3")) {
            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            ly_wx.setVisibility(View.GONE);
            tv_title.setText("支付DKE数量");
            // orderAmount must parse as a double. Example: orderAmount "100", dkePrice 2 and
            // exchangeRate 5 give 100 / 2 / 5 = 10 before DateUtil.round. A zero dkePrice or
            // exchangeRate gives Infinity or NaN, not an exception.
            double result = Double.valueOf(orderAmount) / dkePrice / exchangeRate;//DKE数量
            tv_dkePrice.setText(DateUtil.round(result) + " DKE");//DKE数量
            tv_orderPrice.setText("￥" + orderAmount);//订单金额
        } else if (type.equals("1")) {
            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            ly_wx.setVisibility(View.GONE);
            tv_title.setText("支付金额");
            // Type "1" shows the order amount itself, with no conversion, in the tv_dkePrice view
            // and leaves tv_orderPrice unchanged.
            tv_dkePrice.setText("￥" + orderAmount);//订单金额
        }
    }
}
