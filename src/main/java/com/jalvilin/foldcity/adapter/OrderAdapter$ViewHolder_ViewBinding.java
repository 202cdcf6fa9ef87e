/*
 * Connects an OrderAdapter.ViewHolder to the eight views of an order row, and releases them again.
 * The holder's ButterKnife.bind call runs this constructor, which looks up each field by id in the
 * inflated row. unbind sets the same fields to null, so the holder no longer refers to those
 * views.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_order = Utils.findRequiredViewAsType(source, R.id.imageView_order_image, "field 'iv_order'", ImageView.class);
    // Each lookup throws, naming the quoted field, if the row lacks the id or the view has another
    // type; this id and every other must match item_order.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.texView_order_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.textView_order_status, "field 'tv_status'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'tv_address'", TextView.class);
    target.tv_lingdi = Utils.findRequiredViewAsType(source, R.id.textView_lingdi, "field 'tv_lingdi'", TextView.class);
    target.tv_consumption = Utils.findRequiredViewAsType(source, R.id.textView_order_consumption, "field 'tv_consumption'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.textView_reward, "field 'tv_reward'", TextView.class);
    // ly_order is the LinearLayout that the adapter uses as the row's tap target, separate from
    // the status text.
    target.ly_order = Utils.findRequiredViewAsType(source, R.id.linearLayout_order_message, "field 'ly_order'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_order = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_address = null;
    target.tv_lingdi = null;
    target.tv_consumption = null;
    target.tv_reward = null;
    target.ly_order = null;
  }
}
