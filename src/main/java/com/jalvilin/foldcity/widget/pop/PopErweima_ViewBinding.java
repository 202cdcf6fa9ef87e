/*
 * Connects each @BindView field of PopErweima to its view in the inflated layout, and clears those
 * fields again on unbind. ButterKnife.bind creates this binder, and findRequiredViewAsType fails
 * if an id is missing or the view has the wrong type.
 */
package com.jalvilin.foldcity.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class PopErweima_ViewBinding implements Unbinder {
  private PopErweima target;

  @UiThread
  public PopErweima_ViewBinding(PopErweima target, View source) {
    this.target = target;

    target.iv_left = Utils.findRequiredViewAsType(source, R.id.imageView_left, "field 'iv_left'", ImageView.class);
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.image_erweima, "field 'iv_erweima'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_wallet_address, "field 'tv_address'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.textView_save_erweima, "field 'tv_save'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.textView_copy_address, "field 'tv_copy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopErweima target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.iv_erweima = null;
    target.tv_address = null;
    target.tv_save = null;
    target.tv_copy = null;
  }
}
