/*
 * Binds DingDanActivity's title, RadioGroup and ViewPager fields from the root view and sends
 * debounced back-arrow clicks to onClick; unbind, allowed once, clears those fields and detaches
 * the listener.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class DingDanActivity_ViewBinding implements Unbinder {
  private DingDanActivity target;

  /**
   * Kept only so unbind can detach the back arrow's listener, since the activity has no field for
   * that view.
   */
  private View leftView;

  @UiThread
  public DingDanActivity_ViewBinding(DingDanActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanActivity_ViewBinding(final DingDanActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.login_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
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
    DingDanActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRadioGroup = null;
    target.mViewPager = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
