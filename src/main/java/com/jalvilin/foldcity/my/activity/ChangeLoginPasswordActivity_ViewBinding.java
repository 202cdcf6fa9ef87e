/*
 * Attaches a ChangeLoginPasswordActivity to its views. Three fields are filled from the layout.
 * Clicks from three sources, the left icon, the code button and the confirm text, are sent to the
 * activity's onClick. Each click source is kept here so unbind can detach it after the fields are
 * cleared.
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

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
  private ChangeLoginPasswordActivity target;

  /**
   * These click sources have no matching field on the activity, so these references are the only
   * way unbind can reach them.
   */
  private View view2131231030;

  private View view2131231562;

  private View view2131231378;

  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target) {
    // Defaults the search root to the decor view, which holds the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(final ChangeLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.textView_send_phone, "field 'tv_phone'", TextView.class);
    // Each lookup throws with its quoted description if the id is missing or has another type, so
    // a layout mismatch shows up when the activity binds, not at first use.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    // The debouncing listener ignores rapid repeat clicks, then calls the shared onClick with the
    // clicked view. The activity tells the sources apart by id.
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
    ChangeLoginPasswordActivity target = this.target;
    // Once this check passes, the binding is spent, and binding again needs a new object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.tv_phone = null;
    target.et_code = null;

    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
  }
}
