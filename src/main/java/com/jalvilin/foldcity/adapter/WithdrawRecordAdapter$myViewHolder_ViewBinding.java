/*
 * Attaches the four text fields of a WithdrawRecordAdapter.myViewHolder to views of an inflated
 * withdrawal row, looked up by resource id, and nulls them again in unbind(). A missing view or
 * one of another type makes findRequiredViewAsType throw an exception that names the quoted field.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class WithdrawRecordAdapter$myViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.myViewHolder target;

  @UiThread
  public WithdrawRecordAdapter$myViewHolder_ViewBinding(WithdrawRecordAdapter.myViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.myViewHolder target = this.target;
    // unbind() is one-shot, because the first call sets target to null and any later call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.moneyNum = null;
  }
}
