/*
 * Connects LoginPasswordActivity's two EditText fields and its onClick method to the layout. The
 * constructor finds each required view, assigns the fields and attaches a debouncing listener to
 * four views, all of which forward to target.onClick. The one-argument constructor uses the
 * activity window's decor view as the search root. unbind clears the fields and detaches every
 * listener; a second call throws.
 */
package com.jalvilin.foldcity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  /**
   * References to the four clickable views, held only so unbind can remove their listeners.
   */
  private View view2131230963;

  private View view2131231403;

  private View view2131230829;

  private View view2131231494;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the view is missing or of
    // another type, so a layout mismatch shows up at bind time.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.editText_tel_number, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'et_password'", EditText.class);
    // This view is only a click source, so it is not assigned to any field on the activity.
    view = Utils.findRequiredView(source, R.id.imageView_close, "method 'onClick'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_forget_password, "method 'onClick'");
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_sign_up, "method 'onClick'");
    view2131231494 = view;
    // All four listeners call the same onClick, which tells the views apart by id.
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
    LoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeat call hits the check above.
    this.target = null;

    target.et_phone = null;
    target.et_password = null;

    // Each listener is detached before its reference is dropped.
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
  }
}
