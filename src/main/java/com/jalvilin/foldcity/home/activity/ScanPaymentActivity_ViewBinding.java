/*
 * Connects ScanPaymentActivity's annotated fields and click handler to the views of its layout.
 * The one-argument constructor searches the activity's decor view. The two-argument one looks up
 * each required id in source and casts it to the field's type. It also puts a
 * DebouncingOnClickListener on the five clickable views, forwarding each tap to target.onClick.
 * Each clickable view is also kept in its own field so that unbind can detach its listener; unbind
 * nulls every bound field and listener and may run only once.
 */
package com.jalvilin.foldcity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class ScanPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ScanPaymentActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; each is assigned
   * below, next to its id lookup.
   */
  private View view2131231030;

  private View view2131231076;

  private View view2131231053;

  private View view2131230766;

  private View view2131230962;

  @UiThread
  public ScanPaymentActivity_ViewBinding(ScanPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanPaymentActivity_ViewBinding(final ScanPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.mPaymentMoney = Utils.findRequiredViewAsType(source, R.id.act_scan_payment_money, "field 'mPaymentMoney'", EditText.class);
    target.tv_dke_message = Utils.findRequiredViewAsType(source, R.id.textView_dke_message, "field 'tv_dke_message'", TextView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.imageView_we_chat, "field 'iv_chat'", ImageView.class);
    target.iv_gold = Utils.findRequiredViewAsType(source, R.id.imageView_gold, "field 'iv_gold'", ImageView.class);
    // Submit is both a field and a click target, so it is found once, cast for the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.act_scan_payment_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.act_scan_payment_submit, "field 'mSubmit'", TextView.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dke = Utils.findRequiredViewAsType(source, R.id.textView_dke, "field 'tv_dke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_cancel, "field 'iv_cancel' and method 'onClick'");
    target.iv_cancel = Utils.castView(view, R.id.imageView_cancel, "field 'iv_cancel'", ImageView.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_zhesuan = Utils.findRequiredViewAsType(source, R.id.linearLayout_zhesuan, "field 'ly_zhesuan'", LinearLayout.class);
    // The back view and the we_chat and gold rows have no field; they are looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_we_chat, "method 'onClick'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_gold, "method 'onClick'");
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanPaymentActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mPaymentMoney = null;
    target.tv_dke_message = null;
    target.iv_chat = null;
    target.iv_gold = null;
    target.mSubmit = null;
    target.tv_dke = null;
    target.iv_cancel = null;
    target.ly_zhesuan = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
