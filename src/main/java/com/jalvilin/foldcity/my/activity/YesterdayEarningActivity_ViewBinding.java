/*
 * Binds YesterdayEarningActivity's eight annotated view fields from the given root and routes
 * clicks on the back arrow to the activity's onClick. The clicked view is kept in a field so
 * unbind can detach its listener. unbind then clears the target and every field, and a second call
 * throws.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class YesterdayEarningActivity_ViewBinding implements Unbinder {
  private YesterdayEarningActivity target;

  private View view2131231030;

  @UiThread
  public YesterdayEarningActivity_ViewBinding(YesterdayEarningActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YesterdayEarningActivity_ViewBinding(final YesterdayEarningActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.tv_entropy = Utils.findRequiredViewAsType(source, R.id.textView_entropy_number, "field 'tv_entropy'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.textView_today_number, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.textView_week_number, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.textView_month_number, "field 'tv_month'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.relativeLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
    // Looked up as a plain View because only its click is used; the message names the bound method
    // for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YesterdayEarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_entropy = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.mSwipeRefreshLayout = null;
    target.rv_list = null;
    target.ly_no_date = null;

    // Detaching the listener drops the reference it holds to the activity through target.
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
