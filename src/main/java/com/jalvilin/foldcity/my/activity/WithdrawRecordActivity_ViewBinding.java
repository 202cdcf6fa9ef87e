/*
 * Binds WithdrawRecordActivity's title, list and empty-state fields to views in its layout and
 * sends back-button clicks to its onClick. A missing id fails while binding, because every lookup
 * is required. unbind nulls the three fields, removes the back listener and clears the target.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  private View ivLeftView;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_my_comment, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // Debounced, so a fast double tap reaches onClick once and finish is not called twice.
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
    WithdrawRecordActivity target = this.target;
    // Guards against a second unbind: the target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mOrderRecyclerView = null;
    target.ly_no_date = null;

    // The back listener is removed before the reference is dropped, so the view no longer calls
    // into the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
