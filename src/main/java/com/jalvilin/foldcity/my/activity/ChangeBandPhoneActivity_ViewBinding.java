/*
 * Binds a ChangeBandPhoneActivity to its layout. The constructor fills the title, phone, code and
 * countdown fields. It routes clicks from the countdown, the left icon and the confirm button to
 * the activity's onClick, and keeps each clicked view so unbind can remove its listener. unbind
 * clears the fields and the listeners and may be called only once per binding.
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
import com.jalvilin.foldcity.widget.CountDownTextView;

public class ChangeBandPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBandPhoneActivity target;

  /**
   * The countdown view is held twice, as the activity's pop_get_code field and here, because
   * unbind nulls that field before it detaches the listener.
   */
  private View view2131231562;

  private View view2131231030;

  private View view2131230829;

  @UiThread
  public ChangeBandPhoneActivity_ViewBinding(ChangeBandPhoneActivity target) {
    // Searches the whole window, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBandPhoneActivity_ViewBinding(final ChangeBandPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.textView_input_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // castView checks that the found view is a CountDownTextView. A layout with another type at
    // this id fails during binding, not at the first click.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'pop_get_code' and method 'onClick'");
    target.pop_get_code = Utils.castView(view, R.id.tv_get_auth_code, "field 'pop_get_code'", CountDownTextView.class);
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is only a click source and no activity field holds it, so this field is
    // the only reference unbind can use to detach it.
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
    ChangeBandPhoneActivity target = this.target;
    // Guards against a second call, which would otherwise reach listener fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMiddle = null;
    target.et_phone = null;
    target.et_code = null;
    target.pop_get_code = null;

    // Listeners are cleared after the activity fields, using the views kept in this object.
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
