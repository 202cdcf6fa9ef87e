/*
 * Binds YesterdayRankingActivity's title, right icon, list and no-data views, and routes clicks on
 * three views to its onClick. It keeps each clicked view in a private field so that unbind can
 * remove its listener. unbind also clears the four activity fields, and a second call throws
 * IllegalStateException.
 */
package com.jalvilin.foldcity.home.activity;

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
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class YesterdayRankingActivity_ViewBinding implements Unbinder {
  private YesterdayRankingActivity target;

  /**
   * These three fields exist only so unbind can detach the click listeners.
   */
  private View view7f08009d;

  private View view7f0800f8;

  private View view7f08030a;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public YesterdayRankingActivity_ViewBinding(YesterdayRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YesterdayRankingActivity_ViewBinding(final YesterdayRankingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // iv_right is both a field and a click target, so it is found once and the same instance gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_my_comment, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
    // The back and recommend views are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view7f08009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_want_recommend, "method 'onClick'");
    view7f08030a = view;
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
    // Nulling the target first makes a repeated call throw instead of clearing twice.
    YesterdayRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.mOrderRecyclerView = null;
    target.ly_no_date = null;

    // Removes the listeners, which capture the activity, so no click reaches onClick after unbind.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f08009d.setOnClickListener(null);
    view7f08009d = null;
    view7f08030a.setOnClickListener(null);
    view7f08030a = null;
  }
}
