/*
 * Binds PaySuccessActivity's annotated views and click handlers. The constructor looks up each id
 * under the source view, assigns the typed view to the activity's package-visible field, and for
 * tv_right, iv_left and textView_share_shop attaches a listener that forwards to the activity's
 * onClick. It keeps those three clicked views so that unbind can detach their listeners. unbind
 * clears target first, so a second call throws.
 */
package com.jalvilin.foldcity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View tvRightView;
  private View ivLeftView;
  private View shareShopView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this binding is created. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    View view;
    // tv_right is needed both as a field and as a click source. It is looked up once, cast,
    // remembered in tvRightView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing base class drops a click that arrives in quick succession after another, so
    // one tap cannot, for example, finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_shopImage = Utils.findRequiredViewAsType(source, R.id.imageView_shop_icon, "field 'iv_shopImage'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.textView_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.textView_pay_number, "field 'tv_number'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.textView_transaction_type, "field 'tv_type'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.textView_pay_way, "field 'tv_way'", TextView.class);
    target.tv_pay_number = Utils.findRequiredViewAsType(source, R.id.textView_payment_number, "field 'tv_pay_number'", TextView.class);
    target.tv_back_number = Utils.findRequiredViewAsType(source, R.id.textView_back_number, "field 'tv_back_number'", TextView.class);
    target.tv_other_number = Utils.findRequiredViewAsType(source, R.id.textView_other_number, "field 'tv_other_number'", TextView.class);
    // iv_left and textView_share_shop are bound only for clicks, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_share_shop, "method 'onClick'");
    shareShopView = view;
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
    PaySuccessActivity target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.iv_shopImage = null;
    target.tv_shop_name = null;
    target.tv_number = null;
    target.tv_type = null;
    target.tv_way = null;
    target.tv_pay_number = null;
    target.tv_back_number = null;
    target.tv_other_number = null;

    // Removing the listeners matters because each one captures target. If they stayed, the views
    // would keep the activity reachable after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    shareShopView.setOnClickListener(null);
    shareShopView = null;
  }
}
