/*
 * Binds four fields of SurePasswordActivity and sends clicks on the back, get-code and confirm
 * views to its onClick, which switches on those same three ids. unbind reverses all of this once;
 * a second call throws.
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

public class SurePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings are already gone.
   */
  private SurePasswordActivity target;

  private View view2131231030;

  private View view2131231562;

  private View view2131231378;

  @UiThread
  public SurePasswordActivity_ViewBinding(SurePasswordActivity target) {
    // Uses the decor view as the root, so the layout must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurePasswordActivity_ViewBinding(final SurePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    // et_password is bound to the textView_input_phone id as an EditText. The lookup throws if the
    // view is missing or is not an EditText.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.textView_input_phone, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.textView_send_phone, "field 'tv_phone'", TextView.class);
    // These three views get listeners but no field on the activity. The private fields keep them
    // so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    // The debouncing listener ignores repeat clicks until it re-enables on the main thread, so a
    // double tap on confirm does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "method 'onClick'");
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onClick'");
    view2131231378 = view;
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
    SurePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind hit the check above and throw.
    this.target = null;

    target.tv_title = null;
    target.et_password = null;
    target.et_code = null;
    target.tv_phone = null;

    // Detaching each listener drops the reference from the view back to the activity captured by
    // the anonymous class.
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
  }
}
