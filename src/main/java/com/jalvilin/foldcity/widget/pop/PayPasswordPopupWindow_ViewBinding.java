/*
 * Connects a PayPasswordPopupWindow to the views of its inflated layout. The constructor looks up
 * each id under source and stores it in the matching field, and unbind sets those same eight
 * fields back to null. Utils.findRequiredViewAsType and findRequiredView fail with an exception
 * naming the field when a required view is absent, so a layout without one of these ids breaks
 * construction.
 */
package com.jalvilin.foldcity.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.PayPsdInputView;

public class PayPasswordPopupWindow_ViewBinding implements Unbinder {
  private PayPasswordPopupWindow target;

  @UiThread
  public PayPasswordPopupWindow_ViewBinding(PayPasswordPopupWindow target, View source) {
    this.target = target;

    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    target.tv_dkePrice = Utils.findRequiredViewAsType(source, R.id.textView_dke_price, "field 'tv_dkePrice'", TextView.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.textView_order_number, "field 'tv_orderPrice'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.textView_pay_title, "field 'tv_title'", TextView.class);
    target.ly_wx = Utils.findRequiredViewAsType(source, R.id.linearLayout_weixin, "field 'ly_wx'", LinearLayout.class);
    // The two separator lines are kept as plain View, so only their presence is checked, not their
    // class.
    target.view_1 = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_2'");
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", PayPsdInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordPopupWindow target = this.target;
    // unbind works once: this.target is cleared before the fields, so a second call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPassword = null;
    target.tv_dkePrice = null;
    target.tv_orderPrice = null;
    target.tv_title = null;
    target.ly_wx = null;
    target.view_1 = null;
    target.view_2 = null;
    target.payPassword = null;
  }
}
