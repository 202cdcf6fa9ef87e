/*
 * Fills AllOrderFragment's list and empty-layout fields with views found by id under the given
 * root, and clears them again in unbind. findRequiredViewAsType fails in the constructor if a view
 * is missing or has another type. unbind works once: after the first call target is null, so a
 * second call throws.
 */
package com.jalvilin.foldcity.dingdan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  @UiThread
  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_earning_list, "field 'mOrderRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ly_no_date = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'ly_no_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRecyclerView = null;
    target.ly_no_date = null;
  }
}
