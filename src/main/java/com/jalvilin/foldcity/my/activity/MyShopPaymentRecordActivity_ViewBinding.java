/*
 * Connects MyShopPaymentRecordActivity's annotated view fields to views found under a root view
 * and routes clicks on tv_right and iv_left to the activity's onClick. Every lookup is required,
 * so the layout must contain each id. unbind clears the fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.MyScrollView;
import com.jalvilin.foldcity.widget.NoScrollRecyclerView;

/**
 * 收款记录页面
 */
public class MyShopPaymentRecordActivity_ViewBinding implements Unbinder {
  private MyShopPaymentRecordActivity target;

  private View view2131231571;

  private View view2131231030;

  @UiThread
  public MyShopPaymentRecordActivity_ViewBinding(MyShopPaymentRecordActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopPaymentRecordActivity_ViewBinding(final MyShopPaymentRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click source, so it is looked up once as a View, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Kept so unbind can later detach this listener.
    view2131231571 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.detailScroll = Utils.findRequiredViewAsType(source, R.id.scrollView_message, "field 'detailScroll'", MyScrollView.class);
    target.xrv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'xrv_list'", NoScrollRecyclerView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.relativeLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
    // iv_left has no field; view2131231030 keeps it only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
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
    MyShopPaymentRecordActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.mSwipeRefreshLayout = null;
    target.detailScroll = null;
    target.xrv_list = null;
    target.ly_no_date = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
