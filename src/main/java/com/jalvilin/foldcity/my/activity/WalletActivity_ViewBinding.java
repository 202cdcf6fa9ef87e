/*
 * Binds WalletActivity's five fields to views in its layout and sends clicks on the back, get-code
 * and confirm views to its onClick. Lookups are required, so a layout that lacks one of the ids
 * fails while binding. unbind nulls the fields, removes the three listeners and clears the stored
 * target, and a second call throws.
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

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View ivLeftView;
  private View getAuthCodeView;
  private View confirmView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks up views under the window's decor view, which holds the layout only once it has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_title'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.textView_input_wallet_address, "field 'et_address'", EditText.class);
    target.et_keystore = Utils.findRequiredViewAsType(source, R.id.textView_input_keystore, "field 'et_keystore'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.textView_send_phone, "field 'tv_phone'", TextView.class);
    // The three click-only views are kept just so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // The debouncing listener drops quick repeat taps, which keeps one tap from firing the bind or
    // code request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "method 'onClick'");
    getAuthCodeView = view;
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
    WalletActivity target = this.target;
    // target is null only after an earlier unbind, so the repeat is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_address = null;
    target.et_keystore = null;
    target.et_code = null;
    target.tv_phone = null;

    // Listeners are removed before the references are dropped, so nothing calls back into the
    // finished activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
