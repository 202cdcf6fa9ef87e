/*
 * Binds the three TextViews of a CustomFindAdapter row to its holder by view id, and releases them
 * again. The constructor looks each view up in the row's root and fails if one is missing or of
 * another type. unbind clears the holder's fields and may run only once.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class CustomFindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomFindAdapter.ViewHolder target;

  @UiThread
  public CustomFindAdapter$ViewHolder_ViewBinding(CustomFindAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_payment_name_three, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_payment_time_three, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.textView_payment_price_three, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFindAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_price = null;
  }
}
