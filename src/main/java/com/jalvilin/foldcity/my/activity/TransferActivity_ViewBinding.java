/*
 * Binds TransferActivity's annotated fields to views in its layout and routes clicks on four views
 * to its onClick. Each lookup is a required lookup, so a layout that lacks any of the ids fails
 * while binding instead of later at use. unbind undoes the binding: it nulls the six fields,
 * removes the four click listeners and drops its own references.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class TransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and used there to detect a second unbind call.
   */
  private TransferActivity target;

  private View ivRightView;
  private View ivLeftView;
  private View chooseAllView;
  private View sureView;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    // Searches the window's decor view, so the layout must already be set for the lookups to find
    // anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // iv_right is both a field and a click target, so it is found once, then cast and wired to a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.textView_input_name, "field 'et_name'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.textView_transfer_number, "field 'et_number'", EditText.class);
    target.tv_number_dke = Utils.findRequiredViewAsType(source, R.id.textView_number_dke, "field 'tv_number_dke'", TextView.class);
    target.tv_arrival = Utils.findRequiredViewAsType(source, R.id.textView_arrival_number, "field 'tv_arrival'", TextView.class);
    // These views are only click targets, with no field, so only the View reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_choose_all, "method 'onClick'");
    chooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_sure, "method 'onClick'");
    sureView = view;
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
    TransferActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.et_name = null;
    target.et_number = null;
    target.tv_number_dke = null;
    target.tv_arrival = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity no longer calls into it.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
