/*
 * Connects LoginVerificationCodeActivity to its layout. The constructor finds the phone and code
 * EditTexts and the CountDownTextView under a root view and stores them in the activity's fields.
 * It then sends clicks from five views through debouncing listeners to the activity's single
 * onClick. Each clickable view is kept in a field so that unbind can remove its listener later.
 * unbind may run only once, and it leaves the activity's bound fields null.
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
import com.jalvilin.foldcity.widget.CountDownTextView;

public class LoginVerificationCodeActivity_ViewBinding implements Unbinder {
  private LoginVerificationCodeActivity target;

  private View view2131231562;

  private View view2131231460;

  private View view2131231403;

  private View view2131230829;

  private View view2131231494;

  @UiThread
  public LoginVerificationCodeActivity_ViewBinding(LoginVerificationCodeActivity target) {
    // The window's decor view is used as the search root, so this must run after the activity has
    // set its content view; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationCodeActivity_ViewBinding(final LoginVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.editText_tel_number, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.editText_verification_code, "field 'et_code'", EditText.class);
    // This view is both the pop_get_code field and a click source, so it is looked up once and
    // then cast, not found twice.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'pop_get_code' and method 'onClick'");
    target.pop_get_code = Utils.castView(view, R.id.tv_get_auth_code, "field 'pop_get_code'", CountDownTextView.class);
    view2131231562 = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // dispatched, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_phone_password, "method 'onClick'");
    view2131231460 = view;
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
    LoginVerificationCodeActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.pop_get_code = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which it
    // holds through the captured target.
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
  }
}
