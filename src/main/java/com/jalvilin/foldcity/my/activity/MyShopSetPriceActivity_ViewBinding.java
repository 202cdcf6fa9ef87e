/*
 * The constructor fills both fields and attaches the two click listeners. It keeps the clicked
 * views so that unbind can detach the listeners again. unbind empties the fields and listeners and
 * may run only once.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

/**
 * Looks up the amount field and the title. The back and confirm buttons go to target.onClick.
 */
public class MyShopSetPriceActivity_ViewBinding implements Unbinder {
  private MyShopSetPriceActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this view.
   */
  private View viewIvLeft;

  /**
   * Kept for the same reason as the back button.
   */
  private View viewBtnSure;

  @UiThread
  public MyShopSetPriceActivity_ViewBinding(MyShopSetPriceActivity target) {
    // Searches the whole window, so the layout must already be set; a missing required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopSetPriceActivity_ViewBinding(final MyShopSetPriceActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    // Looked up only to route the click; no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewBtnSure = view;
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
    MyShopSetPriceActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvMiddle = null;

    // Removing the listeners drops the references the anonymous classes hold to target.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
