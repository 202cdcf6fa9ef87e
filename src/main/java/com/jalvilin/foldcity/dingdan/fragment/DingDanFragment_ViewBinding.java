/*
 * Binds DingDanFragment's radio group and pager fields to views found by id in the source view,
 * and nulls them in unbind. The constructor fails if either view is absent or of another type.
 * After one unbind, target is null, so calling it again throws.
 */
package com.jalvilin.foldcity.dingdan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class DingDanFragment_ViewBinding implements Unbinder {
  private DingDanFragment target;

  @UiThread
  public DingDanFragment_ViewBinding(DingDanFragment target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.login_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the null check above.
    this.target = null;

    target.mRadioGroup = null;
    target.mViewPager = null;
  }
}
