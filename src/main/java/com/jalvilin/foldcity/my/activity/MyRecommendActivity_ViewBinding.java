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

/**
 * Binds the views and click handlers of MyRecommendActivity. unbind() may run only once; a second
 * call throws.
 */
public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  private View view2131231030;

  private View view2131231571;

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecommendActivity_ViewBinding(final MyRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click source, so it is found once as a plain View, then cast
    // to TextView and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131231571 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.texView_total_number, "field 'tv_total'", TextView.class);
    target.tv_direct = Utils.findRequiredViewAsType(source, R.id.textView_direct_number, "field 'tv_direct'", TextView.class);
    target.tv_indirect = Utils.findRequiredViewAsType(source, R.id.textView_indirect_number, "field 'tv_indirect'", TextView.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_my_recommend, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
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
    MyRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call fails at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.tv_total = null;
    target.tv_direct = null;
    target.tv_indirect = null;
    target.mOrderRecyclerView = null;
    target.ly_no_date = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
