/*
 * Binds EntropyValueActivity's eleven view fields (summary texts, refresh layout, scroll view,
 * list and empty-state views) by id under the given root, failing if any is missing or of the
 * wrong class. It routes debounced back-arrow clicks to the activity's onClick. unbind may run
 * once; it nulls those fields and detaches the listener.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.MyScrollView;
import com.jalvilin.foldcity.widget.NoScrollRecyclerView;

public class EntropyValueActivity_ViewBinding implements Unbinder {
  private EntropyValueActivity target;

  /**
   * The back arrow has no field in the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View leftView;

  @UiThread
  public EntropyValueActivity_ViewBinding(EntropyValueActivity target) {
    // Searching from the window's decor view requires the activity's content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntropyValueActivity_ViewBinding(final EntropyValueActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.tv_entropy = Utils.findRequiredViewAsType(source, R.id.textView_entropy_number, "field 'tv_entropy'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.textView_today_number, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.textView_week_number, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.textView_month_number, "field 'tv_month'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The scroll view and list are checked against their custom widget classes, so the layout must
    // declare views of those types or subclasses, or binding throws.
    target.detailScroll = Utils.findRequiredViewAsType(source, R.id.scrollView_message, "field 'detailScroll'", MyScrollView.class);
    target.rl_biaoqian = Utils.findRequiredViewAsType(source, R.id.relativeLayout_biaoqian, "field 'rl_biaoqian'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", NoScrollRecyclerView.class);
    target.tv_jilu = Utils.findRequiredViewAsType(source, R.id.texView_jilu, "field 'tv_jilu'", TextView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.relativeLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // removes the listener.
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
    EntropyValueActivity target = this.target;
    // Reading target into a local lets the method mark the binding cleared before nulling fields;
    // a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_entropy = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.mSwipeRefreshLayout = null;
    target.detailScroll = null;
    target.rl_biaoqian = null;
    target.rv_list = null;
    target.tv_jilu = null;
    target.ly_no_date = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
