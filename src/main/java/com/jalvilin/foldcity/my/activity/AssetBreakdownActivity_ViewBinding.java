/*
 * Connects an AssetBreakdownActivity to its views. The constructor fills the title text, the
 * pull-to-load list and the empty-data layout into the activity's fields. It also sends clicks on
 * the title and the left icon to the activity's onClick. unbind later undoes all of this and may
 * run only once per binding.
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

public class AssetBreakdownActivity_ViewBinding implements Unbinder {
  private AssetBreakdownActivity target;

  /**
   * Kept here so unbind can detach the listener. The title view is both a bound field and a click
   * source, and unbind nulls the activity's field before it removes listeners.
   */
  private View view2131231567;

  private View view2131231030;

  @UiThread
  public AssetBreakdownActivity_ViewBinding(AssetBreakdownActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetBreakdownActivity_ViewBinding(final AssetBreakdownActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field and method in the exception raised when the id
    // is absent. One lookup serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_middle, "field 'tv_title'", TextView.class);
    view2131231567 = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the rest to the activity's
    // shared onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_my_comment, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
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
    AssetBreakdownActivity target = this.target;
    // A second unbind fails here instead of reaching the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mOrderRecyclerView = null;
    target.ly_no_date = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so a view kept
    // elsewhere no longer reaches it.
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
