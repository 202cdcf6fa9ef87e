/*
 * Connects FillCoinActivity to its layout: it looks up every field's view by id under a root view
 * and assigns it to the activity. It also attaches debounced click listeners that forward to
 * onClick for five ids. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once. The imageView_left id handled in onClick is not wired up here.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class FillCoinActivity_ViewBinding implements Unbinder {
  private FillCoinActivity target;

  /**
   * Views carrying click listeners are kept so that unbind can detach them; plain fields need no
   * such reference.
   */
  private View ivRightView;
  private View ivLeftView;
  private View linearLayoutFillCoinView;
  private View linearLayoutBoundAddressView;
  private View textViewSureView;

  @UiThread
  public FillCoinActivity_ViewBinding(FillCoinActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillCoinActivity_ViewBinding(final FillCoinActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired* calls throw when an id is missing from the layout or has the wrong type,
    // so the activity fails at bind time rather than later with a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // iv_right is both a field and a click source, so it is looked up once and then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // Each listener is a DebouncingOnClickListener, which drops a click that follows another too
    // quickly, before calling target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fill = Utils.findRequiredViewAsType(source, R.id.textView_fill_coin, "field 'tv_fill'", TextView.class);
    target.tv_fill_address = Utils.findRequiredViewAsType(source, R.id.textView_erweima, "field 'tv_fill_address'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.textView_bound_address, "field 'tv_default'", TextView.class);
    target.tv_default_address = Utils.findRequiredViewAsType(source, R.id.texTView_address, "field 'tv_default_address'", TextView.class);
    target.ly_number = Utils.findRequiredViewAsType(source, R.id.linearLayout_input_number, "field 'ly_number'", LinearLayout.class);
    target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.textView_no_address, "field 'tv_no_address'", TextView.class);
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.imageView_erweima, "field 'iv_erweima'", ImageView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.editText_fill_number, "field 'et_number'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.editText_fill_password, "field 'et_password'", EditText.class);
    // These four views are click sources only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_fill_coin, "method 'onClick'");
    linearLayoutFillCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_bound_address, "method 'onClick'");
    linearLayoutBoundAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_sure, "method 'onClick'");
    textViewSureView = view;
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
    FillCoinActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the window even if the activity object
    // outlives it.
    target.tv_title = null;
    target.iv_right = null;
    target.tv_fill = null;
    target.tv_fill_address = null;
    target.tv_default = null;
    target.tv_default_address = null;
    target.ly_number = null;
    target.tv_no_address = null;
    target.iv_erweima = null;
    target.et_number = null;
    target.et_password = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity through target.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    linearLayoutFillCoinView.setOnClickListener(null);
    linearLayoutFillCoinView = null;
    linearLayoutBoundAddressView.setOnClickListener(null);
    linearLayoutBoundAddressView = null;
    textViewSureView.setOnClickListener(null);
    textViewSureView = null;
  }
}
