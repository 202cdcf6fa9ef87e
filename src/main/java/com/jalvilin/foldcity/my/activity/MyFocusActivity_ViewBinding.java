/*
 * Binds MyFocusActivity's title, list and no-data layout, and makes a tap on the back view call
 * target.onClick; unbind undoes this and throws if called again.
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

public class MyFocusActivity_ViewBinding implements Unbinder {
  private MyFocusActivity target;

  private View view2131231030;

  @UiThread
  public MyFocusActivity_ViewBinding(MyFocusActivity target) {
    // Searches the window's decor view, which holds the views only after the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFocusActivity_ViewBinding(final MyFocusActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the view is absent or of another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_my_comment, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    // Debouncing drops a tap that comes while an earlier click is still being handled.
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
    MyFocusActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mOrderRecyclerView = null;
    target.ly_no_date = null;

    // Detaching the listener stops later taps from reaching the target.
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
