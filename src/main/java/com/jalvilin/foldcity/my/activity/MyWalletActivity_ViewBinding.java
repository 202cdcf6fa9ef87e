/*
 * Connects MyWalletActivity to its views: the constructor looks up each required view under the
 * source root, stores it in the activity's fields, and sends clicks on four views to the
 * activity's single onClick. The four clickable views are also kept here so that unbind can detach
 * their listeners. unbind then clears the activity's fields. It may run only once per binding.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null means the bindings are already cleared, which
   * unbind checks first.
   */
  private MyWalletActivity target;

  private View tvRightView;

  private View ivLeftView;

  private View tvCopyAddressView;

  private View tvBindImmediatelyView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so every lookup below searches the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or it is not a TextView; the quoted text only names
    // the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click source, so it is looked up once, cast for the field,
    // and kept in tvRightView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run once
    // more, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_wallet_address, "field 'tv_address'", TextView.class);
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.image_erweima, "field 'iv_erweima'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.textView_add_wallet, "field 'tv_add'", TextView.class);
    target.ly_have_data = Utils.findRequiredViewAsType(source, R.id.linearLayout_have_data, "field 'ly_have_data'", LinearLayout.class);
    target.ly_no_data = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_no_data'", LinearLayout.class);
    // The back arrow has no field in the activity; only its View is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_copy_address, "method 'onClick'");
    tvCopyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_bind_immediately, "method 'onClick'");
    tvBindImmediatelyView = view;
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
    MyWalletActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.tv_address = null;
    target.iv_erweima = null;
    target.tv_add = null;
    target.ly_have_data = null;
    target.ly_no_data = null;

    // Removing the listeners drops the anonymous classes that still hold the activity, so the
    // views no longer reach it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCopyAddressView.setOnClickListener(null);
    tvCopyAddressView = null;
    tvBindImmediatelyView.setOnClickListener(null);
    tvBindImmediatelyView = null;
  }
}
