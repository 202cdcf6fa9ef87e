/*
 * Binds TimeSortingFragment's list and empty-state views by id from the root view and clears them
 * in unbind. The constructor throws if either id is missing or has the wrong type. Calling unbind
 * twice throws, because the target is nulled on the first call.
 */
package com.jalvilin.foldcity.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TimeSortingFragment_ViewBinding implements Unbinder {
  private TimeSortingFragment target;

  @UiThread
  public TimeSortingFragment_ViewBinding(TimeSortingFragment target, View source) {
    this.target = target;

    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_earning_list, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ly_noDate = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_noDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSortingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRecyclerView = null;
    target.ly_noDate = null;
  }
}
