/*
 * Connects RegisterActivity to its layout. The constructor finds four EditTexts, the
 * CountDownTextView and the agreement ImageView under a root view and assigns them to the
 * activity's fields. It then sends clicks from five views through debouncing listeners to the
 * activity's single onClick. Each clickable view is kept in a field so that unbind can remove its
 * listener. unbind may run only once, and it leaves all six bound fields on the activity null.
 */
package com.jalvilin.foldcity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.CountDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131231562;

  private View view2131230968;

  private View view2131230963;

  private View view2131230829;

  private View view2131231521;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.editText_tel_number, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.editText_verification_code, "field 'et_code'", EditText.class);
    target.et_invitation = Utils.findRequiredViewAsType(source, R.id.editText_invitation_code, "field 'et_invitation'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.editText_set_password, "field 'et_password'", EditText.class);
    // The same view is both the pop_get_code field and a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'pop_get_code' and method 'onClick'");
    target.pop_get_code = Utils.castView(view, R.id.tv_get_auth_code, "field 'pop_get_code'", CountDownTextView.class);
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_home is bound as a field and also gets a click listener, because RegisterActivity.onClick
    // toggles its selected state.
    view = Utils.findRequiredView(source, R.id.imageView_home, "field 'iv_home' and method 'onClick'");
    target.iv_home = Utils.castView(view, R.id.imageView_home, "field 'iv_home'", ImageView.class);
    view2131230968 = view;
    // The debouncing listener ignores a second click that arrives during the first dispatch, so a
    // double tap toggles iv_home only once.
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
    view = Utils.findRequiredView(source, R.id.textView_user_agreement, "method 'onClick'");
    view2131231521 = view;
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
    RegisterActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_invitation = null;
    target.et_password = null;
    target.pop_get_code = null;
    target.iv_home = null;

    // Removing each listener drops the listener's captured reference to the activity.
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
  }
}
