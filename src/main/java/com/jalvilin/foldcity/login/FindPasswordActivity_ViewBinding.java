/*
 * Wires FindPasswordActivity's fields and click handler to its layout views. The constructor looks
 * up each required view, assigns the three EditTexts and the CountDownTextView, and routes clicks
 * on three views to target.onClick. The one-argument constructor binds against the window's decor
 * view. unbind reverses this by nulling the fields and listeners, and it may run only once.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners later.
   */
  private View view2131231562;

  private View view2131230963;

  private View view2131230829;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.editText_tel_number, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.editText_new_password, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.editText_verification_code, "field 'et_code'", EditText.class);
    // The auth-code view is both a field and a click source. It is looked up once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'pop_get_code' and method 'onClick'");
    target.pop_get_code = Utils.castView(view, R.id.tv_get_auth_code, "field 'pop_get_code'", CountDownTextView.class);
    view2131231562 = view;
    // DebouncingOnClickListener filters rapid repeat clicks. doClick forwards the view to onClick,
    // where the switch on its id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_close, "method 'onClick'");
    view2131230963 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call throws because the first call already set target to null, which makes unbind
    // one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_password = null;
    target.et_code = null;
    target.pop_get_code = null;

    // The listeners are cleared so these views stop referring to the activity through their
    // anonymous listeners.
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
