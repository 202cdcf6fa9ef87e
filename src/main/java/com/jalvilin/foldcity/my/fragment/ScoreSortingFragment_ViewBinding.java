/*
 * Binds ScoreSortingFragment's list and empty-state views from the root view by id, and clears
 * them in unbind. A missing id or a view of the wrong type makes the constructor throw. A second
 * unbind throws because the target is already null.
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

public class ScoreSortingFragment_ViewBinding implements Unbinder {
  private ScoreSortingFragment target;

  @UiThread
  public ScoreSortingFragment_ViewBinding(ScoreSortingFragment target, View source) {
    this.target = target;

    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_earning_list, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ly_noDate = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_noDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreSortingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRecyclerView = null;
    target.ly_noDate = null;
  }
}
