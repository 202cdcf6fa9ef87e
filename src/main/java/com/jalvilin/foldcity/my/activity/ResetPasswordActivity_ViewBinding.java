/*
 * Binds ResetPasswordActivity's heading and two password fields to its fields. Clicks on the back
 * arrow and on the change-password button both go to the activity's onClick, which tells them
 * apart by view id. Both clickable views are kept so unbind can detach their listeners. unbind
 * also nulls the three fields and may run only once.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View ivLeftView;

  private View tvChangePasswordView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    // The two password inputs must be EditText views, even though their ids begin with textView,
    // or the lookup throws.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.textView_new_password, "field 'et_password'", EditText.class);
    target.et_sure = Utils.findRequiredViewAsType(source, R.id.textView_sure_password, "field 'et_sure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change button has no field; only its View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.textView_change_password, "method 'onClick'");
    tvChangePasswordView = view;
    // The debouncing listener stops a fast double tap from sending the password request twice.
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
    ResetPasswordActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.et_password = null;
    target.et_sure = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
  }
}
