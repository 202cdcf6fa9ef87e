/*
 * Connects MyShopCustomFindActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields and sends clicks on four views to onViewClicked, and unbind
 * undoes all of this. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once, because a second call finds target null and throws.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalvilin.foldcity.R;

public class MyShopCustomFindActivity_ViewBinding implements Unbinder {
  private MyShopCustomFindActivity target;

  private View view2131230832;

  private View view2131231030;

  private View view2131231277;

  private View view2131231270;

  @UiThread
  public MyShopCustomFindActivity_ViewBinding(MyShopCustomFindActivity target) {
    // Uses the window's decor view as the root searched for each id, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopCustomFindActivity_ViewBinding(final MyShopCustomFindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if source has no view with that id or the view is not of the given type;
    // the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The search button is both a bound field and a click source, so it is found once, cast to
    // TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'bt_search' and method 'onViewClicked'");
    target.bt_search = Utils.castView(view, R.id.btn_search, "field 'bt_search'", TextView.class);
    view2131230832 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one, then passes
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.textView_get_money, "field 'tv_money'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.textView_money_total, "field 'tv_total'", TextView.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_my_order_recycler_view, "field 'mOrderRecyclerView'", XRecyclerView.class);
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.linearLayout_all, "field 'ly_all'", LinearLayout.class);
    target.ly_no = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_no'", LinearLayout.class);
    // The back arrow and the two date rows are only click sources, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCustomFindActivity target = this.target;
    // A null target is the sign that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.tv_title = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.bt_search = null;
    target.tv_money = null;
    target.tv_total = null;
    target.mOrderRecyclerView = null;
    target.ly_all = null;
    target.ly_no = null;

    // Each anonymous listener holds the final target, so detaching the listeners drops the views'
    // references to the activity.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
  }
}
