/*
 * Binds the back arrow and the three agreement TextViews of ProtocolActivity to its fields. Clicks
 * are not wired here, because the activity sets them itself in initData. unbind nulls the four
 * fields and may run only once.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has the wrong type; the quoted text only labels
    // the error.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_xieyi1 = Utils.findRequiredViewAsType(source, R.id.tv_xieyi1, "field 'tv_xieyi1'", TextView.class);
    target.tv_xieyi2 = Utils.findRequiredViewAsType(source, R.id.tv_xieyi2, "field 'tv_xieyi2'", TextView.class);
    target.tv_xieyi3 = Utils.findRequiredViewAsType(source, R.id.tv_xieyi3, "field 'tv_xieyi3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_xieyi1 = null;
    target.tv_xieyi2 = null;
    target.tv_xieyi3 = null;
  }
}
