/*
 * Binds MyShopQRCodeActivity's image, amount and name views from a root view and sends clicks on
 * iv_left, textView_save_photo and textView_set_money to the activity's single onClick, which
 * tells them apart by view id. Each click view is kept in a field so unbind can detach its
 * listener. unbind then nulls the activity fields, and calling it a second time throws
 * IllegalStateException.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class MyShopQRCodeActivity_ViewBinding implements Unbinder {
  private MyShopQRCodeActivity target;

  private View view2131231480;

  private View view2131231477;

  private View view2131231030;

  @UiThread
  public MyShopQRCodeActivity_ViewBinding(MyShopQRCodeActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopQRCodeActivity_ViewBinding(final MyShopQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails and reports the quoted field name when the layout lacks that id.
    target.imageZxing = Utils.findRequiredViewAsType(source, R.id.image_zxing, "field 'imageZxing'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.textView_qccode_price, "field 'tv_price'", TextView.class);
    target.ly_price = Utils.findRequiredViewAsType(source, R.id.linearLayout_wallet_number, "field 'ly_price'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_shop_name, "field 'tv_name'", TextView.class);
    // Click-only views have no activity field, and the local view is reused for each lookup and
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_save_photo, "method 'onClick'");
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_set_money, "method 'onClick'");
    view2131231480 = view;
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
    MyShopQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind is caught by the null check.
    this.target = null;

    target.imageZxing = null;
    target.tv_price = null;
    target.ly_price = null;
    target.tv_name = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
  }
}
