/*
 * Connects a MyFocusAdapter.ViewHolder to the four child views of one inflated shop row by layout
 * id, and unbind drops those references again. A second unbind throws IllegalStateException
 * because the first one clears target.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class MyFocusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFocusAdapter.ViewHolder target;

  @UiThread
  public MyFocusAdapter$ViewHolder_ViewBinding(MyFocusAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class, and
    // the message names the field.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.imageView_shop_image, "field 'iv_photo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_shop_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_shop_address, "field 'tv_address'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.textView_shop_focus, "field 'tv_focus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFocusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_focus = null;
  }
}
