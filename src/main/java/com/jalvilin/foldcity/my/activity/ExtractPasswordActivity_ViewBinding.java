/*
 * Connects ExtractPasswordActivity's four view fields and its three click ids to the layout. Each
 * click goes through a debouncing listener to target.onClick. unbind clears the fields, removes
 * the listeners, and throws if the bindings were already cleared.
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

public class ExtractPasswordActivity_ViewBinding implements Unbinder {
  private ExtractPasswordActivity target;

  private View ivLeftView;
  private View authCodeView;
  private View confirmView;

  @UiThread
  public ExtractPasswordActivity_ViewBinding(ExtractPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractPasswordActivity_ViewBinding(final ExtractPasswordActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // The password field is the view with id textView_input_phone.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.textView_input_phone, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.textView_send_phone, "field 'tv_phone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // Repeated quick taps are ignored, which limits duplicate code requests and extract
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "method 'onClick'");
    authCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onClick'");
    confirmView = view;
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
    // Reads target into a local and then clears it, so a second call throws.
    ExtractPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_password = null;
    target.et_code = null;
    target.tv_phone = null;

    // Each stored view loses its listener, and the reference to the view is dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    authCodeView.setOnClickListener(null);
    authCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
