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

/**
 * Binds the title, radio group and pager fields and the back-button click. unbind may run only
 * once.
 */
public class MyShopCommentManagementActivity_ViewBinding implements Unbinder {
  private MyShopCommentManagementActivity target;

  private View view2131231030;

  @UiThread
  public MyShopCommentManagementActivity_ViewBinding(
      MyShopCommentManagementActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopCommentManagementActivity_ViewBinding(
      final MyShopCommentManagementActivity target, View source) {
    this.target = target;

    View view;
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.login_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'mViewPager'", ViewPager.class);
    // The back button has no field on the activity. The binding holds it so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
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
    MyShopCommentManagementActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.mRadioGroup = null;
    target.mViewPager = null;

    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
