/*
 * Binds the ten views of a HomeItemAdapter row to the holder's fields by view id, and releases
 * them again: an icon, five texts, three level images and the clickable outer layout. The
 * constructor stores the holder and fills each field from the row's root view. A missing id, or a
 * view of another class, stops binding with an exception that names the field. unbind drops the
 * stored holder first and then nulls every field, so the row's views are no longer held through
 * the holder.
 */
package com.jalvilin.foldcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

public class HomeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeItemAdapter.ViewHolder target;

  @UiThread
  public HomeItemAdapter$ViewHolder_ViewBinding(HomeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.imageView_comment_phone, "field 'iv_comment'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.textView_message_content, "field 'tv_content'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.textView_add_message, "field 'tv_add'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.imageView_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.imageView_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.imageView_three, "field 'iv_three'", ImageView.class);
    target.tv_xiaofei = Utils.findRequiredViewAsType(source, R.id.textView_xiaofei, "field 'tv_xiaofei'", TextView.class);
    // ly_home is typed as a RelativeLayout; the adapter attaches its click listener to it.
    target.ly_home = Utils.findRequiredViewAsType(source, R.id.relativeLayout_home_all, "field 'ly_home'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.iv_comment = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_add = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.tv_xiaofei = null;
    target.ly_home = null;
  }
}
